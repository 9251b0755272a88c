// Stands in for ViewModelProvider as the fragments build it: from a store owner, optionally with
// one of the app's shrunk factories (u0_2), which a served Factory hands on to.
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.w0_2;

public final class ViewModelFactoryProvider extends ViewModelProvider {
    public ViewModelFactoryProvider(w0_2 owner) {
        super(owner);
    }

    public ViewModelFactoryProvider(w0_2 owner, u0_2 factory) {
        super(owner, new Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) factory.create((Class) modelClass);
            }
        });
    }
}
