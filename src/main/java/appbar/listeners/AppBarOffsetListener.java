/*
 * Abstract app-bar offset listener base that carries an integer mode, initially zero.
 */
package appbar.listeners;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
	public int mode = 0;
}
