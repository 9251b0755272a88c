/*
 * Click handler for the demo mode dialog's buttons, chosen by action code. Code 0 asks the parent
 * fragment manager to open the form when online; any other code closes the dialog.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;

public final class DemoDialogClickListener implements View.OnClickListener {

    public final int action;

    public final DemoModeDialog dialog;

    public DemoDialogClickListener(@NonNull DemoModeDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // When online, it posts "DemoDialog" with openForm=true and dismisses. When
                // offline, the dialog stays open and shows a no-internet toast.
                if (App.connectivityReceiver.connected) {
                    final Bundle args = new Bundle();
                    args.putBoolean("openForm", true);
                    this.dialog.getParentFragmentManager().setFragmentResult("DemoDialog", args);
                    this.dialog.dismiss();
                } else {
                    // The previous toast is cancelled first, so repeated taps replace one message
                    // instead of queueing several.
                    if (this.dialog.toast != null) this.dialog.toast.cancel();
                    this.dialog.toast = Toast.makeText(this.dialog.getContext(), this.dialog.getResources().getString(R.string.no_internet_title), Toast.LENGTH_SHORT);
                    this.dialog.toast.show();
                }
                break;
            default:
                // close dialog
                this.dialog.dismiss();
                break;
        }
    }
}
