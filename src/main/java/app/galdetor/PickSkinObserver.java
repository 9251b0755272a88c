/*
 * Reacts to three LiveData streams on the picking screen, chosen by type: 0 for the stats toggle,
 * 1 for the 3D toggle, and any other value for new list states. Both toggles recompute the
 * adapter's flags and display mode from App.show3d and App.showStats, then post a
 * PickSkinDelayedTask to refresh. List states cancel pending handler work, stop the loading
 * indicators, pass the new list to a background task and show any error as a toast.
 */
package app.galdetor;

import android.view.View;
import android.widget.Toast;

import androidx.emoji2.text.ListSteps;
import androidx.lifecycle.Observer;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.activity_pick.PickSkinActivity;
import com.welrator.camouflageskins.models.Skin;

import app.skins.pick.GaldeTorAdapter;

import app.consent.AppFileUtils;
import app.scheduling.MultiTaskWork;
import app.state.ItemsState;

import java.util.List;

public final class PickSkinObserver implements Observer {
    public final int type;
    public final PickSkinActivity activity;

    public PickSkinObserver(PickSkinActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                Boolean value = (Boolean) obj;
                // A value equal to the adapter's current flag is ignored, so repeated emissions
                // cause no refresh.
                if (value.booleanValue() != activity.adapter.showStats) {
                    // Scrolling stops and the recycled view pools are updated before the mode
                    // changes, so no old-mode view is rebound under the new mode.
                    activity.recyclerView.stopScroll();
                    activity.updateRecycledPools();
                    GaldeTorAdapter galdeTorAdapter = activity.adapter;
                    // 3: 3D with stats, 2: 3D only, 1: stats only, 0: neither
                    int mode = 3;
                    if (App.show3d) {
                        if (!App.showStats) {
                            mode = 2;
                        }
                    } else if (App.showStats) {
                        mode = 1;
                    } else {
                        mode = 0;
                    }
                    // Flags and displayMode come from App.show3d and App.showStats, not from the
                    // emitted value. For example, show3d true with showStats false gives 2.
                    galdeTorAdapter.showStats = App.showStats;
                    galdeTorAdapter.show3d = App.show3d;
                    galdeTorAdapter.displayMode = mode;
                    // Posted rather than run inline, so refresh runs after this callback
                    // returns.
                    activity.handler.post(new PickSkinDelayedTask(activity, 0));
                    return;
                }
                return;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                if (value.booleanValue() != activity.adapter.show3d) {
                    // Turning 3D on ensures the adapter executor exists and resumes the preview.
                    // Turning it off interrupts the executor's running work and pauses the
                    // preview.
                    if (value.booleanValue()) {
                        activity.adapter.ensureExecutor();
                        activity.previewView.onResume();
                    } else {
                        activity.adapter.executor.shutdownNow();
                        activity.previewView.onPause();
                    }
                    activity.recyclerView.stopScroll();
                    activity.updateRecycledPools();
                    GaldeTorAdapter galdeTorAdapter = activity.adapter;
                    // 3: 3D with stats, 2: 3D only, 1: stats only, 0: neither
                    int mode = 3;
                    if (App.show3d) {
                        if (!App.showStats) {
                            mode = 2;
                        }
                    } else if (App.showStats) {
                        mode = 1;
                    } else {
                        mode = 0;
                    }
                    galdeTorAdapter.showStats = App.showStats;
                    galdeTorAdapter.show3d = App.show3d;
                    galdeTorAdapter.displayMode = mode;
                    activity.handler.post(new PickSkinDelayedTask(activity, 1));
                    return;
                }
                return;
            }
            default: {
                ItemsState itemsState = (ItemsState) obj;
                // Clears every pending message and runnable on the handler, including any
                // PickSkinDelayedTask posted by a toggle, before the new list is applied.
                activity.handler.removeCallbacksAndMessages(null);
                activity.progressBar.setVisibility(View.GONE);
                activity.swipeRefresh.setRefreshing(false);
                GaldeTorAdapter galdeTorAdapter = activity.adapter;
                List<Skin> list = itemsState.getList();
                MultiTaskWork multiTaskWork = new MultiTaskWork(activity, 7, itemsState);
                // The adapter, the new list and a MultiTaskWork that holds this state are handed
                // to App.executor, so the list is applied off this callback.
                App.executor.execute(new ListSteps(6, galdeTorAdapter, list, multiTaskWork));
                if (itemsState.getError() != null) {
                    String message = AppFileUtils.getErrorMessage(activity.getApplication(), itemsState.getError());
                    Toast toast = activity.toast;
                    // The previous toast is cancelled first, so quick errors replace one message
                    // instead of queueing several.
                    if (toast != null) {
                        toast.cancel();
                    }
                    Toast newToast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
                    activity.toast = newToast;
                    newToast.show();
                    return;
                }
                return;
            }
        }
    }
}
