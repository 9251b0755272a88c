// Stand-in for a dependency provider (get builds the value).
package factory;

public interface InstanceFactory {
    Object get();
}
