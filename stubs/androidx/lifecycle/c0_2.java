// Stands in for the shrunk Observer: a(Object) is onChanged.
package androidx.lifecycle;

public interface c0_2 extends Observer {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
