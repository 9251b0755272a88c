// Stands in for the Play services OnCanceledListener.
package tasks;

public interface CancelListener {
    void onCancelled();
}
