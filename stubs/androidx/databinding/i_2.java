// Stands in for androidx.databinding.ObservableField as R8 renamed it: the value is the public
// field b, f is set.
package androidx.databinding;

public class i_2 extends a_2 {
    public Object b;

    public final void f(Object value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }
}
