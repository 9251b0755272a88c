/*
 * A LiveData observer whose mode picks the stream it handles. Mode 0 handles export ApiResponses,
 * 1 the stats toggle, 2 the 3D toggle, and any other value an ItemsState list load. The export and
 * list branches first clear every pending DelayedTask on mainHandler, so a late progress-bar or
 * creatingPack task cannot undo their result. Both toggle branches rebuild the view pool,
 * recompute the adapter's displayMode from App.show3d and App.showStats, and post a DelayedTask
 * that reloads the adapter. The toggles compare the new value with the adapter's current flags, so
 * repeated equal values do nothing.
 */
package norvatra.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.emoji2.text.ListSteps;
import androidx.lifecycle.Observer;

import app.skins.pick.GaldeTorAdapter;
import app.consent.AppFileUtils;
import app.state.ItemsState;
import app.scheduling.MultiTaskWork;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;
import com.welrator.camouflageskins.models.ApiResponse;
import com.welrator.camouflageskins.models.Skin;
import com.welrator.camouflageskins.utils.save_skins.norvatra.NorvaTraWorker;

import java.util.List;

public final class NorvaTraObserver implements Observer {
    public final int mode;
    public final NorvaTraActivity activity;

    public NorvaTraObserver(NorvaTraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // 2 is kept only when show3d is on and showStats is off. For example, show3d=true with
        // showStats=false never reassigns it and leaves mode 2.
        int adapterMode = 2;
        int mode = this.mode;
        NorvaTraActivity activity = this.activity;
        switch (mode) {
            case 0: {
                ApiResponse response = (ApiResponse) obj;
                // A null value comes from the worker resetting resultLiveData, including the
                // resets this branch makes itself, so nothing is done here.
                if (response == null) {
                    int defaultFlag = NorvaTraActivity.DEFAULT_FLAG;
                    activity.getClass();
                } else {
                    // Drops pending DelayedTasks, including the one posted on export that would
                    // call creatingPack.set(true) after this result has already been handled.
                    activity.mainHandler.removeCallbacksAndMessages(null);
                    // Status 0 means success, and message then holds the pack's URI string. Any
                    // other status treats message as text to display.
                    if (response.status.intValue() == 0) {
                        activity.showMessage(R.string.norvatra_created);
                        Uri fileProviderUri = Uri.parse(response.message);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The chosen app may read the file-provider URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(fileProviderUri, ".mcpack");
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.choose_minecraft)));
                        // Clearing the result keeps LiveData from redelivering the same success to
                        // a new observer, which would open the chooser again.
                        NorvaTraWorker.resultLiveData.setValue(null);
                    } else {
                        String message = response.message;
                        // Any previous toast is cancelled so that only the newest message stays on
                        // screen.
                        Toast toast = activity.toast;
                        if (toast != null) {
                            toast.cancel();
                        }
                        Toast newToast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
                        activity.toast = newToast;
                        newToast.show();
                        NorvaTraWorker.resultLiveData.setValue(null);
                    }
                    // Both outcomes end the export. Clearing creatingPack lets onSkinAction accept
                    // taps and removals again, and swipe refresh is enabled again.
                    activity.viewModel.creatingPack.set(false);
                    activity.swipeRefresh.setEnabled(true);
                }
                return;
            }
            case 1: {
                Boolean showStats = (Boolean) obj;
                // The rebuild only happens when the flag differs from what the adapter shows, so
                // repeated equal values do nothing. The mode is built from App.showStats and
                // App.show3d, not from showStats, so those must already hold the new value.
                if (showStats.booleanValue() != activity.adapter.showStats) {
                    activity.recyclerView.stopScroll();
                    activity.setupRecycledViewPool();
                    GaldeTorAdapter adapter = activity.adapter;
                    // 0: plain, 1: stats, 2: 3D, 3: 3D with stats
                    if (App.show3d) {
                        if (App.showStats) {
                            adapterMode = 3;
                        }
                    } else if (App.showStats) {
                        adapterMode = 1;
                    } else {
                        adapterMode = 0;
                    }
                    adapter.showStats = App.showStats;
                    adapter.show3d = App.show3d;
                    adapter.displayMode = adapterMode;
                    DelayedTask delayedTask = new DelayedTask(activity, 0);
                    activity.mainHandler.post(delayedTask);
                }
                return;
            }
            case 2: {

                Boolean show3d = (Boolean) obj;

                // Turning 3D on makes sure the adapter's executor exists and resumes the surface
                // view. Turning it off calls shutdownNow, which interrupts running render tasks,
                // and pauses the view.
                if (show3d.booleanValue() != activity.adapter.show3d) {
                    if (show3d) {
                        activity.adapter.ensureExecutor();
                        activity.surfaceView.onResume();
                    } else {
                        activity.adapter.executor.shutdownNow();
                        activity.surfaceView.onPause();
                    }

                    // Scrolling is stopped before the recycled view pool is replaced, so no views
                    // are being laid out during the swap.
                    activity.recyclerView.stopScroll();
                    activity.setupRecycledViewPool();
                    
                    GaldeTorAdapter adapter = activity.adapter;
                    if (App.show3d) {
                        if (App.showStats) {
                            adapterMode = 3;
                        }
                    } else if (App.showStats) {
                        adapterMode = 1;
                    } else {
                        adapterMode = 0;
                    }

                    adapter.showStats = App.showStats;
                    adapter.show3d = App.show3d;
                    adapter.displayMode = adapterMode;
                    // Mode 3 falls into DelayedTask's default branch, which reloads the adapter
                    // the same way as mode 0.
                    DelayedTask delayedTask = new DelayedTask(activity, 3);
                    activity.mainHandler.post(delayedTask);
                }
                return;
            }
            default: {
                ItemsState itemsState = (ItemsState) obj;
                // This removes the progress-bar task posted by onRefresh before hiding the bar, so
                // the bar cannot reappear after the data has arrived.
                activity.mainHandler.removeCallbacksAndMessages(null);
                activity.progressBar.setVisibility(View.GONE);
                activity.swipeRefresh.setRefreshing(false);
                GaldeTorAdapter adapter = activity.adapter;
                List<Skin> list = itemsState.getList();
                MultiTaskWork multiTaskWork = new MultiTaskWork(activity, 8, itemsState);
                // The new list is passed to the adapter off the main thread through App.executor,
                // together with a MultiTaskWork in mode 8 that carries the same ItemsState.
                App.executor.execute(new ListSteps(6, adapter, list, multiTaskWork));
                // An error is shown as a toast in addition to the list update above, not instead
                // of it.
                if (itemsState.getError() != null) {
                    String message = AppFileUtils.getErrorMessage(activity.getApplication(), itemsState.getError());
                    Toast toast = activity.toast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast newToast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
                    activity.toast = newToast;
                    newToast.show();
                }
            }
        }
    }
}
