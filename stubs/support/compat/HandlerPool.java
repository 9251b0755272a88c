// Stands in for the pool of idle IO handlers a CompatDelegate reuses.
package support.compat;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class HandlerPool {
    public final BlockingQueue<PooledHandler> queue = new LinkedBlockingQueue<>();
}
