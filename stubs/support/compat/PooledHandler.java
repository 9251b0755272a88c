// Stands in for the IO handler type the HandlerPool keeps.
package support.compat;

public interface PooledHandler {
}
