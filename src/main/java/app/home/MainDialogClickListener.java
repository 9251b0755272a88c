/*
 * Dialog button listener for the main activity whose kind picks the action: 0 finishes the
 * activity, 1 reports positive feedback to the shared tracker and opens the store page, and any
 * other value opens the store page alone.
 */
package app.home;

import android.content.DialogInterface;

import com.welrator.camouflageskins.activity_main.MainActivity;

import feedback.FeedbackEvent;
import feedback.FeedbackTracker;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public MainDialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Exit app
                activity.finish();
                break;
            case 1:
                FeedbackTracker.getInstance().notifyEvent(FeedbackEvent.USER_GAVE_POSITIVE_FEEDBACK);
                activity.openStorePage();
                break;
            default:
                activity.openStorePage();
        }
    }
}
