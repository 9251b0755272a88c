// Stands in for androidx.databinding.ObservableBoolean as R8 renamed it: the value is the public
// field b, f is set.
package androidx.databinding;

public class h_2 extends a_2 {
    public boolean b;

    public h_2(boolean value) {
        b = value;
    }

    public boolean get() {
        return b;
    }

    public void set(boolean value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }

    public final void f(boolean value) {
        set(value);
    }
}
