/*
 * Keeps the paints, the path and the color values for drawing a shadow. setBaseColor derives three
 * color ints from one base color and sets the fill paint to the first.
 */
package app.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.color.Colors;

public final class ShadowDrawer {
  public static final int[] CORNER_COLORS;

  public static final float[] CORNER_POSITIONS;

  public static final int[] SIDE_COLORS;

  public static final float[] SIDE_POSITIONS;

  public final Paint clearPaint;
  public final Paint cornerPaint;
  public final Paint edgePaint;
  public final Paint fillPaint;
  public final Path shadowPath;

  public int startAlpha;
  public int midAlpha;
  public int endAlpha;

  static {
    // The positions are fixed, while the color arrays start zeroed and are not filled anywhere in
    // this class.
    CORNER_POSITIONS = new float[]{0.0f, 0.5f, 1.0f};
    CORNER_COLORS = new int[3];
    // Two stops share position 0.0, so the first two colors meet at the same point.
    SIDE_POSITIONS = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    SIDE_COLORS = new int[4];
  }

  public ShadowDrawer() {
    shadowPath = new Path();
    clearPaint = new Paint();
    fillPaint = new Paint();
    // This runs before cornerPaint exists; it only needs fillPaint, so fillPaint must be created
    // first or this throws NullPointerException.
    setBaseColor(Color.BLACK);
    clearPaint.setColor(Color.TRANSPARENT);
    cornerPaint = new Paint(Paint.DITHER_FLAG);
    cornerPaint.setStyle(Paint.Style.FILL);
    // edgePaint copies cornerPaint's dither flag and FILL style.
    edgePaint = new Paint(cornerPaint);
  }

  public final void setBaseColor(final int color) {
    // Colors.withAlpha is given 68, 20 and 0 for the three fields in turn; despite their names,
    // the fields hold the resulting color ints.
    startAlpha = Colors.withAlpha(color, 68);
    midAlpha = Colors.withAlpha(color, 20);
    endAlpha = Colors.withAlpha(color, 0);
    fillPaint.setColor(startAlpha);
  }
}
