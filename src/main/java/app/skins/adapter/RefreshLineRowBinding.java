/*
 * Runnable that forces a LineRowBaseBinding to apply its pending variable changes when it runs.
 */
package app.skins.adapter;

import androidx.databinding.ViewDataBinding;

import app.binding.LineRowBaseBinding;

/**
 * Rebind runnable for a LineRowBaseBinding. Every kind value runs the same single call on the
 * binding, so callers may pass any kind and get the same result.
 */
public final class RefreshLineRowBinding implements Runnable {
    public final LineRowBaseBinding binding;
    /**
     * Only used by the switch in run, whose branches are all the same call, so every kind gives
     * the same result.
     */
    public final int kind;

    public RefreshLineRowBinding(LineRowBaseBinding lineRowBaseBinding, int kind) {
        this.kind = kind;
        this.binding = lineRowBaseBinding;
    }

    @Override
    public final void run() {
        // The call goes through ViewDataBinding; executePendingBindings updates the views
        // synchronously and therefore needs the main thread.
        ViewDataBinding viewDataBinding = this.binding;
        switch (this.kind) {
            case 0:
                viewDataBinding.executePendingBindings();
                return;
            case 1:
                viewDataBinding.executePendingBindings();
                return;
            case 2:
                viewDataBinding.executePendingBindings();
                return;
            default:
                viewDataBinding.executePendingBindings();
                return;
        }
    }
}
