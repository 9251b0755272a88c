/*
 * Fills a skin pack by tapping each skin's pack button in its save dialog, opens NorvaTraActivity
 * from the last dialog, and checks the listing, deletion, clearing and export. The pack's contents
 * must agree in two places, App.packSkinIds and the pack screen's adapter. The export test takes
 * the content URI from the share chooser, reads the zip back through it, and counts the
 * WorkManager jobs under the export tag. One test drives NorvaTraViewModel directly against the
 * Skinpacks table to check how a missing row is handled.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.work.WorkManager;

import app.dialog.SaveSkinDialog;
import app.state.ItemsState;

import com.welrator.camouflageskins.activity_norvatra.NorvaTraActivity;
import com.welrator.camouflageskins.view_models.NorvaTraViewModel;
import com.welrator.camouflageskins.view_models.UpdateType;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: the skin pack, filled from the save dialog, listed, emptied and exported as a zipped pack. */
@RunWith(RobolectricTestRunner.class)
public class SkinPackTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** The pack goes to Minecraft: the dialog's pack button and the export need it installed. */
    @Before
    public void installMinecraft() {
        // Registering the package with the shadow package manager makes the app see it as
        // installed for every test here.
        shadowOf(AppTestSupport.context().getPackageManager()).addPackage("com.mojang.minecraftpe");
    }

    /** Adds the skins from their save dialogs and opens the pack screen from the last dialog's pack button. */
    private NorvaTraActivity fillPack(int... ids) throws Exception {
        // Ends holding the last dialog opened, whose pack button then opens the pack screen.
        SaveSkinDialog dialog = null;
        for (int id : ids) {
            // Each id gets its own detail screen and dialog; added is a final copy the wait's
            // lambda can capture.
            SaveSkinDialog added = dialog = SaveSkinTest.openSaveDialog(app, id);
            added.binding.norvatraButton.performClick();
            // The pack's delete button turning visible shows the skin was added.
            AppTestSupport.await(() -> added.binding.norvatraDeleteButton.getVisibility() == View.VISIBLE);
        }
        // A second tap, on a skin already in the pack, starts the pack screen instead of adding
        // the skin again.
        dialog.binding.norvatraButton.performClick();
        NorvaTraActivity pack = app.start(shadowOf(dialog.requireActivity()).getNextStartedActivity());
        // Waits for one row per id, for example 2 rows for fillPack(7, 8).
        AppTestSupport.await(() -> pack.recyclerView.getChildCount() == ids.length);
        return pack;
    }

    @Test
    public void exportsTheSkinsAddedFromTheSaveDialogAsAZippedPack() throws Exception {
        NorvaTraActivity pack = fillPack(7, 8);
        // The title shows the pack size over its limit, here 2 skins out of 50.
        assertEquals(pack.getString(R.string.nav_norvatra) + " (2/50)", pack.toolbar.getTitle().toString());
        pack.binding.exportButton.performClick();
        // A second tap while the export runs is refused: one pack, one worker.
        pack.binding.exportButton.performClick();
        // The export finishes asynchronously; the chooser appears once it is done.
        AppTestSupport.await(() -> shadowOf(pack).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(pack).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's data is the zip's
        // URI.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("com.welrator.camouflageskins.provider", uri.getAuthority());
        Map<String, String> zip = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(pack.getContentResolver().openInputStream(uri))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // ISO-8859-1 maps each byte to one char, so the binary PNG entries can be checked
                // with a string prefix.
                zip.put(entry.getName(), new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            }
        }
        assertTrue(zip.get("manifest.json").contains("\"type\":\"skin_pack\""));
        assertTrue(zip.get("skins.json").contains("\"texture\":\"skin_0.png\"") && zip.get("skins.json").contains("\"texture\":\"skin_1.png\""));
        assertTrue(zip.get("skin_0.png").startsWith("\u0089PNG") && zip.get("skin_1.png").startsWith("\u0089PNG"));
        // The lang file names the pack under a generated key, captured as \1. Each skin line
        // reuses that key, with skin_0 as "skin 1" and skin_1 as "skin 2", in the order added.
        assertTrue(zip.get("texts/en_US.lang").matches("(?s)norvatra\\.(\\w+)=.*\nskin\\.\\1\\.skin_0=skin 1\nskin\\.\\1\\.skin_1=skin 2"));
        // One WorkInfo under the tag shows the second tap queued no second export.
        assertEquals(1, WorkManager.getInstance(pack).getWorkInfosByTag("skin_pack_work").get().size());
        // No second chooser was started either.
        assertNull(shadowOf(pack).peekNextStartedActivity());
    }

    @Test
    public void aPackReadThatFindsNoRowLetsTheNextLoadRun() {
        // The pack's row is missing when the pack screen's model first reads it.
        SQLiteDatabase db = App.favoritesDb.getWritableDatabase();
        // The row is deleted before the model is built, so its first read finds nothing.
        db.delete("Skinpacks", "id = ?", new String[]{"1"});
        NorvaTraViewModel model = new NorvaTraViewModel(AppTestSupport.context(), "1");
        AppTestSupport.idle();
        // The missing row leaves the items value null.
        assertNull(model.getItemsData().getValue());
        // With the row back, the next load reads it and shows the empty pack.
        ContentValues row = new ContentValues();
        row.put("id", 1);
        row.put("pack_name", "Norvatra 1");
        db.insert("Skinpacks", null, row);
        // The earlier empty read did not block this load: it reads the restored row.
        model.getNorvaTraFromDb(UpdateType.Local);
        AppTestSupport.idle();
        assertTrue(((ItemsState) model.getItemsData().getValue()).getList().isEmpty());
    }

    @Test
    public void deletesASkinAndClearsThePackAfterAsking() throws Exception {
        NorvaTraActivity pack = fillPack(7, 8, 9);
        View row = pack.recyclerView.getChildAt(0);
        ((View) row.findViewById(R.id.delIcon).getParent()).performClick();
        AppTestSupport.await(() -> pack.adapter.items.size() == 2);
        assertEquals("8", pack.adapter.items.get(0).getId());
        // The first skin is gone and the remaining order is kept, in the adapter and in
        // App.packSkinIds alike.
        assertEquals(List.of("8", "9"), App.packSkinIds);
        // The clear button asks first; yes empties the pack and the screen shows its empty state.
        pack.binding.clearButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Showing the question clears nothing; only the positive answer does.
        assertEquals(2, App.packSkinIds.size());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With content and refresh layouts both gone, the screen shows its empty state.
        AppTestSupport.await(() -> pack.binding.contentLayout.getVisibility() == View.GONE && pack.binding.refreshLayout.getVisibility() == View.GONE);
        assertEquals(pack.getString(R.string.nav_norvatra) + " (0/50)", pack.toolbar.getTitle().toString());
        assertTrue(App.packSkinIds.isEmpty());
    }
}
