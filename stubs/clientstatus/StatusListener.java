// Stand-in for a Play services status callback.
package clientstatus;

public interface StatusListener {
    void onStatusChanged(int status);
}
