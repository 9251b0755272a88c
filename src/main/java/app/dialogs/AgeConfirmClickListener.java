/*
 * Handles the OK tap in the age dialog. It checks that an age above zero is chosen and the consent
 * box is ticked, and shakes the control that fails. On success it stores the age and a consent
 * status of 1 in default shared preferences, grants OneSignal consent and passes the age to
 * AppFileUtils.applyAge. It then posts a "CheckAgeDialog" fragment result and dismisses the
 * dialog.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import app.consent.AppFileUtils;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.onesignal.OneSignal;

public final class AgeConfirmClickListener implements View.OnClickListener {


    public final CheckAgeDialog dialog;
    public final SeekBar ageSeekBar;
    public final CheckBox consentCheckBox;

    public AgeConfirmClickListener(@NonNull CheckAgeDialog dialog, @NonNull SeekBar ageSeekBar, @NonNull CheckBox consentCheckBox) {
        this.dialog = dialog;
        this.ageSeekBar = ageSeekBar;
        this.consentCheckBox = consentCheckBox;
    }

    @Override
    public final void onClick(View view) {
        // Taps are ignored once the host activity is gone or finishing, because the animations and
        // preferences below both need it.
        if (dialog.getActivity() == null || dialog.getActivity().isFinishing()) return;
        final int age = ageSeekBar.getProgress();
        // Progress 0 counts as no age chosen. The age check runs before the consent check, so each
        // tap shakes at most one control.
        if (0 == age) {
            ageSeekBar.startAnimation(AnimationUtils.loadAnimation(dialog.getActivity(), R.anim.shakeit));
            return;
        } else if (!consentCheckBox.isChecked()) {
            consentCheckBox.startAnimation(AnimationUtils.loadAnimation(dialog.getActivity(), R.anim.shakeit));
            return;
        }

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(dialog.getActivity());
        final SharedPreferences.Editor editor = prefs.edit();
        // This is compared before App.userAge is overwritten. For example, a stored 18 with the
        // slider at 25 gives true, while confirming the same age again gives false.
        final boolean consentChanged = age != App.userAge;
        App.userAge = age;

        editor.putInt("key_user_age", App.userAge).apply();
        OneSignal.provideUserConsent();
        editor.putInt("consent_status", 1).apply();
        AppFileUtils.applyAge(prefs, App.userAge);
        final Bundle args = new Bundle();
        args.putBoolean("consentChanged", consentChanged);
        args.putBoolean("accepted", true);
        // Listeners on the parent fragment manager under "CheckAgeDialog" receive consentChanged
        // and accepted=true.
        dialog.getParentFragmentManager().setFragmentResult("CheckAgeDialog", args);

        dialog.dismiss();
    }
}
