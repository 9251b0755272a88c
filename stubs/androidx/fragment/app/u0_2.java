// Stands in for the shrunk FragmentResultListener (arguments in the shrunk order).
package androidx.fragment.app;

import android.os.Bundle;

public interface u0_2 extends FragmentResultListener {
    void A(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(String requestKey, Bundle result) {
        A(result, requestKey);
    }
}
