// Stand-in for Gson's ObjectConstructor as the code names it for maps.
package construction;

public interface InstanceFactory {
    Object createEnumMap();
}
