package app.dialog;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.welrator.camouflageskins.App;

import tasks.SwitchTask;

/**
 * kind 0 serves the launcher SaveSkinDialog stores as norvatraLauncher, and kind 1 serves
 * galleryLauncher.
 */
public final class ResultListener implements ActivityResultCallback {
    public final int kind;
    public final SaveSkinDialog dialog;

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                SaveSkinDialog saveSkinDialog = this.dialog;
                // Only RESULT_OK is acted on; any other code leaves the dialog unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // syncNorvatraSaved brings norvatraSaved in line with App.packSkinIds. When it
                    // reports a change, only the full flag is cleared here.
                    if (saveSkinDialog.syncNorvatraSaved()) {
                        saveSkinDialog.viewModel.norvatraFull.set(false);
                        return;
                    } else {
                        // Membership is unchanged but the count moved (say 50 to 49), so the
                        // "(n/50)" label is rebuilt.
                        if (saveSkinDialog.viewModel.norvatraCount != App.packSkinIds.size()) {
                            saveSkinDialog.viewModel.updateNorvatraLabel(saveSkinDialog.viewModel.norvatraSaved.value);
                            saveSkinDialog.viewModel.norvatraFull.set(false);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                SaveSkinDialog saveSkinDialog = this.dialog;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // Runs on App.executor, not on the thread delivering the result.
                    App.executor.execute(new SwitchTask(3, saveSkinDialog));
                    return;
                }
                return;
            }
        }
    }

    public ResultListener(SaveSkinDialog saveSkinDialog, int kind) {
        this.kind = kind;
        this.dialog = saveSkinDialog;
    }
}
