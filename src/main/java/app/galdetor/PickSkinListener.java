/*
 * Handles the user events of the skin-picking screen: pull-to-refresh, app-bar height changes, the
 * result from the single-skin screen, and taps on list items. A tap in pick mode exports the saved
 * PNG to shared storage and returns its uri to the calling app. A tap with a remove request
 * deletes the skin through a blocking database task and reposts the list. Any other tap opens
 * SingleSkinActivity for the item.
 */
package app.galdetor;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import appbar.listeners.HeightChangeListener;

import app.ads.AdManager;
import app.consent.AppFileUtils;
import app.skins.DbQueryTask;
import app.skins.SkinFiles;

import adapters.OnSkinActionListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import app.state.ItemsState;

import com.bumptech.glide.MixedParcelHelpers;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.activity_pick.PickSkinActivity;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.models.Skin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import app.skins2.CamouflageTask;

import text.Strings;

public final class PickSkinListener implements HeightChangeListener, ActivityResultCallback, OnSkinActionListener, OnRefreshListener {
    public final PickSkinActivity activity;

    public PickSkinListener(PickSkinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // An empty list, or no network, stops the spinner at once. Otherwise the spinner stays on
        // until the observer gets a new list state and turns it off.
        if (activity.adapter.items.size() == 0) {
            activity.swipeRefresh.setRefreshing(false);
        } else if (AppFileUtils.isOnline(activity.getApplicationContext())) {
            GalleryViewModel viewModel = activity.viewModel;
            viewModel.getClass();
            App.executor.execute(new CamouflageTask(viewModel, true, 2));
        } else {
            activity.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public final void onHeightChanged() {
        activity.updateListPadding();
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Ads are counted only on success. A missing "adapterPos" defaults to -1, and then no item
        // is updated.
        if (result.getResultCode() == Activity.RESULT_OK) {
            AdManager adManager = activity.adManager;
            if (adManager != null) {
                adManager.countAndShowInterstitial();
            }
            // The ad loader is initialised on every successful return, even when adManager is
            // null.
            AdManager.initAdLoader(activity.getApplicationContext());
            Intent intent = result.getData();
            if (intent != null) {
                int position = intent.getIntExtra("adapterPos", -1);
                if (position != -1) {
                    activity.adapter.notifyItemChanged(position, Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public final void onSkinAction(int position, Skin skin, boolean removeRequested) {
        Uri uri;
        // Pick mode: the skin is logged to analytics, its PNG is copied to a shareable location,
        // and the activity finishes with the result.
        if (activity.pickMode) {
            String id = skin.getId();
            Bundle bundle = new Bundle();
            bundle.putString("item_id", id);
            bundle.putString("content_type", "skin");
            App.firebaseAnalytics.logEvent(bundle, "pick_skin");
            Context applicationContext = activity.getApplicationContext();
            // Reads files/saved_skins/<skinFileName>.png. A missing or unreadable file decodes to
            // null, and the pick is then cancelled.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(new File(applicationContext.getFilesDir(), "saved_skins"), Strings.concat(SkinFiles.skinFileName(skin), ".png")).getPath());
            if (bitmap == null) {
                uri = null;
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = applicationContext.getContentResolver();
                ContentValues contentValues = new ContentValues();
                // The current time in milliseconds makes each temporary name unique per pick, for
                // example temp_1700000000000.png.
                contentValues.put("_display_name", "temp_" + System.currentTimeMillis() + ".png");
                contentValues.put("mime_type", "image/png");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + SkinFiles.tempDirPath);
                try {
                    Uri insertedUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // A failed insert gives no uri; it counts as a failed write.
                    if (insertedUri == null) {
                        throw new IOException("MediaStore insert failed");
                    }
                    try (OutputStream outputStream = contentResolver.openOutputStream(insertedUri)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                    }
                    // The same values are written again after the bytes are stored. This is the
                    // step that ends the write.
                    contentResolver.update(insertedUri, contentValues, null, null);
                    uri = insertedUri;
                } catch (IOException e) {
                    e.printStackTrace();
                    uri = null;
                }
            } else {
                // getPicturesDir(true) is called before the write. The file is then closed and
                // flushed before its path is handed to the content resolver.
                File file = new File(SkinFiles.getPicturesDir(true), Strings.concat("temp_" + System.currentTimeMillis(), ".png"));
                try {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_data", file.getAbsolutePath());
                    uri = applicationContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } catch (IOException e) {
                    e.printStackTrace();
                    uri = null;
                }
            }
            // Both a failed write and a missing bitmap reach this point. The caller gets
            // RESULT_CANCELED and no data.
            if (uri == null) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
            // The read grant lets the receiving app open the uri without holding storage
            // permission of its own.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "image/png");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (removeRequested) {
            GalleryViewModel viewModel = activity.viewModel;
            try {
                Application application = viewModel.getApplication();
                // Blocks on the executor until the database delete finishes. If it reports false,
                // the list is left as it was.
                if (!((Boolean) App.executor.submit(new DbQueryTask(application, 2, skin)).get())) {
                    return;
                }
                ArrayList skins = viewModel.skins;
                // position is used as an index into skins, so the view model list and the adapter
                // must be in the same order. An index out of range throws.
                skins.remove(position);
                viewModel.resultLiveData.postValue(new ItemsState(false, skins, null));
            } catch (ExecutionException ignored) {
            } catch (InterruptedException e) {
                // Restores the interrupt flag that get() cleared. A failed query is ignored and
                // leaves the list unchanged.
                Thread.currentThread().interrupt();
            }
        } else {
            MixedParcelHelpers.logSelectContent(skin.getId());
            Intent intent = new Intent(activity, SingleSkinActivity.class);
            // adapterPos comes back in the result intent, where onActivityResult uses it to redraw
            // only that row.
            intent.putExtra("adapterPos", position);
            intent.putExtra("singleSkin", (Parcelable) activity.adapter.items.get(position));
            intent.putExtra("hide_download_btn", true);
            activity.skinLauncher.launch(intent);
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
    }
}
