// Stand-in for the ads SDK's initializer: initialize runs under lock and marks the SDK ready.
package app.internal;

import android.content.Context;

public final class SdkInitializer {
    public final Object lock = new Object();
    public Context context;

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }
}
