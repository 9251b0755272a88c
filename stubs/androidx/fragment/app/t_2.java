// Stands in for the shrunk Fragment: the served Fragment's lifecycle calls the shrunk hooks the
// app's fragments override, and each shrunk helper hands on to the real Fragment member.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

public class t_2 extends Fragment {
    /** mArguments, read by the hooks. */
    public Bundle f;
    /** mCalled: the hooks set it where the library's super call stood. */
    public boolean C;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f = getArguments();
        w(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        C();
    }

    @Override
    public void onResume() {
        super.onResume();
        D();
    }

    @Override
    public void onStart() {
        super.onStart();
        F();
    }

    @Override
    public void onStop() {
        super.onStop();
        G();
    }

    public void w(Bundle savedInstanceState) {
    }

    public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void C() {
        C = true;
    }

    public void D() {
        C = true;
    }

    public void F() {
        C = true;
    }

    public void G() {
        C = true;
    }

    public final x_2 j() {
        return (x_2) getActivity();
    }

    public final Context l() {
        return getContext();
    }

    public final Resources p() {
        return getResources();
    }

    public final LifecycleOwner s() {
        return getViewLifecycleOwner();
    }

    public final void U(Bundle args) {
        setArguments(args);
    }

    public final ActivityResultLauncher O(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }
}
