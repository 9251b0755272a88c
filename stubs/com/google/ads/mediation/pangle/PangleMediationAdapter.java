// Stand-in for a mediation adapter class; only its name is compared.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
}
