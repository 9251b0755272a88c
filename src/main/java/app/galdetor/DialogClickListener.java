/*
 * Offers two confirm-dialog actions chosen by type: wiping the gallery's saved skins, or clearing
 * a pack through the other screen's view model. For type 0 it runs the database work on
 * App.executor and blocks the click thread until it finishes. It then empties the shared skins
 * list and republishes it so observers redraw an empty gallery.
 */
package app.galdetor;

import android.app.Application;
import android.content.DialogInterface;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.activity_pick.PickSkinActivity;
import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import androidx.appcompat.app.AppCompatActivity;
import app.skins.DbQueryTask;
import app.state.ItemsState;

/**
 * Type 0 deletes every skin of a PickSkinActivity. Any other type clears the skin pack of a
 * NorvaTraActivity. host must be the matching activity, or the cast throws.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public DialogClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                PickSkinActivity pickSkinActivity = (PickSkinActivity) activity;
                GalleryViewModel viewModel = pickSkinActivity.viewModel;
                ArrayList skins = viewModel.skins;
                try {
                    Application application = viewModel.getApplication();
                    // get() blocks until the task finishes. The list is cleared and reposted only
                    // when the task returns true; on false nothing in memory changes.
                    if (((Boolean) App.executor.submit(new DbQueryTask(application, skins)).get()).booleanValue()) {
                        skins.clear();
                        // postValue can be called from any thread. The same list instance is
                        // reposted after clearing, with a null error, so observers see zero items.
                        viewModel.resultLiveData.postValue(new ItemsState(false, skins, null));
                        return;
                    }
                    return;
                } catch (ExecutionException | InterruptedException ignored) {
                    return;
                }
            default:
                ((NorvaTraActivity) activity).viewModel.clearNorvaTra();
                return;
        }
    }
}
