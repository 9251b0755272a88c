// Stands in for the shrunk DialogFragment: the served DialogFragment's lifecycle calls the shrunk
// hooks the app's dialogs override; the shrunk fields are applied to the real ones.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class n_2 extends DialogFragment {
    /** mArguments, read by the hooks. */
    public Bundle f;
    /** mCalled: the hooks set it where the library's super call stood. */
    public boolean C;
    /** mStyle and mTheme, applied with setStyle after w. */
    public int Y;
    public int Z;
    /** mCancelable, applied in onCreate. */
    public boolean q0 = true;
    /** mDialog. */
    public Dialog v0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f = getArguments();
        w(savedInstanceState);
        setStyle(Y, Z);
        setCancelable(q0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        v0 = X();
        return v0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        y();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        v0 = null;
        z();
    }

    @Override
    public void onResume() {
        super.onResume();
        v0 = getDialog();
        D();
    }

    public void w(Bundle savedInstanceState) {
    }

    public Dialog X() {
        return super.onCreateDialog(null);
    }

    public void y() {
        C = true;
    }

    public void z() {
    }

    public void D() {
        C = true;
    }

    /** dismissInternal(allowStateLoss, fromOnDismiss). */
    public final void W(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void Z(q0_2 manager, String tag) {
        show(manager.a, tag);
    }

    public final x_2 j() {
        return (x_2) getActivity();
    }

    public final Context l() {
        return getContext();
    }

    public final q0_2 n() {
        return new q0_2(getParentFragmentManager());
    }

    public final Resources p() {
        return getResources();
    }

    public final ActivityResultLauncher O(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }
}
