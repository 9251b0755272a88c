// Stands in for the component runtime's Provider.
package inject;

public interface ValueProvider {
    Object get();
}
