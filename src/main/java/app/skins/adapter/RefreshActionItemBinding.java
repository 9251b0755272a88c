/*
 * Runnable that flushes an ActionItemBinding's pending changes when it runs on the thread it was
 * posted to.
 */
package app.skins.adapter;

import androidx.databinding.ViewDataBinding;

import app.binding.ActionItemBinding;

/**
 * Posted to an adapter handler by BitmapTarget when an image load fails. Every kind runs the same
 * single call on the binding, so kind does not change the outcome.
 */
public final class RefreshActionItemBinding implements Runnable {
    public final ActionItemBinding binding;
    /**
     * Read only by the switch in run, where every branch does the same; any int, negative or
     * large, behaves alike.
     */
    public final int kind;

    public RefreshActionItemBinding(ActionItemBinding actionItemBinding, int kind) {
        this.kind = kind;
        this.binding = actionItemBinding;
    }

    @Override
    public final void run() {
        // Upcast so the call goes to ViewDataBinding.executePendingBindings, which evaluates
        // pending expressions and updates the views at once; this belongs on the main thread.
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
