// Stands in for androidx.databinding.ObservableBoolean as R8 renamed it: the callers read the value
// through the public field value.
package androidx.databinding;

public class h_2 extends a_2 {
    public boolean value;

    public h_2(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
