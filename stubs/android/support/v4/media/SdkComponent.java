// Stands in for two SDK parts R8 merged under one name: the consent form's component (what the
// form's web view works with) and the ads client factory holding its creator.
package android.support.v4.media;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

public final class SdkComponent {
    public final Object creator;
    public Application application;
    public Object webContext;
    public Handler handler;
    public Object executor;
    public Object store;
    public Object settings;
    public Object form;
    public Object log;

    public SdkComponent(Object creator) {
        this.creator = creator;
    }

    public SdkComponent(Application application, Object webContext, Handler handler, Object executor,
               Object store, Object settings, Object form, Object log) {
        this.creator = null;
        this.application = application;
        this.webContext = webContext;
        this.handler = handler;
        this.executor = executor;
        this.store = store;
        this.settings = settings;
        this.form = form;
        this.log = log;
    }

    /** Notes that an ad of the given type falls back to the local loader. */
    public static void logLocalLoader(Context context, String adType) {
        Log.d("Ads", "Using the local " + adType + " ad loader");
    }
}
