// Stands in for a Callable whose value completes a task.
package loaders;

public interface ValueLoader {
    Object load() throws Exception;
}
