/*
 * Reads the theme's elevation overlay settings once, at construction: whether overlays are
 * enabled, the overlay, accent and surface colours, and the screen density. A missing attribute
 * falls back to false or colour 0.
 */
package app.theme;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.welrator.camouflageskins.R;

public final class ElevationOverlayProvider {

    /**
     * Math.round(5.1) gives 5, so this constant is 5.
     */
    public static final int elevationDp = (int) Math.round(5.1);

    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int surfaceColor;

    public final float displayDensity;

    public ElevationOverlayProvider(@NonNull Context context) {
        this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.overlayAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density converts dp to pixels; for example, 5 dp at density 2.0 is 10 px.
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
