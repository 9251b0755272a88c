/*
 * Keeps one process-wide CompatDelegate of the default type, with a HandlerPool ready for
 * obtainIoHandler.
 */
package support.compat;

public abstract class SharedInstances {
	public static final CompatDelegate delegate = new CompatDelegate(0);
}
