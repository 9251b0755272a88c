/*
 * Dialog fragment that asks for the user's age and consent. It inflates the age layout into a
 * MixedBuilder dialog with AgeDialogStyle and pre-fills the slider from App.userAge and the
 * checkbox from App.consentMode. It wires a live age label, a policy link and the OK listener,
 * which sends the outcome to the parent fragment manager. onResume then fixes the window width to
 * the dialog_width dimension.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.MixedBuilder;
import com.welrator.camouflageskins.App;

import actions.ActionClickListener;
import app.binding.AgeConsentBase;
import ordinal.Ordinals;

public class CheckAgeDialog extends DialogFragment {

    public static final int DEFAULT_REQUEST = 0;

    /**
     * Assigned in onCreateDialog and null before that.
     */
    public AgeConsentBase binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The width is applied in onResume, once the dialog window exists. If getDialog or
        // getWindow returns null, the size is left unchanged.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = getResources().getDimensionPixelSize(com.welrator.camouflageskins.R.dimen.dialog_width);
                window.setAttributes(params);
            }
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null || getActivity().isFinishing()) {
            dismiss();
        }

        final MixedBuilder builder = new MixedBuilder(getActivity(), com.welrator.camouflageskins.R.style.AgeDialogStyle);

        binding = (AgeConsentBase) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), com.welrator.camouflageskins.R.layout.dialog_check_age, null, false);

        final TextView textViewAge = binding.textViewAge;
        // Any ordinal above zero for App.consentMode pre-ticks the box; zero leaves it as the
        // layout sets it.
        int currentMode = Ordinals.of(App.consentMode);
        CheckBox checkBox = binding.checkbox;

        if (currentMode > 0) {
            checkBox.setChecked(true);
        }

        TextView textViewPolicy = binding.textViewPolicy;
        textViewPolicy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // listener for age change.
        final SeekBarLabelListener seekBarLabelListener = new SeekBarLabelListener(this, textViewAge);
        final SeekBar ageSeekBar = binding.seekBar;
        // The listener is attached before setProgress so the label shows the stored age at once;
        // setting progress first would fire no callback. If App.userAge equals the slider's
        // current value, no callback fires and the label keeps its layout text.
        ageSeekBar.setOnSeekBarChangeListener(seekBarLabelListener);
        ageSeekBar.setProgress(App.userAge);

        // Taps on the underlined policy text go to ActionClickListener with code 3.
        textViewPolicy.setOnClickListener(new ActionClickListener(3, this));

        final AgeConfirmClickListener confirmListener = new AgeConfirmClickListener(this, ageSeekBar, checkBox);
        binding.buttonOk.setOnClickListener(confirmListener);
        builder.setView(binding.getRoot());
        return builder.create();
    }
}
