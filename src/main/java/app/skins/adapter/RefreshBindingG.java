package app.skins.adapter;

import androidx.databinding.ViewDataBinding;

import app.binding.ActionItemBinding;

/**
 * Posted to an adapter handler by BitmapTarget when an image load fails. Every kind runs the same
 * single call on the binding, so kind does not change the outcome.
 */
public final class RefreshBindingG implements Runnable {
    public final ActionItemBinding holder;
    public final int kind;

    public RefreshBindingG(ActionItemBinding actionItemBinding, int kind) {
        this.kind = kind;
        this.holder = actionItemBinding;
    }

    @Override
    public final void run() {
        ViewDataBinding viewDataBinding = this.holder;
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
