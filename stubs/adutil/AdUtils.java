// Stand-in for the ads SDK's request converter: the parcel of a request.
package adutil;

import android.content.Context;

import adclient.AdRequestData;
import app.internal.AdLoadParams;

public final class AdUtils {
    public static AdLoadParams toParcel(Context context, AdRequestData request) {
        return new AdLoadParams();
    }
}
