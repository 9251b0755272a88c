/*
 * Starts the launcher activity against the catalogue server and checks the first home rows and the
 * drawer count against CatalogServer's data. It then renders every open window into one bitmap and
 * writes it as a PNG. Windows are drawn with the activity's window first, each placed by its own
 * gravity and dimming what lies beneath it when it asks to. The visible texts of each window are
 * printed along the way.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.skin.grid.SkinHolder;

import catalog.CatalogServer;

import com.welrator.camouflageskins.activity_main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1, and the README's start command: App and the launcher activity against the catalogue
 * stand-in; prints the texts of every window on screen and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void startsWithTheHomeListFromTheCatalogue() throws Exception {
        MainActivity activity = app.launch();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for the third row to be bound, so the loop below can read three skins.
        AppTestSupport.await(() -> list.getChildCount() > 2 && skinAt(list, 2) != null);
        // The home page lists the newest skins first: ids 60, 59, 58 with their counters.
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(CatalogServer.SKINS - i), skinAt(list, i).getId());
            // Each row's view count must match CatalogServer.views for that id.
            assertEquals(String.valueOf(CatalogServer.views.get(CatalogServer.SKINS - i)), skinAt(list, i).getViews());
        }
        assertEquals(activity.getString(R.string.app_name), activity.toolbar.getTitle().toString());
        // The drawer's home entry counts the catalogue's skins.
        assertEquals(String.valueOf(CatalogServer.SKINS), activity.skinCountText.getText().toString());

        // The activity's window first, then the windows above it (the age dialog on a first start).
        View screen = activity.getWindow().getDecorView();
        // Copied into a list so the activity's decor view can be moved to the front.
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        windows.remove(screen);
        windows.add(0, screen);
        // The bitmap takes the activity window's size, and the other windows are placed inside it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            List<String> texts = new ArrayList<>();
            collectTexts(window, texts);
            System.out.println("On screen: " + texts);
            // Placed and dimmed as its window asks (Robolectric leaves dialogs at the top).
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim paints black with the window's dimAmount as alpha over everything drawn
                // so far.
                canvas.drawColor(Color.argb(params.dimAmount, 0, 0, 0));
            }
            Rect frame = new Rect();
            // Gravity.apply fits the window into the bitmap: a centred 400 by 300 window on 1080
            // by 1920 gets left 340 and top 810.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), frame);
            // save and restore keep one window's translation from shifting the next.
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        // The system property screen.dir picks the folder, and target is the default.
        File png = new File(System.getProperty("screen.dir", "target"), "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png);
    }

    private static com.welrator.camouflageskins.models.Skin skinAt(RecyclerView list, int index) {
        // Throws ClassCastException if the child's holder is not a SkinHolder.
        return ((SkinHolder) list.getChildViewHolder(list.getChildAt(index))).skin;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
