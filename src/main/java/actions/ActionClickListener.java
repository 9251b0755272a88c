/*
 * Click handler whose behavior is fixed at construction by an action code and a target object; a
 * click does nothing for any code other than 3.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dialogs.CheckAgeDialog;

import com.welrator.camouflageskins.getconsent.PrivacyActivity;

/**
 * Click actions picked by code; 3 is the age dialog's policy link, which opens the privacy page.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (action == 3) {
            // With action 3, target must be a CheckAgeDialog, or the click throws
            // ClassCastException.
            Activity activity = ((CheckAgeDialog) target).getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
            }
        }
    }
}
