// Stands in for the shared main-thread handler.
package mainthread;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class MainHandlers {
    private static Handler handler;

    public static synchronized Handler mainHandler() {
        if (handler == null) {
            handler = HandlerCompat.createAsync(Looper.getMainLooper());
        }
        return handler;
    }
}
