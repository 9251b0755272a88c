// Stands in for androidx.lifecycle's ViewModelProvider built from a shrunk factory (u0_2): wraps
// the served provider and hands the factory on through a served Factory.
package lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.u0_2;

public final class ViewModelFactoryProvider {
    private final ViewModelProvider provider;

    public ViewModelFactoryProvider(ViewModelStoreOwner owner, u0_2 factory) {
        this.provider = new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) factory.create((Class) modelClass);
            }
        });
    }

    public final <T> T get(Class<T> modelClass) {
        return (T) provider.get((Class) modelClass);
    }
}
