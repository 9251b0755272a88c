// Stands in for the shrunk ActivityResultLauncher: wraps the served launcher.
package androidx.activity.result;

public final class d_2 {
    public final ActivityResultLauncher launcher;

    public d_2(ActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void a(Object input) {
        launcher.launch(input);
    }
}
