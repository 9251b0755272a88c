// Stand-in for the ads SDK's mediation adapter creator interface (no mediation adapters here).
package com.google.android.gms.internal.ads;

public class BaseAdapterCreator {
}
