/*
 * Tests PickSkinActivity as an ACTION_PICK target for image/png and as the gallery opened from the
 * save dialog. Skins are saved the way a user does, through the home list's detail screens and
 * SaveSkinDialog, so the screen reads real database rows and PNG files. traces counts what a saved
 * skin leaves behind, its file and its row, to confirm that deletes remove both. One test drives
 * the Room invalidation classes directly to check that a table change reaches an observer
 * registered for that table.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.room.InvalidationTracker;

import app.dialog.SaveSkinDialog;
import app.dispatch2.DispatchTask;

import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.activity_pick.PickSkinActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import persistence.InvalidationClient;
import persistence.ObserverEntry;
import persistence.TableTracker;

/** Job 9: the pick screen lists the saved skins, hands one to the calling app, deletes them. */
@RunWith(RobolectricTestRunner.class)
public class PickSkinTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** Saves the home list's skins at these rows (ids 60, 59, ...) from their detail screens, as a user does. */
    private SaveSkinDialog saveFromHome(int... rows) {
        MainActivity main = app.launch();
        SaveSkinDialog dialog = null;
        for (int row : rows) {
            dialog = SaveSkinTest.saveToGallery(SkinDetailTest.open(app, main, row));
        }
        return dialog;
    }

    /**
     * The adapter's order is not assumed, so skins are found by int id; a missing id fails the
     * test with that id in the message.
     */
    private static int position(PickSkinActivity screen, int id) {
        for (int i = 0; i < screen.adapter.items.size(); i++) {
            if (screen.adapter.items.get(i).getIntId() == id) return i;
        }
        throw new AssertionError("skin " + id + " not listed");
    }

    /** A saved skin's private PNG and its database row: 2 while saved, 0 once deleted. */
    private static int traces(int id) throws Exception {
        // Adds two 0-or-1 terms, the PNG under files/saved_skins and the database row, which get()
        // waits for.
        return (new File(AppTestSupport.context().getFilesDir(), "saved_skins/Skin_" + id + ".png").exists() ? 1 : 0)
                + (App.database.getSavedSkinsDao().findById(id).get() != null ? 1 : 0);
    }

    @Test
    public void handsThePickedSkinToTheCallingApp() throws Exception {
        // Home rows 0 and 1 hold skins 60 and 59.
        saveFromHome(0, 1);
        PickSkinActivity pick = app.start(new Intent(Intent.ACTION_PICK).setType("image/png"));
        AppTestSupport.await(() -> pick.recyclerView.getChildCount() == 2);
        // The title ends with the saved count, 2 here, and 200.
        assertEquals(pick.getString(R.string.nav_saved_skins) + " (2/200)", pick.toolbar.getTitle().toString());
        pick.recyclerView.getChildAt(position(pick, 59)).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Uri uri = shadowOf(pick).getResultIntent().getData();
        // The result URI lies under MediaStore's external images, so the skin was inserted there
        // for the caller.
        assertTrue(uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        Bitmap png = BitmapFactory.decodeStream(pick.getContentResolver().openInputStream(uri));
        // Skin 59's texture as the catalogue serves it: 64x64, one colour.
        assertEquals(64, png.getWidth());
        // Multiplication binds tighter than & and |, so the colour is the low 24 bits of 59 *
        // 0x9E3779 with full alpha. 611,764,451 & 0xFFFFFF = 0x76C8E3, giving 0xFF76C8E3.
        assertEquals(0xFF000000 | 59 * 0x9E3779 & 0xFFFFFF, png.getPixel(10, 10));
    }

    @Test
    public void aRefusedMediaStoreInsertCancelsThePick() throws Exception {
        saveFromHome(0);
        // Refused only after saving, so only the hand-over to MediaStore fails.
        SaveSkinTest.refuseMediaStoreInserts();
        PickSkinActivity pick = app.start(new Intent(Intent.ACTION_PICK).setType("image/png"));
        AppTestSupport.await(() -> pick.recyclerView.getChildCount() == 1);
        pick.recyclerView.getChildAt(0).performClick();
        assertTrue(pick.isFinishing());
        // A failed insert still finishes the screen, but with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pick).getResultCode());
    }

    @Test
    public void deletesOneOrAllSavedSkinsFromTheGallery() throws Exception {
        SaveSkinDialog dialog = saveFromHome(0, 1);
        // Once saved, the dialog's gallery button opens the saved skins to look at, not to pick.
        dialog.binding.galleryButton.performClick();
        // Launches the intent the gallery button started, since Robolectric only records it.
        PickSkinActivity gallery = app.start(shadowOf(dialog.requireActivity()).getNextStartedActivity());
        AppTestSupport.await(() -> gallery.recyclerView.getChildCount() == 2);
        View row = gallery.recyclerView.getChildAt(position(gallery, 60));
        ((View) row.findViewById(R.id.delIcon).getParent()).performClick();
        AppTestSupport.await(() -> gallery.recyclerView.getChildCount() == 1);
        // Deleting 60 removes both its file and its row, and leaves 59's untouched.
        assertEquals(0, traces(60));
        assertEquals(2, traces(59));
        // Deleting all asks first.
        gallery.binding.actionButton.performClick();
        // Nothing is deleted until the dialog's positive button is pressed, as the unchanged count
        // shows.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, traces(59));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the list is empty, its refresh layout is hidden.
        AppTestSupport.await(() -> gallery.binding.swipeToRefresh.getVisibility() == View.GONE);
        assertEquals(0, traces(59));
        assertEquals(gallery.getString(R.string.nav_saved_skins) + " (0/200)", gallery.toolbar.getTitle().toString());
        gallery.onBackPressed();
        // Leaving the gallery returns RESULT_OK, unlike a pick screen left with nothing chosen.
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
    }

    @Test
    public void aChangeOfTheSavedSkinsTableReachesTheObserversWatchingIt() {
        // Builds a tracker directly and registers the observer in its observerMap under
        // "savedSkins".
        TableTracker tracker = new TableTracker();
        List<Set<String>> heard = new ArrayList<>();
        InvalidationTracker.Observer observer = new InvalidationTracker.Observer(new String[]{"savedSkins"}) {
            @Override
            public void onInvalidated(Set<String> tables) {
                heard.add(tables);
            }
        };
        tracker.observerMap.put(observer, new ObserverEntry(observer, new String[]{"savedSkins"}));
        // The change names "savedskins" in lower case, yet the observer hears "savedSkins", the
        // spelling it registered.
        new DispatchTask(new InvalidationClient(tracker), 2, new String[]{"savedskins"}).run();
        // Exactly one notification arrives.
        assertEquals(List.of(Set.of("savedSkins")), heard);
    }

    @Test
    public void aPickRequestWithNothingSavedShowsTheEmptyStateAndBackCancels() {
        PickSkinActivity pick = app.start(new Intent(Intent.ACTION_PICK).setType("image/png"));
        // With nothing saved no rows ever appear, so the test waits on listLoaded.
        AppTestSupport.await(() -> pick.listLoaded);
        assertEquals(View.GONE, pick.binding.swipeToRefresh.getVisibility());
        pick.onBackPressed();
        assertTrue(pick.isFinishing());
        // Going back from a pick request with nothing chosen cancels it.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pick).getResultCode());
    }
}
