// Stand-in for a shrunk ads SDK result callback.
package com.google.android.gms.internal.ads;

public interface AdResultCallback {
    void onAdResult(AdResult result);
}
