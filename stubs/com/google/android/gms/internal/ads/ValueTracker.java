// Stand-in for a shrunk callback interface that tracks a value for an event.
package com.google.android.gms.internal.ads;

public interface ValueTracker {
    boolean track(String value);
}
