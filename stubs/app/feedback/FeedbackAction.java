// Stands in for the rate-prompt library's e-mail feedback collector base: subclasses send the mail.
package app.feedback;

import android.app.Activity;

import app.cache.DiskCache;
import app.feedback.info.FeedbackInfo;

import collectors.FeedbackCollector;

public abstract class FeedbackAction implements FeedbackCollector {

    public final String[] recipients;

    protected FeedbackAction(String... recipients) {
        this.recipients = recipients;
    }

    /** With no recipient there is nobody to write to, so the next collector is tried. */
    @Override
    public final boolean collect(Activity activity, FeedbackInfo info, DiskCache cache) {
        return recipients.length > 0 && sendEmail(activity, info, cache);
    }

    public abstract boolean sendEmail(Activity activity, FeedbackInfo info, DiskCache cache);
}
