package appbar.listeners;

import com.google.android.material.appbar.j_2;

/**
 * Abstract, so the offset callback comes from subclasses. Each instance's mode starts at 0.
 */
public abstract class AppBarOffsetListener implements j_2 {
	public int mode = 0;
}
