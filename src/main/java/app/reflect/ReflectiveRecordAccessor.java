/*
 * Looks up Class.isRecord, Class.getRecordComponents and the component type's getName and getType
 * once, in the constructor, and then invokes those Method handles on each query.
 * getCanonicalConstructor and getComponentNames both walk the same component array, so names and
 * parameter types come out in one shared order. Every ReflectiveOperationException from a query is
 * rethrown wrapped in an unchecked RuntimeException.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import util.future.RecordHelper;

// Reads record information through reflection so it also compiles against runtimes without records.
public final class ReflectiveRecordAccessor extends RecordHelper {

    public final Method isRecordMethod;
    public final Method getRecordComponentsMethod;
    public final Method getNameMethod;
    public final Method getTypeMethod;

    public ReflectiveRecordAccessor() throws NoSuchMethodException {
        super(null);
        // Throws NoSuchMethodException when Class has no isRecord or getRecordComponents method,
        // so construction itself fails on runtimes without records.
        this.isRecordMethod = Class.class.getMethod("isRecord");
        this.getRecordComponentsMethod = Class.class.getMethod("getRecordComponents");

        // The component class is reached through the array return type of getRecordComponents
        // rather than by name, so the code needs no compile-time reference to it.
        Class<?> recordComponentClass = getRecordComponentsMethod.getReturnType().getComponentType();
        this.getNameMethod = recordComponentClass.getMethod("getName");
        this.getTypeMethod = recordComponentClass.getMethod("getType");
    }

    @Override
    public final Method getAccessor(Class cls, Field field) {
        try {
            // Looks up a public no-argument method named after the field; for a record component
            // x, this finds the accessor x().
            return cls.getMethod(field.getName());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unexpected ReflectiveOperationException occurred (Gson 2.10). To support Java records, reflection is utilized to read out information about records. All these invocations happens after it is established that records exist in the JVM. This exception is unexpected behavior.", e);
        }
    }

    @Override
    public final Constructor getCanonicalConstructor(Class cls) {
        try {
            // Invoking with cls as receiver and no arguments yields the component objects. Their
            // types become the parameter types in the same order; for example, components (String
            // name, int age) give (String.class, int.class).
            Object[] components = (Object[]) getRecordComponentsMethod.invoke(cls);
            Class[] parameterTypes = new Class[components.length];
            for (int i = 0; i < components.length; i++) {
                parameterTypes[i] = (Class) getTypeMethod.invoke(components[i]);
            }
            // getDeclaredConstructor also finds non-public constructors; if none matches, its
            // NoSuchMethodException is wrapped below.
            return cls.getDeclaredConstructor(parameterTypes);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unexpected ReflectiveOperationException occurred (Gson 2.10). To support Java records, reflection is utilized to read out information about records. All these invocations happens after it is established that records exist in the JVM. This exception is unexpected behavior.", e);
        }
    }

    @Override
    public final String[] getComponentNames(Class cls) {
        try {
            Object[] components = (Object[]) getRecordComponentsMethod.invoke(cls);
            String[] fieldNames = new String[components.length];
            for (int i = 0; i < components.length; i++) {
                fieldNames[i] = (String) getNameMethod.invoke(components[i]);
            }
            return fieldNames;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unexpected ReflectiveOperationException occurred (Gson 2.10). To support Java records, reflection is utilized to read out information about records. All these invocations happens after it is established that records exist in the JVM. This exception is unexpected behavior.", e);
        }
    }

    @Override
    public final boolean isRecord(Class cls) {
        try {
            // The reflective call returns a boxed Boolean, which is unboxed here.
            return ((Boolean) isRecordMethod.invoke(cls)).booleanValue();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unexpected ReflectiveOperationException occurred (Gson 2.10). To support Java records, reflection is utilized to read out information about records. All these invocations happens after it is established that records exist in the JVM. This exception is unexpected behavior.", e);
        }
    }
}
