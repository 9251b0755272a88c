/*
 * Base type for helpers that do compare-and-set and plain writes on a future's fields and on its
 * waiter nodes. The two subclasses here override only the listener, value and waiter operations,
 * using either field updaters or a lock on the future. Each of the four constructors ignores its
 * argument, so the choice of constructor changes no state.
 */
package util.future;

import com.google.android.gms.internal.ads.AdsFutureListener;
import com.google.android.gms.internal.ads.AdsFutureWaiter;
import com.google.android.gms.internal.ads.AdsFuture;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.internal.InitMarker;

// Methods with a throwing body are not implemented by every subclass; calling a
// missing one fails the same way an unimplemented abstract method would.
public abstract class AtomicHelper {

    public AtomicHelper() {}

    public AtomicHelper(int unused) {}

    public AtomicHelper(Object unused) {}

    public AtomicHelper(InitMarker marker) {}

    /**
     * Each body from here down to getFieldNames throws AbstractMethodError, so a caller must use a
     * subclass that overrides whichever of these methods it calls.
     */
    public boolean casInt(int expected, int update) {
        throw new AbstractMethodError();
    }

    public boolean casStatus(int expected, int update) {
        throw new AbstractMethodError();
    }

    /**
     * Contract both subclasses keep: replace the future's listeners with update only if the field
     * still holds expect, compared by reference, and return whether the swap happened.
     */
    public boolean casListeners(BaseFuture future, FutureListener expect, FutureListener update) { throw new AbstractMethodError(); }

    /**
     * Same contract as casListeners, applied to the future's value field.
     */
    public boolean casValue(BaseFuture future, Object expect, Object update) { throw new AbstractMethodError(); }

    /**
     * Same contract as casListeners, applied to the head of the future's waiter list.
     */
    public boolean casWaiters(BaseFuture future, Waiter expect, Waiter update) { throw new AbstractMethodError(); }

    public Constructor findConstructor(Class c) {
        throw new AbstractMethodError();
    }

    public Method findMethod(Class c, Field f) {
        throw new AbstractMethodError();
    }

    public int getSize() {
        throw new AbstractMethodError();
    }

    public int getMaxSize() {
        throw new AbstractMethodError();
    }

    public boolean isSupported(Class c) {
        throw new AbstractMethodError();
    }

    public void onFinish() {
        throw new AbstractMethodError();
    }

    public AdsFutureListener getConfig(AdsFuture fut) {
        throw new AbstractMethodError();
    }

    public AdsFutureWaiter getFutureRoot(AdsFuture fut) {
        throw new AbstractMethodError();
    }

    /**
     * Writes a waiter's link without any comparison; the updater subclass uses lazySet and the
     * locking subclass uses a plain field write.
     */
    public void setNext(Waiter waiter, Waiter next) { throw new AbstractMethodError(); }

    /**
     * Writes a waiter's thread without comparison; the Waiter constructor uses this to record the
     * current thread.
     */
    public void setThread(Waiter waiter, Thread thread) { throw new AbstractMethodError(); }

    public void setNextNode(AdsFutureWaiter node, AdsFutureWaiter next) {
        throw new AbstractMethodError();
    }

    public void setNodeThread(AdsFutureWaiter node, Thread thread) {
        throw new AbstractMethodError();
    }

    public void writeBytes(int pos, int size, byte[] data) {
        throw new AbstractMethodError();
    }

    public Boolean compareAndSetBoolean(int expected, int update) {
        throw new AbstractMethodError();
    }

    public boolean casConfig(AdsFuture fut, AdsFutureListener old, AdsFutureListener next) {
        throw new AbstractMethodError();
    }

    public boolean casObject(AdsFuture fut, Object old, Object next) {
        throw new AbstractMethodError();
    }

    public boolean casNode(AdsFuture fut, AdsFutureWaiter old, AdsFutureWaiter next) {
        throw new AbstractMethodError();
    }

    public String[] getFieldNames(Class c) {
        throw new AbstractMethodError();
    }

    /**
     * Unlike the methods above, initialize and release have empty bodies here, so calling them on
     * a subclass that does not override them does nothing.
     */
    public void initialize() {}

    public void release() {}
}
