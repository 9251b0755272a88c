/*
 * Warms Glide's caches for a list of skins by submitting one request per item and discarding the
 * returned futures. The caller must set items before run; a null or empty list does nothing, and
 * App.show3d picks which image of each skin is loaded.
 */
package app.recyclerview;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.Skin;

import java.util.Iterator;
import java.util.List;

public final class ImagePreloadTask
    implements Runnable
{

    public List items;
    public final RequestManager requestManager;
    public final ScaledBlurTransform transform;

    public ImagePreloadTask(Context context)
    {
        requestManager = com.bumptech.glide.Glide.with(context);
        transform = new ScaledBlurTransform();
    }

    // Preloads the images of all items: the model images in 3D mode, otherwise the transformed previews.
    @Override
    public final void run()
    {
        if (items != null)
        {
            if (items.isEmpty())
            {
                return;
            }
            if (App.show3d)
            {
                Skin skin;
                // The request is issued in the loop's update clause, after the body has cast the
                // next item. It caches at every stage and is keyed with a signature built from the
                // skin's model.
                for (Iterator iterator = items.iterator(); iterator.hasNext(); requestManager.asBitmap().load(skin.getImgModel()).diskCacheStrategy(DiskCacheStrategy.ALL).signature(new signature.ModelSignature(skin.getModel())).submit())
                {
                    skin = (Skin)iterator.next();
                }

                return;
            }
            Skin skin1;
            // Requested as an App.itemBitmapSize square through the shared ScaledBlurTransform, so
            // what gets cached is the transformed bitmap.
            for (Iterator iterator1 = items.iterator(); iterator1.hasNext(); requestManager.load(skin1.getImgPreview()).signature(new signature.ModelSignature(skin1.getModel())).transform(transform).submit(App.itemBitmapSize, App.itemBitmapSize))
            {
                skin1 = (Skin)iterator1.next();
            }

        }
    }
}
