// Stand-in for the ads SDK's future (only named by the atomic helper).
package com.google.android.gms.internal.ads;

public final class AdsFuture {
}
