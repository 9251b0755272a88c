/*
 * Runnable holding one SkinDetailBinding, posted so that its pending changes are applied on the
 * main thread.
 */
package app.skins.pick;

import app.binding.SkinDetailBinding;

/**
 * Posted to the adapter's handler to apply the pending bindings of a SkinDetailBinding row, after its
 * image arrived or failed off the main thread.
 */
public final class RefreshSkinDetailBinding implements Runnable {
    public final SkinDetailBinding binding;
    public final int kind;

    public RefreshSkinDetailBinding(SkinDetailBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Pushes changed variables to the views now instead of at the next frame.
        binding.executePendingBindings();
    }
}
