// Stand-in for the ads SDK's full-screen ad callbacks holder: the content callback and the reward
// listener.
package com.google.android.gms.internal.ads;

import adcore.RewardListener;
import util.future.AtomicHelper;

public final class FullScreenCallbacks {
    public AtomicHelper contentCallback;
    public RewardListener rewardListener;
}
