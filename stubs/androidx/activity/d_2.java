// Stands in for a shrunk task R8 merged into this name; kind 25 is the consent form's load timeout.
package androidx.activity;

import app.consent.ConsentForm;

public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ConsentForm) target).onLoadTimeout();
    }
}
