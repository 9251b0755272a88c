/*
 * Handles the snackbar action by starting the system app-details settings screen for this package,
 * using the activity held by the result callback.
 */
package click;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;

import renvovik.SkinResultCallback;

/**
 * The action of the storage-permission snackbar (kind 5, the only kind used): it opens this app's
 * page in the system settings, where a permanently denied permission can still be granted.
 */
public final class ClickHandler implements View.OnClickListener {
    public final SkinResultCallback callback;

    public ClickHandler(int kind, SkinResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        SingleSkinActivity activity = callback.activity;
        // The "package" URI built from the app's own package name tells the settings screen which
        // app to show. The activity comes from the callback, which must still hold it when the
        // click arrives.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
