// Stands in for the shrunk ViewDataBinding.o() (requestRebind, protected): reached from the binding's
// own package for code that raised a binding's dirty flags by hand.
package androidx.databinding;

public final class Rebinds {
    public static void request(ViewDataBinding binding) {
        binding.requestRebind();
    }
}
