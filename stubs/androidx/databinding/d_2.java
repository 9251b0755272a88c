// Stands in for androidx.databinding.PropertyChangeRegistry as R8 renamed it (f is remove).
package androidx.databinding;

public class d_2 extends PropertyChangeRegistry {

    public final void f(Observable.OnPropertyChangedCallback callback) {
        remove(callback);
    }
}
