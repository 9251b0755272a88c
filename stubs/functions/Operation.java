// Stand-in for the event store's "contexts with pending events" step: the store keeps no events,
// so the list is empty.
package functions;

import java.util.ArrayList;

import retry.Executable;

public final class Operation implements Executable {
    public final int kind;

    public Operation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object execute(Object database) {
        // The database argument is never read here, while datatransport's own step queries it.
        return new ArrayList();
    }
}
