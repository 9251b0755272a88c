// Stand-in for a dependency provider of a value.
package provider;

public interface ValueProvider {
    Object get();
}
