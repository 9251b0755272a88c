// Stands in for Gson's ReflectionHelper.RecordHelper: reads Java record components by reflection.
package util.future;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class RecordHelper {
    public RecordHelper(Object unused) {}

    public abstract boolean isRecord(Class cls);

    public abstract String[] getComponentNames(Class cls);

    public abstract Constructor getCanonicalConstructor(Class cls);

    public abstract Method getAccessor(Class cls, Field field);
}
