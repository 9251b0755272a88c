// Stands in for androidx.databinding.ObservableField as R8 renamed it: the callers read the value
// through the public field value.
package androidx.databinding;

public class i_2 extends a_2 {
    public Object value;

    public final void set(Object value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
