// Stand-in for the Play services ConnectionResult.
package connectionstatus;

public final class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
