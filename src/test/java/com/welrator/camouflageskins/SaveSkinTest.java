/*
 * Tests the save dialog's gallery button on the skin detail screen. It checks the public PNG
 * (written through the MediaStore, or to the pictures folder at SDK 29 and below), the private
 * copy under files/saved_skins, the saved-skins database row and the server's download count. The
 * static helpers build a skin, open its detail screen, open the dialog and save, and other test
 * classes reuse them. Each step waits through AppTestSupport.await until the UI reflects it. The
 * failure cases swap in a MediaStore provider that refuses inserts, drop the network, or block the
 * private folder, and then check that nothing was written.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.SaveSkinDialog;

import catalog.CatalogServer;

import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.models.Skin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 7: saving a skin to the gallery from its detail screen's save dialog. */
@RunWith(RobolectricTestRunner.class)
public class SaveSkinTest {
    /**
     * The leading bytes the written gallery file must start with; only these four are compared.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** The catalogue's skin as the lists hand it to the detail screen. */
    static Skin skin(int id) throws Exception {
        // Every field is a JSON string, the numbers included, and both image URLs embed the id, so
        // id 7 gives .../model/7.png and .../preview/7.png.
        return new Skin(new JSONObject("{\"id\":\"" + id + "\",\"videoAd\":\"0\",\"model\":\"Steve\",\"imgModel\":\"https://skins.example/model/" + id
                + ".png\",\"imgPreview\":\"https://skins.example/preview/" + id + ".png\",\"views\":\"1\",\"uploads\":\"2\",\"favorite\":\"3\"}"));
    }

    static SingleSkinActivity openSkin(AppTestSupport app, int id) throws Exception {
        // The cast selects the Parcelable overload of putExtra, so the detail screen gets the Skin
        // under singleSkin, with adapterPos 0 as its list position.
        return app.start(new Intent(AppTestSupport.context(), SingleSkinActivity.class).putExtra("adapterPos", 0).putExtra("singleSkin", (Parcelable) skin(id)));
    }

    static SaveSkinDialog openSaveDialog(AppTestSupport app, int id) throws Exception {
        return openSaveDialog(openSkin(app, id));
    }

    /** Taps the detail screen's save button and returns the save dialog it opens. */
    static SaveSkinDialog openSaveDialog(SingleSkinActivity activity) {
        activity.downloadButton.performClick();
        // idle runs the click's work before saveDialog is read; the null check fails early if a
        // permission request stood in the way.
        AppTestSupport.idle();
        assertNotNull(activity.saveDialog);
        return activity.saveDialog;
    }

    /** Saves the detail screen's skin to the gallery and waits for the dialog to show it saved. */
    static SaveSkinDialog saveToGallery(SingleSkinActivity activity) {
        SaveSkinDialog dialog = openSaveDialog(activity);
        dialog.binding.galleryButton.performClick();
        // The dialog's delete button turning visible is its sign that the save finished; the
        // helper returns only then.
        AppTestSupport.await(() -> dialog.binding.galleryDeleteButton.getVisibility() == View.VISIBLE);
        return dialog;
    }

    private static boolean savedPrivately(int id) {
        // The private copy's path is files/saved_skins/Skin_<id>.png, for example
        // saved_skins/Skin_7.png for id 7.
        return new File(AppTestSupport.context().getFilesDir(), "saved_skins/Skin_" + id + ".png").exists();
    }

    @Test
    public void savesTheSkinToTheGalleryAndCountsTheDownload() throws Exception {
        // Android 10+ writes the public PNG through the MediaStore into Pictures/CamouflageSkins(studio).
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(AppTestSupport.context().getContentResolver());
        // The shadow resolver hands out this stream for the row ending in /1, the first id an
        // insert returns, so the saved bytes land in png.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        // Read before the save, so the later wait can compare against this value plus one.
        int downloads = CatalogServer.downloads.get(7);
        saveToGallery(openSkin(app, 7));
        // Index 0 is the first insert the resolver recorded, the image row with its display name
        // and relative folder.
        assertEquals("Skin_7.png", resolver.getInsertStatements().get(0).getContentValues().getAsString("_display_name"));
        assertEquals("Pictures/CamouflageSkins(studio)", resolver.getInsertStatements().get(0).getContentValues().getAsString("relative_path"));
        assertArrayEquals(PNG, Arrays.copyOf(png.toByteArray(), 4));
        assertTrue(savedPrivately(7));
        assertEquals("Skin_7", App.database.getSavedSkinsDao().findById(7).get().getName());
        // The count reaches the server after the dialog shows the save, so it is awaited rather
        // than asserted.
        AppTestSupport.await(() -> CatalogServer.downloads.get(7) == downloads + 1);
    }

    @Test
    public void onAndroid10AndOlderAsksForStoragePermissionFirst() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // At SDK 29 the save goes through the storage permission first; the finally block restores
        // the real level, because the field is static and later tests would otherwise see 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            SingleSkinActivity activity = openSkin(app, 8);
            // Refused for good: the settings hint shows, no dialog opens and nothing is written.
            activity.downloadButton.performClick();
            // A denied answer leaves saveDialog null and shows the hint in the coordinator layout.
            answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
            assertTrue(shows(activity.coordinatorLayout, activity.getString(R.string.storage_denied_message)));
            assertNull(activity.saveDialog);
            // Granted: the save goes on to the dialog and writes the PNG into the pictures folder.
            activity.downloadButton.performClick();
            // Granting on the shadow context before the answer makes a later permission check
            // agree with the granted result.
            shadowOf(AppTestSupport.context()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED);
            // The granted answer opens the dialog without another tap.
            SaveSkinDialog dialog = activity.saveDialog;
            dialog.binding.galleryButton.performClick();
            AppTestSupport.await(() -> dialog.binding.galleryDeleteButton.getVisibility() == View.VISIBLE);
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The saved file is looked for under Pictures when that folder exists, and under DCIM
            // otherwise.
            assertTrue(new File(pictures.exists() ? pictures : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "CamouflageSkins(studio)/Skin_8.png").exists());
            assertTrue(savedPrivately(8));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void offlineShowsTheMessageAndWritesNothing() throws Exception {
        SaveSkinDialog dialog = openSaveDialog(app, 9);
        // A null active network reports no connection; the broadcast tells connectivity listeners,
        // and idle delivers it before the tap.
        shadowOf(AppTestSupport.context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppTestSupport.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.idle();
        dialog.binding.galleryButton.performClick();
        AppTestSupport.idle();
        assertEquals(AppTestSupport.context().getString(R.string.no_internet_title), ShadowToast.getTextOfLatestToast());
        assertFalse(savedPrivately(9));
        // findById returns a holder whose get() is null when no row exists.
        assertNull(App.database.getSavedSkinsDao().findById(9).get());
        assertEquals(View.GONE, dialog.binding.galleryDeleteButton.getVisibility());
    }

    @Test
    public void aRefusedMediaStoreInsertShowsTheSaveFailed() throws Exception {
        // Must run before the save; the refusing provider then serves the MediaStore authority for
        // the rest of this test.
        refuseMediaStoreInserts();
        SingleSkinActivity activity = openSkin(app, 7);
        SaveSkinDialog dialog = openSaveDialog(activity);
        dialog.binding.galleryButton.performClick();
        AppTestSupport.await(() -> shows(activity.coordinatorLayout, activity.getString(R.string.skin_save_failed)));
        assertEquals(View.GONE, dialog.binding.galleryDeleteButton.getVisibility());
        // A failed public insert also leaves no private copy behind.
        assertFalse(savedPrivately(7));
    }

    @Test
    public void aFailedPrivateCopyShowsTheSaveFailed() throws Exception {
        // A file where the private copies' folder goes: the copy cannot be written.
        assertTrue(new File(AppTestSupport.context().getFilesDir(), "saved_skins").createNewFile());
        // createNewFile only succeeds because the folder did not exist yet; the plain file now
        // stands where the directory would go.
        SingleSkinActivity activity = openSkin(app, 8);
        SaveSkinDialog dialog = openSaveDialog(activity);
        dialog.binding.galleryButton.performClick();
        AppTestSupport.await(() -> shows(activity.coordinatorLayout, activity.getString(R.string.skin_save_failed)));
        assertEquals(View.GONE, dialog.binding.galleryDeleteButton.getVisibility());
        // A failed private copy also adds no database row.
        assertNull(App.database.getSavedSkinsDao().findById(8).get());
    }

    /** From now on the MediaStore takes no new row: its insert answers null. */
    static void refuseMediaStoreInserts() {
        // This provider answers the MediaStore authority for the shadow resolver: query and insert
        // return null, and delete and update return 0.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    /** Answers the storage permission request as the system's permission screen does. */
    private static void answerPermissionRequest(Activity activity, int result) {
        ShadowActivity screen = shadowOf(activity);
        // peek checks, without taking it, that the pending result request is the permission
        // request; the get then consumes it, so the next check sees the next request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, screen.peekNextStartedActivityForResult().intent.getAction());
        // The result carries the permission name and its answer in the extras the platform uses
        // for permission results, which reach the activity's permission callback.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
        // idle runs the callback, so the dialog or the hint is in place when this returns.
        AppTestSupport.idle();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search: returns true at the first TextView whose text equals the given text
        // exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // For a view that is not a ViewGroup the loop ends at once, so leaves are only checked as
        // TextViews.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
