// Stand-in for the consent SDK's info requester: the executor its requests run on.
package app.consent;

public final class ConsentStore {
    public final SingleThreadExecutor executor;

    public ConsentStore(SingleThreadExecutor executor) {
        this.executor = executor;
    }
}
