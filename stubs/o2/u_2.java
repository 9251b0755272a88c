// Stands in for the shrunk ViewModelProvider: wraps the served provider; a shrunk factory is
// handed on through a served Factory.
package o2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.w0_2;

public final class u_2 {
    public final ViewModelProvider provider;

    public u_2(w0_2 owner) {
        this.provider = new ViewModelProvider(owner);
    }

    public u_2(w0_2 owner, u0_2 factory) {
        this.provider = new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) factory.create((Class) modelClass);
            }
        });
    }

    public final ViewModel u(Class modelClass) {
        return provider.get(modelClass);
    }
}
