// Stand-in for Gson's ObjectConstructor as the code names it for sets.
package construction;

public interface ObjectFactory {
    Object createEnumSet();
}
