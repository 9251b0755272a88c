// Stand-in for the consent SDK's web view context of one form; activity is the one showing it.
package app.consent;

import android.app.Activity;
import android.content.Context;

public final class WebViewContext extends WebContext {
    public Activity activity;

    public WebViewContext(Context base) {
        super(base);
    }
}
