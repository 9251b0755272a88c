// Stand-in for the consent SDK's context for its web view.
package app.consent;

import android.content.Context;
import android.content.ContextWrapper;

public class WebContext extends ContextWrapper {
    public WebContext(Context base) {
        super(base);
    }
}
