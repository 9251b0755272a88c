/*
 * Copies the age slider's value into a text label while the age dialog's activity is alive; touch
 * start and stop are ignored.
 */
package app.dialogs;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import text.Strings;

public final class SeekBarLabelListener implements SeekBar.OnSeekBarChangeListener {

    public final CheckAgeDialog dialog;
    public final TextView label;

    public SeekBarLabelListener(@NonNull CheckAgeDialog dialog, @NonNull TextView label) {
        this.dialog = dialog;
        this.label = label;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (dialog.getActivity() != null && !dialog.getActivity().isFinishing()) {
            String ageLabel = String.valueOf(progress);
            // Only exactly 60 gets a plus sign. For example, 60 shows "60+" and 59 shows "59";
            // values above 60 get no sign.
            if (60 == progress) ageLabel = Strings.concat(ageLabel, "+");
            label.setText(ageLabel);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
