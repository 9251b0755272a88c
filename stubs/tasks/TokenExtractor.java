// Stands in for the Play services Continuation that reads the messaging token from a finished task.
package tasks;

import java.io.IOException;

public interface TokenExtractor {
    Object extractToken(PendingTask task) throws IOException;
}
