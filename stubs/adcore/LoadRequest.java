// Stand-in for the ads SDK's AdRequest: keeps its builder. A test sets failLoads to make every ad
// load fail; the SDK's answers reach the app on the main thread.
package adcore;

import android.os.Handler;
import android.os.Looper;

import app.delegate.TaggedDelegate;

public class LoadRequest {
    public static boolean failLoads;

    public final TaggedDelegate builder;

    public LoadRequest(TaggedDelegate builder) {
        this.builder = builder;
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
