// Stands in for ViewModelProvider.Factory's default create(Class, CreationExtras): it hands on to
// the factory's create(Class).
package a3;

import androidx.lifecycle.s0_2;
import androidx.lifecycle.u0_2;

public final class m_2 {
    public static s0_2 a(u0_2 factory, Class modelClass, k1.b_2 extras) {
        return factory.create(modelClass);
    }
}
