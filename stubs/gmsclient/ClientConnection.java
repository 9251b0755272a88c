// Stand-in for a Play services client connection: keeps the result and status it is given.
package gmsclient;

public final class ClientConnection {
    public Object result;
    public int status;

    public void deliverResult(Object result) {
        this.result = result;
    }

    public void updateStatus(int status) {
        this.status = status;
    }
}
