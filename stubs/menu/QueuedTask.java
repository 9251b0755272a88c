// Stand-in for the ads SDK's queued query-info task: runs the generator on the background thread.
package menu;

import android.content.Context;

import adformat.FormatType;
import adformat.LoadRequest;
import com.google.android.gms.internal.ads.QueryInfoGenerator;
import com.google.android.gms.internal.measurement.QueryInfoGenerationCallback;

public final class QueuedTask implements Runnable {
    public final Context context;
    public final FormatType format;
    public final LoadRequest request;
    public final QueryInfoGenerationCallback callback;
    public final int kind;

    public QueuedTask(Context context, FormatType format, LoadRequest request, QueryInfoGenerationCallback callback, int kind, int unused) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        new QueryInfoGenerator(0, context, format, request.payload).generate(callback);
    }
}
