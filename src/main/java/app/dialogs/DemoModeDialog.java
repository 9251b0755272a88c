/*
 * Dialog fragment that shows the demo mode layout in a MixedBuilder dialog with the age dialog
 * style, and fixes its width to dialog_width on resume. Its two buttons share
 * DemoDialogClickListener. The protection button uses code 0 and can post a "DemoDialog" result
 * with openForm, while the close button uses code 1 and only dismisses.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.internal.ads.MixedBuilder;

import app.binding.HeaderDialogBase;

public class DemoModeDialog extends DialogFragment {

    public static final int DEFAULT_REQUEST = 0;

    /**
     * Assigned in onCreateDialog and null before that.
     */
    public HeaderDialogBase binding;

    /**
     * The last toast shown by DemoDialogClickListener, kept so the next offline tap can cancel it.
     * It stays null until the first offline tap.
     */
    public Toast toast;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        // Sizing waits for onResume, when the window exists; a null dialog or window leaves the
        // size unchanged.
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

        binding = (HeaderDialogBase) androidx.databinding.DataBindingUtil.inflate(getActivity().getLayoutInflater(), com.welrator.camouflageskins.R.layout.dialog_demo_mode, null, false);

        binding.btnProtection.setOnClickListener(new DemoDialogClickListener(this, 0));
        binding.btnCloseDialog.setOnClickListener(new DemoDialogClickListener(this, 1));

        builder.setView(binding.getRoot());
        return builder.create();
    }
}
