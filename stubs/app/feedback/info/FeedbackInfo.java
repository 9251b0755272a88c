// Stands in for the rate-prompt library's app information handed to feedback collectors.
package app.feedback.info;

import android.content.Context;

public final class FeedbackInfo {

    public final String appName;

    public FeedbackInfo(Context context) {
        this.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
