// Stand-in for media-compat's RatingCompat (not served; no screen here uses media): style and value.
package android.support.v4.media;

public final class RatingCompat {
    public final int style;
    public final float value;

    public RatingCompat(int style, float value) {
        this.style = style;
        this.value = value;
    }
}
