package app.export;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.ApiResponse;
import com.welrator.camouflageskins.models.SkinItem;
import com.welrator.camouflageskins.utils.save_skins.norvatra.NorvaTraWorker;

import export.SkinPackExporter;

/**
 * Receives one skin's texture for a pack export. When the last texture of the pack arrives, the
 * pack files are written and the worker is enqueued; a failed download ends the export.
 */
public final class SkinDownloadTarget extends CustomTarget<Bitmap> {
    public final SkinPackExporter exporter;
    public final SkinItem skinItem;

    public SkinDownloadTarget(SkinPackExporter exporter, SkinItem skinItem) {
        this.exporter = exporter;
        this.skinItem = skinItem;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        skinItem.setBitmap(bitmap);
        synchronized (exporter) {
            if (--exporter.pending != 0) {
                return;
            }
        }
        App.executor.execute(new androidx.activity.MixedTasks(29, exporter));
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        synchronized (exporter) {
            // -1 keeps the remaining downloads from starting the export.
            exporter.pending = -1;
        }
        NorvaTraWorker.isWorking = false;
        NorvaTraWorker.resultLiveData.postValue(new ApiResponse(ApiResponse.ERROR, exporter.context.getString(R.string.load_failed)));
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // The bitmap stays with the skin item until the pack files are written.
    }
}
