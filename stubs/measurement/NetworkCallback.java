// Stand-in for the measurement SDK's network callback.
package measurement;

import java.util.Map;

public interface NetworkCallback {
    void onRequestFailed(String appId, int status, Throwable error, byte[] response, Map headers);
}
