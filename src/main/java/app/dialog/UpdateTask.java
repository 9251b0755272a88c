/*
 * Runnable that does one of two unrelated jobs, chosen by whichever constructor set kind, with
 * owner, payload, extra and flag read differently for each kind. Kind 0 counts the gallery rows
 * from the database and writes the gallery label into a SaveSkinViewModel's observable fields,
 * plus the delete label when the skin is saved. Kind 1 hands a bitmap and flag to a
 * BmSurfaceView's ShadowBlurRenderer and asks the view to render.
 */
package app.dialog;

import android.graphics.Bitmap;

import app.input.MultiTaskHandler;
import app.renderer.CubeMesh;
import app.render.gl.ShadowBlurRenderer;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.skinrenderer.bitmap.BmSurfaceView;

import async.BitmapTask;

public final class UpdateTask implements Runnable {
    /**
     * Set to 0 by the view-model constructor and to 1 by the surface-view constructor.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final boolean flag;
    public final Object extra;

    public UpdateTask(SaveSkinViewModel saveSkinViewModel, boolean flag, StringBuilder labelBuilder, StringBuilder deleteLabelBuilder) {
        this.kind = 0;
        this.owner = saveSkinViewModel;
        this.flag = flag;
        this.payload = labelBuilder;
        this.extra = deleteLabelBuilder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object extra = this.extra;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                SaveSkinViewModel saveSkinViewModel = (SaveSkinViewModel) owner;
                StringBuilder labelBuilder = (StringBuilder) payload;
                StringBuilder deleteLabelBuilder = (StringBuilder) extra;
                // Runs on App.executor, which keeps the database count off the caller. With 12
                // rows, an unsaved skin's label ends in " (12/200)".
                saveSkinViewModel.galleryCount = App.database.getSavedSkinsDao().getCount();
                // For a saved skin, the label becomes the open-gallery text and the delete label
                // carries the count. For an unsaved skin, the save label carries the count and the
                // delete label is left untouched.
                if (flag) {
                    labelBuilder.append(saveSkinViewModel.getApplication().getString(R.string.btnOpenGallery));
                    saveSkinViewModel.galleryDeleteLabel.set(deleteLabelBuilder.append(saveSkinViewModel.getApplication().getString(R.string.delFromGallery)).append(" (").append(saveSkinViewModel.galleryCount).append("/").append(200).append(")").toString());
                } else {
                    labelBuilder.append(saveSkinViewModel.getApplication().getString(R.string.saveToGallery));
                    labelBuilder.append(" (");
                    labelBuilder.append(saveSkinViewModel.galleryCount);
                    labelBuilder.append("/");
                    labelBuilder.append(200);
                    labelBuilder.append(")");
                }
                saveSkinViewModel.galleryLabel.set(labelBuilder.toString());
                return;
            default:
                BmSurfaceView bmSurfaceView = (BmSurfaceView) owner;
                Bitmap bitmap = (Bitmap) payload;
                BitmapTask bitmapTask = (BitmapTask) extra;
                ShadowBlurRenderer shadowBlurRenderer = bmSurfaceView.renderer;
                MultiTaskHandler multiTaskHandler = new MultiTaskHandler(22, bitmapTask);
                if (bitmap != null) {
                    shadowBlurRenderer.renderTask = multiTaskHandler;
                    shadowBlurRenderer.bitmapPending = true;
                    shadowBlurRenderer.bitmap = bitmap;
                    shadowBlurRenderer.alex = flag;
                    // A bitmap 64 pixels tall gives true; one 32 pixels tall gives false.
                    boolean fullHeight = bitmap.getHeight() == 64;
                    shadowBlurRenderer.fullHeight = fullHeight;
                    int[] vertexBuffers = shadowBlurRenderer.vertexBuffers;
                    // The mesh is rebuilt only once the renderer's vertex buffers exist; until
                    // then only the fields are stored.
                    if (vertexBuffers != null) {
                        shadowBlurRenderer.cube = new CubeMesh(vertexBuffers, flag, fullHeight);
                    }
                } else {
                    // With no bitmap, the renderer keeps its previous fields and a frame is still
                    // requested.
                    shadowBlurRenderer.getClass();
                }
                bmSurfaceView.requestRender();
                return;
        }
    }

    public UpdateTask(BmSurfaceView bmSurfaceView, Bitmap bitmap, boolean flag, BitmapTask bitmapTask) {
        this.kind = 1;
        this.owner = bmSurfaceView;
        this.payload = bitmap;
        this.flag = flag;
        this.extra = bitmapTask;
    }
}
