/*
 * Glide transformation that pads an image and draws a blurred outline shadow around it. Every
 * instance counts as equal and shares one hash and one disk-cache key, so Glide reuses cached
 * results across instances. If the drawing changes, the bytes fed to the key must change too, or
 * stale cached bitmaps stay in use.
 */
package app.recyclerview;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class BlurTransform extends BitmapTransformation
{

    public static final byte[] idBytes;
    private static final int ID_HASH_CODE = -1307419915;

    static
    {
        idBytes = "com.welrator.camouflageskins.utils.recycler_view.GlideImageTransform".getBytes(StandardCharsets.UTF_8);
    }

    public BlurTransform()
    {
    }


    @Override
    public final boolean equals(Object obj)
    {
        return obj instanceof BlurTransform;
    }

    @Override
    public final int hashCode()
    {
        return ID_HASH_CODE;
    }

    // Draws the bitmap on a slightly larger canvas, with a blurred copy of its alpha behind it as a shadow.
    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight)
    {
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(3F, BlurMaskFilter.Blur.OUTER);
        Paint paint = new Paint();
        paint.setMaskFilter(blurMaskFilter);
        // The canvas is 6 px larger each way: a 100x80 source gives 106x86, with the image drawn
        // at x 3, y 6, so it spans 3..103 across and 6..86 down.
        Bitmap result = pool.get(bitmap.getWidth() + 6, bitmap.getHeight() + 6, Bitmap.Config.ARGB_8888);
        int offset[] = new int[2];
        Bitmap shadow = bitmap.extractAlpha(paint, offset);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 3F, 6F, null);
        // extractAlpha stores in offset where the blurred alpha sits relative to the source, so
        // adding the same 3 and 6 keeps the outline aligned with the drawn image.
        canvas.drawBitmap(shadow, offset[0] + 3, offset[1] + 6, null);
        shadow.recycle();
        return result;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest)
    {
        messageDigest.update(idBytes);
    }

}
