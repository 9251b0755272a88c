// Stand-in for the waiter node of the ads SDK's future (only named by the atomic helper).
package com.google.android.gms.internal.ads;

public final class AdsFutureWaiter {
}
