/*
 * Dialog button listener whose onClick takes no action for any kind value or button; the kind only
 * selects among empty branches.
 */
package app.home;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // do nothing
                break;
            case 1:
                // do nothing
                break;
            default:
                // do nothing
        }
    }
}
