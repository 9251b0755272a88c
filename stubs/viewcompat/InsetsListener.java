// Stands in for AndroidX OnApplyWindowInsetsListener under a readable renamed name.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
