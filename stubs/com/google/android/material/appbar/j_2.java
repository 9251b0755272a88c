// Stands in for the shrunk AppBarLayout.OnOffsetChangedListener.
package com.google.android.material.appbar;

public interface j_2 extends AppBarLayout.OnOffsetChangedListener {
}
