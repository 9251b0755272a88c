// Stand-in for the Play services connection-failure callback.
package connection;

import connectionstatus.ConnectionStatus;

public interface FailureCallback {
    void onRequestResult(ConnectionStatus result);
}
