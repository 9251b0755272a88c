// Stand-in for a remote listener of the ads SDK's ad manager interface.
package com.google.android.gms.internal.ads;

public interface LoadObserver {
}
