/*
 * Runnable holding one SkinItemBinding, posted so that its pending changes are applied on the main
 * thread.
 */
package app.skins.pick;

import app.binding.SkinItemBinding;

/**
 * Posted to the adapter's handler to apply the pending bindings of a SkinItemBinding row, after its
 * image arrived or failed off the main thread.
 */
public final class RefreshSkinItemBinding implements Runnable {
    public final SkinItemBinding binding;
    public final int kind;

    public RefreshSkinItemBinding(SkinItemBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Updates the views synchronously from the binding's pending variables.
        binding.executePendingBindings();
    }
}
