// Stands in for the shrunk activity's result registry; a = dispatchResult.
package androidx.activity;

import android.content.Intent;

public abstract class e_2 extends androidx.activity.result.g_2 {
    public final boolean a(int requestCode, int resultCode, Intent data) {
        return dispatchResult(requestCode, resultCode, data);
    }
}
