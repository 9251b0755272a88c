/*
 * Runnable that applies an ItemInfoBinding's pending changes on the thread it is posted to.
 */
package app.skins.adapter;

import androidx.databinding.ViewDataBinding;

import app.binding.ItemInfoBinding;

/**
 * Rebind runnable for an ItemInfoBinding, posted to an adapter handler by BitmapTarget when a load
 * fails. Every kind runs the same call, so kind does not change the outcome.
 */
public final class RefreshItemInfoBinding implements Runnable {
    public final ItemInfoBinding binding;
    /**
     * Only switched on in run; all branches are identical, so the value never changes what
     * happens.
     */
    public final int kind;

    public RefreshItemInfoBinding(ItemInfoBinding itemInfoBinding, int kind) {
        this.kind = kind;
        this.binding = itemInfoBinding;
    }

    @Override
    public final void run() {
        // executePendingBindings pushes changed variables to the views immediately instead of
        // waiting for the next frame, and must run on the main thread.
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
