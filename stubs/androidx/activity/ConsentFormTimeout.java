// Stands in for a shrunk task R8 merged into this package; of its kinds the code builds only 25, the
// consent form's load timeout.
package androidx.activity;

import app.consent.ConsentForm;

public final class ConsentFormTimeout implements Runnable {
    public final int kind;
    public final Object target;

    public ConsentFormTimeout(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((ConsentForm) target).onLoadTimeout();
    }
}
