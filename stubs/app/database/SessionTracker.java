// Stand-in for the measurement SDK's session tracker: the service it belongs to (under both names
// the code reads), the worker thread it must be called on, and its last resume and pause times.
package app.database;

public final class SessionTracker {
    public Object service;
    public Object appState;
    public Thread worker;
    public long lastResume;
    public long lastPause;

    public void ensureWorkerThread() {
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void ensureActive() {
        if (service == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
