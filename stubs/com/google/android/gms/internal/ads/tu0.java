// Stand-in for the ads SDK's overlay event: a its code, b its session id.
package com.google.android.gms.internal.ads;

public final class tu0 {
    public final int a;
    public final String b;

    public tu0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
