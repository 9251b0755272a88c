// Stand-in for the ads SDK's AdRequest as the app-open code names it: its internal data.
package adrequest;

import adclient.AdRequestData;

public final class AdConfig {
    public final AdRequestData request = new AdRequestData();
}
