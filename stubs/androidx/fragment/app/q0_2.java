// Stands in for the shrunk FragmentManager: wraps the served FragmentManager.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

public final class q0_2 {
    public final FragmentManager a;

    public q0_2(FragmentManager manager) {
        this.a = manager;
    }

    public final Fragment A(String tag) {
        return a.findFragmentByTag(tag);
    }

    public final void V(String requestKey, LifecycleOwner owner, FragmentResultListener listener) {
        a.setFragmentResultListener(requestKey, owner, listener);
    }

    public final void U(Bundle result, String requestKey) {
        a.setFragmentResult(requestKey, result);
    }
}
