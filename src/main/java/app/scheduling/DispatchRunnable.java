/*
 * Runs one of several small jobs picked by the integer code given at construction. Codes 1 and 2
 * both delete the temporary skin directory under the shared Pictures folder, code 3 refreshes the
 * saved-skins count, and any code other than 0 to 3 refreshes the favourites count.
 */
package app.scheduling;

import android.os.Environment;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import app.consent.AppFileUtils;
import app.skins.SkinFiles;
import com.welrator.camouflageskins.view_models.MainViewModel;

import java.io.File;

public final class DispatchRunnable implements Runnable {
    public final int action;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                // The temporary directory is resolved against the public Pictures directory, so it
                // lives outside app-private storage; code 2 below repeats the same work.
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SkinFiles.tempDirPath);
                AppFileUtils.delete(dir);
                return;
            case 2:
                File tempDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), SkinFiles.tempDirPath);
                AppFileUtils.delete(tempDir);
                return;
            case 3:
                MainViewModel.refreshSavedCount();
                return;
            default:
                // The default branch catches every code not matched above, negatives included.
                MainViewModel.refreshFavsCount();
                return;
        }
    }

    public DispatchRunnable(int action) {
        this.action = action;
    }
}
