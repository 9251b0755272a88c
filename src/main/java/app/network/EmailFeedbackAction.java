/*
 * Opens an email app addressed to the configured recipients, with a subject made of the app name
 * followed by " Android App Feedback". Returns whether an email app was started.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import app.cache.DiskCache;
import app.feedback.FeedbackAction;
import app.feedback.info.FeedbackInfo;

public final class EmailFeedbackAction extends FeedbackAction {

    public final String[] emails;

    @Override
    public final boolean sendEmail(Activity activity, FeedbackInfo info, DiskCache cache) {
        Intent intent = new Intent("android.intent.action.SENDTO");
        // A SENDTO intent with a bare mailto: URI matches only apps that handle email, not general
        // share targets.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", this.emails);
        StringBuilder subject = new StringBuilder();
        subject.append(info.appName);
        subject.append(" Android App Feedback");
        // Example: an appName of Skins gives the subject Skins Android App Feedback.
        intent.putExtra("android.intent.extra.SUBJECT", subject.toString());
        // Checking first avoids ActivityNotFoundException; with no email app, a short toast shows
        // and false is returned.
        if (!cache.context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            activity.startActivity(intent);
            // Passing 0 for both animations makes the switch to the mail app happen without a
            // transition.
            activity.overridePendingTransition(0, 0);
            return true;
        } else {
            Context appContext = activity.getApplicationContext();
            CharSequence message = "Unable to present email client chooser";
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public EmailFeedbackAction(String... emails) {
        super(emails);
        // The same recipient array is handed to the superclass and also kept here for building the
        // intent.
        this.emails = emails;
    }
}
