// Stand-in for the ads SDK's binder proxy base: keeps the remote binder and its descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class v9 implements IInterface {
    public final IBinder a;
    public final String b;
    public final int c;

    public v9(IBinder remote, String descriptor, int kind) {
        this.a = remote;
        this.b = descriptor;
        this.c = kind;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
