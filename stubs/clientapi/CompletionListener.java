// Stand-in for a Play services completion callback.
package clientapi;

public interface CompletionListener {
    void onCompleted();
}
