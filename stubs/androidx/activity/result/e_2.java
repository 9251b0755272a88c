// Stands in for the shrunk ActivityResultRegistry.CallbackAndContract.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;

public final class e_2 {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public e_2(ActivityResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
