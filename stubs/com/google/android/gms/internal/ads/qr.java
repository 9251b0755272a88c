// Stand-in for a shrunk callback interface that takes an event's name.
package com.google.android.gms.internal.ads;

public interface qr {
    boolean b(String value);
}
