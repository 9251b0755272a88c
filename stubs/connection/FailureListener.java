// Stand-in for the Play services connection-failure listener.
package connection;

import connectionstatus.ConnectionStatus;

public interface FailureListener {
    void onRequestResult(ConnectionStatus result);
}
