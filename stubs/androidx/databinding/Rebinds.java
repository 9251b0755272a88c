// Stands in for ViewDataBinding.requestRebind (protected, shrunk to o()): reached from the binding's
// own package for code that raised a binding's dirty flags by hand.
package androidx.databinding;

public final class Rebinds {
    public static void requestRebind(ViewDataBinding binding) {
        binding.requestRebind();
    }
}
