// Stand-in for the measurement SDK's flag check before a new session (no server flags here).
package com.google.android.gms.internal.measurement;

public final class NewSessionFlag {
    public static boolean enabled() {
        return false;
    }
}
