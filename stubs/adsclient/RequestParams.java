// Stand-in for the ads SDK's AdRequest builder state: network extras and test devices.
package adsclient;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class RequestParams {
    public final Bundle networkExtras = new Bundle();
    public final Set<String> testDevices = new HashSet<>();
}
