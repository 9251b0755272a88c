// Stand-in for the measurement SDK's session flags.
package com.google.android.gms.internal.measurement;

public final class SessionFlags {
}
