/*
 * Glide transformation that resizes an image to App.itemBitmapSize wide, keeping its proportions,
 * and draws a blurred outline shadow behind it. All instances are equal and share one hash and one
 * disk-cache key, so any change to the output needs new key bytes.
 */
package app.recyclerview;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.welrator.camouflageskins.App;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class ScaledBlurTransform extends BitmapTransformation
{

    public static final byte[] idBytes;
    private static final int ID_HASH_CODE = -1649489564;

    static
    {
        idBytes = "com.welrator.camouflageskins.utils.recycler_view.GlideRvTransform".getBytes(StandardCharsets.UTF_8);
    }

    public ScaledBlurTransform()
    {
    }


    @Override
    public final boolean equals(Object obj)
    {
        return obj instanceof ScaledBlurTransform;
    }

    @Override
    public final int hashCode()
    {
        return ID_HASH_CODE;
    }

    // Scales the bitmap to the item width, keeping its aspect ratio, and draws it with a blurred shadow.
    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight)
    {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        int size = App.itemBitmapSize;
        // width is a float, so the ratio is not truncated: a size of 200 and a 100x150 source give
        // 300. outWidth and outHeight are ignored.
        int scaledHeight = (int)(size / width * height);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(2F, BlurMaskFilter.Blur.OUTER);
        Paint paint = new Paint();
        paint.setMaskFilter(blurMaskFilter);
        Bitmap result = pool.get(size, scaledHeight, Bitmap.Config.ARGB_8888);
        // The image is shrunk by 4 px each way with filtering off and drawn at 2,4. In the example
        // it becomes 196x296 inside 200x300, leaving 2 px on the left and right, 4 px on top and
        // none below.
        bitmap = Bitmap.createScaledBitmap(bitmap, size - 4, scaledHeight - 4, false);
        int offset[] = new int[2];
        Bitmap shadow = bitmap.extractAlpha(paint, offset);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 2F, 4F, null);
        canvas.drawBitmap(shadow, offset[0] + 2, offset[1] + 4, null);
        shadow.recycle();
        return result;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest)
    {
        messageDigest.update(idBytes);
    }

}
