// Stands in for the rate-prompt library's positive feedback collector: opens the app's store page.
package collectors;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.cache.DiskCache;
import app.feedback.info.FeedbackInfo;

public final class DefaultPositiveCollector implements FeedbackCollector {

    /** The store app's page first, the web page when no store app is there. */
    @Override
    public boolean collect(Activity activity, FeedbackInfo info, DiskCache cache) {
        String id = activity.getPackageName();
        for (String page : new String[]{"market://details?id=" + id, "https://play.google.com/store/apps/details?id=" + id}) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
            if (!activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }
}
