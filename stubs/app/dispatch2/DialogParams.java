// Stands in for AppCompat's AlertController.AlertParams under the field names the app uses: what a
// dialog builder collects before it creates the AlertDialog.
package app.dispatch2;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogParams {
    public final Context context;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
