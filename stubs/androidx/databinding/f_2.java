// Stands in for androidx.databinding.DataBindingUtil as R8 renamed it: mapper is its mapper, and
// bind binds an inflated view to the given layout (DataBindingUtil's package-private bind).
package androidx.databinding;

import android.view.View;

public final class f_2 {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(), root, layoutId);
    }
}
