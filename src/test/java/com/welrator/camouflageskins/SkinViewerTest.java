/*
 * Drives the 3D viewer end to end under Robolectric by feeding renderer frames and touch events by
 * hand. open3d waits for the detail renderer's mesh and taps the 3D button. It then queues detail
 * frames until the viewer's start is recorded, starts the viewer, and waits for its mesh and a
 * hidden progress bar. drag turns a view with one down, move and up sequence. The tests follow the
 * rotation from the detail screen into the viewer and back, across orientation changes, and into
 * the favourites list's 3D rows, and the ShaderNames shadow checks each GL name the renderers look
 * up against their shader text.
 */
package com.welrator.camouflageskins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActionItemBinding;
import app.binding.SkinDetailAltBinding;
import app.binding.SkinViewerBinding;
import app.favorites.FavoritesFragment;
import app.render.gl.ShadowBlurRenderer;
import app.renderer.CubeMesh;
import app.renderer.CubeRenderer;

import com.welrator.camouflageskins.activity_main.MainActivity;
import com.welrator.camouflageskins.activity_skin.SingleSkinActivity;
import com.welrator.camouflageskins.skinrenderer.SkinViewGLActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Job 6: the 3D viewer opened by the detail screen's 3D button, and a list's 3D rows. Robolectric
 * draws no GL frames: the tests queue the renderers' frames on their views' GL threads, where GL
 * calls do nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinViewerTest {
    /**
     * Each test launches, starts and recreates its activities through this rule, which JUnit
     * applies around every test.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Takes skin 60 from the detail screen into the viewer and works each control there. It then
     * closes the viewer and checks that the detail screen takes over the rotation the viewer ended
     * with.
     */
    @Test
    public void viewerTurnsTheSkinAndReturnsTheRotation() {
        // Position 0 of the home list holds skin 60, the first in the catalogue's descending
        // order.
        SingleSkinActivity detail = SkinDetailTest.open(app, app.launch(), 0);
        SkinViewGLActivity viewer = open3d(detail);
        // Skin 60 is an Alex skin, shown at the detail screen's rotation.
        assertEquals("Alex", viewer.modelLabel.getText().toString());
        // Compared with no tolerance, so the viewer must take the detail screen's value unchanged.
        assertEquals(-20f, viewer.renderer.yRotation, 0f);

        // A drag of (60, 40) pixels must stop the auto spin, leave xRotation above 0 and move
        // yRotation above its starting -20.
        drag(viewer.glView, 60, 40);
        // autoSpin and limbAnimation are static on CubeRenderer, so they are read off the class
        // rather than off a viewer.
        assertFalse(CubeRenderer.autoSpin);
        assertTrue(viewer.renderer.xRotation > 0 && viewer.renderer.yRotation > -20f);
        // The rotate button turns the auto spin back on after the drag stopped it.
        viewer.rotateButton.performClick();
        assertTrue(CubeRenderer.autoSpin);
        // The mesh is kept so the next click can be shown to build a different mesh object.
        CubeMesh mesh = viewer.renderer.mesh;
        viewer.binding.chModelBtn.performClick();
        assertEquals("Steve", viewer.modelLabel.getText().toString());
        assertNotSame(mesh, viewer.renderer.mesh);
        viewer.binding.modelButton.performClick();
        // Idling lets queued main-thread work finish, so the limb animation flag and the button's
        // new icon are read after the click has taken effect.
        AppTestSupport.idle();
        assertTrue(CubeRenderer.limbAnimation);
        // getCreatedFromResId tells which drawable resource the button now shows.
        assertEquals(R.drawable.ic_model_slim_24dp, shadowOf(viewer.binding.modelButton.getDrawable()).getCreatedFromResId());

        viewer.closeButton.performClick();
        assertTrue(viewer.isFinishing());
        // Robolectric passes no result between activities by itself, so the viewer's result code
        // and intent are handed to the detail screen here, as the system would on return.
        shadowOf(detail).receiveResult(viewer.getIntent(), shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        // The detail view and renderer must end with exactly the viewer's x and y rotation and its
        // rotation matrix.
        assertEquals(viewer.glView.getXrot(), detail.skinView.getXrot(), 0f);
        assertEquals(viewer.glView.getYrot(), detail.skinView.getYrot(), 0f);
        assertArrayEquals(viewer.renderer.rotationMatrix, detail.renderer.rotationMatrix, 0f);
        assertTrue(detail.resumed);
    }

    /**
     * Keeps a turned skin through two recreations. The detail screen is recreated in landscape,
     * then the viewer is recreated in portrait after another drag and a model switch.
     */
    @Test
    public void turningTheScreenKeepsTheRotation() {
        // Position 1 holds skin 59, the title checked after recreation.
        SingleSkinActivity detail = SkinDetailTest.open(app, app.launch(), 1);
        drag(detail.skinView, 30, 20);
        // The rotation is read from the view before recreation, for comparison with what the new
        // screen's renderer starts at.
        float x = detail.skinView.getXrot(), y = detail.skinView.getYrot();
        // The leading "+" adds land to the current qualifiers, so the recreated screen inflates
        // its landscape layout, whose binding is checked to be SkinDetailAltBinding.
        RuntimeEnvironment.setQualifiers("+land");
        SingleSkinActivity turned = app.recreate(detail);
        assertTrue(turned.binding instanceof SkinDetailAltBinding);
        assertEquals("Skin 59", turned.toolbar.getTitle().toString());
        assertEquals(x, turned.renderer.xRotation, 0f);
        assertEquals(y, turned.renderer.yRotation, 0f);

        SkinViewGLActivity viewer = open3d(turned);
        assertTrue(viewer.binding instanceof SkinViewerBinding);
        drag(viewer.glView, -50, -10);
        // After this switch the label reads Alex, so skin 59 was shown as Steve; the recreated
        // viewer must keep Alex.
        viewer.binding.chModelBtn.performClick();
        // The matrix is copied before recreation, so the expected values are fixed even if the old
        // renderer's array changes afterwards.
        float[] matrix = viewer.renderer.rotationMatrix.clone();
        // Without a "+", the qualifiers are replaced, which drops land and returns to portrait.
        RuntimeEnvironment.setQualifiers("port");
        SkinViewGLActivity back = app.recreate(viewer);
        // The new viewer's renderer must start from the old view's x and y rotation.
        assertEquals(viewer.glView.getXrot(), back.renderer.xRotation, 0f);
        assertEquals(viewer.glView.getYrot(), back.renderer.yRotation, 0f);
        assertArrayEquals(matrix, back.renderer.rotationMatrix, 0f);
        assertEquals("Alex", back.modelLabel.getText().toString());
    }

    /**
     * Favourites the first home skin, opens the favourites page and switches it to 3D. It then
     * waits until the page's one row shows the image the renderer drew.
     */
    @Test
    public void favouritesIn3dShowTheSkinsTheListRendererDraws() {
        MainActivity main = app.launch();
        RecyclerView home = main.findViewById(R.id.recycler_view);
        // Rows appear only after the home page loads, so the test polls for the first one.
        AppTestSupport.await(() -> home.getChildCount() > 0);
        // Tapping the first row's frame favourites that skin, which shows up as the favourites
        // count becoming 1.
        home.getChildAt(0).findViewById(R.id.frame).performClick();
        AppTestSupport.await(() -> main.favoritesCountText.getText().toString().equals("1"));
        // The drawer item is fired directly. Idling then lets the fragment transaction run before
        // the page is looked up by its tag.
        main.binding.navView.getMenu().performIdentifierAction(R.id.nav_my_favorite, 0);
        AppTestSupport.idle();
        FavoritesFragment page = (FavoritesFragment) main.getSupportFragmentManager().findFragmentByTag("FavoriteFragment");
        AppTestSupport.await(() -> page.recyclerView.getChildCount() == 1);

        // The 3D action is clicked through the activity's options menu.
        shadowOf(main).clickMenuItem(R.id.action_show_3d);
        // The surface is created and sized (1 by 1) on the GL thread before any frame, in the
        // order a GL view calls these before drawing.
        page.glView.queueEvent(() -> {
            page.renderer.onSurfaceCreated(null, null);
            page.renderer.onSurfaceChanged(null, 1, 1);
        });
        // The row's skin goes to the renderer, whose next frame hands the drawn image back to the row.
        AppTestSupport.await(() -> {
            // Each poll queues one more frame, so drawing goes on until the row has been rebound
            // as view type 2 with a BitmapDrawable in its image.
            page.glView.queueEvent(() -> page.renderer.onDrawFrame(null));
            View row = page.recyclerView.getChildAt(0);
            return row != null && page.recyclerView.getChildViewHolder(row).getItemViewType() == 2
                    && ((ActionItemBinding) DataBindingUtil.getBinding(row)).image.getDrawable() instanceof BitmapDrawable;
        });
        BitmapDrawable drawn = (BitmapDrawable) ((ActionItemBinding) DataBindingUtil.getBinding(page.recyclerView.getChildAt(0))).image.getDrawable();
        // The drawn bitmap's height is baseSize times 200, cut to an int: a baseSize of 1.5 would
        // give 300 pixels.
        assertEquals((int) (page.renderer.baseSize * 200), drawn.getBitmap().getHeight());
    }

    /**
     * Runs both renderers against the ShaderNames shadow. All 32 attribute and uniform lookups
     * must match a declaration in the shader text linked into their program.
     */
    @Test
    @Config(shadows = ShaderNames.class)
    public void theShadersDeclareWhatTheRenderersLookUp() {
        // found is static and outlives a test, so it is emptied before counting.
        ShaderNames.found.clear();
        // Sizing each renderer's surface is enough to make it build its programs and look up their
        // names; the count below comes from these two calls alone.
        new CubeRenderer(AppTestSupport.context(), false, 1f).onSurfaceChanged(null, 100, 100);
        new ShadowBlurRenderer(AppTestSupport.context(), 1f).onSurfaceChanged(null, 100, 100);
        assertEquals(32, ShaderNames.found.size());
        // An empty missing list means every name looked up was declared.
        assertEquals(List.of(), ShaderNames.missing);
    }

    /** GLES20 keeping the shader sources a program is linked from and checking each name looked up in it. */
    @Implements(GLES20.class)
    public static class ShaderNames {
        /**
         * Text by id: a shader's own source, or for a program the sources of its attached shaders
         * joined together.
         */
        static final Map<Integer, String> sources = new HashMap<>();
        /**
         * Each lookup is recorded as its kind and name, for example "uniform uColor", in found or
         * in missing.
         */
        static final List<String> found = new ArrayList<>(), missing = new ArrayList<>();
        /**
         * Shaders and programs share one counter, so no id is handed out twice. It starts at 1
         * because GL returns 0 when creation fails.
         */
        static int next = 1;

        @Implementation
        protected static int glCreateShader(int type) {
            return next++;
        }

        @Implementation
        protected static int glCreateProgram() {
            // A new program starts as empty text, so attaching a shader appends to it rather than
            // to null.
            sources.put(next, "");
            return next++;
        }

        @Implementation
        protected static void glShaderSource(int shader, String source) {
            sources.put(shader, source);
        }

        @Implementation
        protected static void glGetShaderiv(int shader, int name, int[] status, int offset) {
            // Writing 1 (GL_TRUE) makes every shader report success, whatever status is asked for.
            status[offset] = 1;
        }

        @Implementation
        protected static void glAttachShader(int program, int shader) {
            // The shader's text is copied when it is attached, so its source must be set first; a
            // later glShaderSource call does not reach the program.
            sources.put(program, sources.get(program) + sources.get(shader));
        }

        @Implementation
        protected static int glGetAttribLocation(int program, String name) {
            // Attribute and uniform lookups differ only in the keyword searched for.
            return check(program, "attribute", name);
        }

        @Implementation
        protected static int glGetUniformLocation(int program, String name) {
            return check(program, "uniform", name);
        }

        private static int check(int program, String kind, String name) {
            // Matches the keyword, one type word, the name and a semicolon, with any whitespace
            // between them. So "uniform mat4 uMatrix;" declares uMatrix, while a declaration with
            // two words before the name does not match and lands in missing.
            boolean declared = Pattern.compile(kind + "\\s+\\w+\\s+" + name + "\\s*;").matcher(sources.get(program)).find();
            (declared ? found : missing).add(kind + " " + name);
            // Returns the count found so far, so a found name gets a location of at least 1 and no
            // lookup ever returns -1, GL's value for a name that is absent.
            return found.size();
        }
    }

    /** Taps the 3D button; the renderer's zoom-out (150 ms of frames on its GL thread) then starts the viewer for a result. */
    private SkinViewGLActivity open3d(SingleSkinActivity detail) {
        // The 3D button is tapped only once the detail renderer has built its mesh.
        AppTestSupport.await(() -> detail.renderer.mesh != null);
        detail.binding.fabModel.performClick();
        AppTestSupport.await(() -> {
            // Each poll queues one detail frame, which advances the zoom-out until the viewer's
            // start is recorded. Peeking leaves the intent in place for getNextStartedActivity
            // below.
            detail.skinView.queueEvent(() -> detail.renderer.onDrawFrame(null));
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        // app.start builds the viewer from the recorded intent, which Robolectric does not do on
        // its own.
        SkinViewGLActivity viewer = app.start(shadowOf(detail).getNextStartedActivity());
        // The viewer is ready once its renderer has a mesh and the progress bar is gone.
        AppTestSupport.await(() -> viewer.renderer.mesh != null && viewer.progressBar.getVisibility() == View.GONE);
        return viewer;
    }

    /**
     * All three events share one timestamp. drag(view, 60, 40) sends a down at (100, 100), then a
     * move and an up at (160, 140).
     */
    private static void drag(View view, float dx, float dy) {
        long time = SystemClock.uptimeMillis();
        // The second number in each step scales the offset: 0 for the down, 1 for the move and the
        // up.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(time, time, step[0], 100 + dx * step[1], 100 + dy * step[1], 0);
            view.dispatchTouchEvent(event);
            // Each event goes back to MotionEvent's pool once dispatched, as obtain expects.
            event.recycle();
        }
    }
}
