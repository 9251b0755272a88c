// Stands in for androidx.databinding.Observable.OnPropertyChangedCallback as R8 renamed it:
// subclasses implement a(propertyId, sender) for senders that are a_2 observables.
package androidx.databinding;

public abstract class g_2 extends Observable.OnPropertyChangedCallback {

    public abstract void a(int propertyId, a_2 sender);

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        a(propertyId, (a_2) sender);
    }
}
