// Stands in for two SDK parts R8 merged under one name: the consent form's component (what the
// form's web view works with) and the ads client factory holding its creator in a.
package android.support.v4.media;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

public final class b_2 {
    public final Object a;
    public Application application;
    public Object webContext;
    public Handler handler;
    public Object executor;
    public Object store;
    public Object settings;
    public Object form;
    public Object log;

    public b_2(Object creator) {
        this.a = creator;
    }

    public b_2(Application application, Object webContext, Handler handler, Object executor,
               Object store, Object settings, Object form, Object log) {
        this.a = null;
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
    public static void g(Context context, String adType) {
        Log.d("Ads", "Using the local " + adType + " ad loader");
    }
}
