/*
 * Implements RecordHelper so that no class is ever treated as a record. isRecord returns false,
 * and the three lookup methods throw UnsupportedOperationException, so callers must check isRecord
 * before calling them.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import util.future.RecordHelper;

// Used when the runtime has no record support: nothing is ever a record.
public final class NoRecordAccessor extends RecordHelper {
    public NoRecordAccessor() {
        // Passes null to the RecordHelper constructor; nothing in this class uses that value.
        super(null);
    }

    @Override
    public final Method getAccessor(Class cls, Field field) {
        // This can be reached only when a caller skips the isRecord check, because isRecord here
        // never returns true.
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor getCanonicalConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] getComponentNames(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final boolean isRecord(Class cls) {
        return false;
    }
}
