// Stands in for an R8-renamed Kotlin flow internal MixedTasks restarts (load(false)); it runs the loader
// it was given.
package flow;

public final class SkinsFlow {
    public final Loader loader;

    public SkinsFlow(Loader loader) {
        this.loader = loader;
    }

    public void load(boolean force) {
        loader.load(force);
    }

    /** The work a load runs. */
    public interface Loader {
        void load(boolean force);
    }
}
