package app.dialogs;

import android.content.DialogInterface;

/**
 * The "no" button of a confirmation dialog: closes the dialog and changes nothing. kind is the
 * shrinker's tag for this listener; the pack screen passes 2.
 */
public final class SimpleDialogListener implements DialogInterface.OnClickListener {

    public SimpleDialogListener(int kind) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
