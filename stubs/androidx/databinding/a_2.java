// Stands in for androidx.databinding.BaseObservable as R8 renamed it: the callers read its callback
// registry through the public field a, so it keeps its own registry instead of BaseObservable's private one.
package androidx.databinding;

public class a_2 implements Observable {
    public transient d_2 a;

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (a == null) {
                a = new d_2();
            }
        }
        a.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (a == null) {
                return;
            }
        }
        a.remove(callback);
    }

    /** addOnPropertyChangedCallback. */
    public final void c(Observable.OnPropertyChangedCallback callback) {
        addOnPropertyChangedCallback(callback);
    }

    public void notifyChange() {
        synchronized (this) {
            if (a == null) {
                return;
            }
        }
        a.notifyCallbacks(this, 0, null);
    }
}
