// Stands in for AndroidX Insets' NONE under a readable renamed name.
package graphicsutil;

import androidx.core.graphics.Insets;

public final class InsetValues {
    public static final Insets ZERO = Insets.NONE;
}
