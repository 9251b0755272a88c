// Stand-in for the ads SDK's full-screen ad callbacks holder: a is the content callback, b the
// reward listener.
package com.google.android.gms.internal.ads;

import adcore.RewardListener;
import util.future.AtomicHelper;

public final class aq {
    public AtomicHelper a;
    public RewardListener b;
}
