// Stand-in for a shrunk ads SDK result receiver: keeps the last result it got.
package com.google.android.gms.internal.ads;

public final class AdResultReceiver {
    public AdResult last;

    public void receive(AdResult result) {
        last = result;
    }
}
