// Stands in for the CriticalSection under the uploader's name (execute = compute).
package app.sync;

import store.Computable;

public interface GuardedWork extends Computable {
    Object execute();

    @Override
    default Object compute() {
        return execute();
    }
}
