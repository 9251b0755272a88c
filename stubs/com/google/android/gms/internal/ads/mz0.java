// Stand-in for a node type of the ads SDK's future (only named by the atomic helper).
package com.google.android.gms.internal.ads;

public final class mz0 {
}
