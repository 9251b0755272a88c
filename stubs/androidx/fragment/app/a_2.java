// Stands in for the shrunk BackStackRecord (a FragmentTransaction): wraps the served transaction
// of the given manager; fragments go into the main screen's fragmentContainer.
package androidx.fragment.app;

public final class a_2 {
    public final FragmentTransaction a;

    public a_2(q0_2 manager) {
        this.a = manager.a.beginTransaction();
    }

    public final void j(Fragment fragment, String tag) {
        a.replace(com.welrator.camouflageskins.R.id.fragmentContainer, fragment, tag);
    }

    public final int d(boolean allowStateLoss) {
        return allowStateLoss ? a.commitAllowingStateLoss() : a.commit();
    }
}
