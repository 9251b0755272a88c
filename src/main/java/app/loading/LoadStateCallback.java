// Applies a list's new load state to its screen.
package app.loading;

public interface LoadStateCallback {
    void applyLoadState();
}
