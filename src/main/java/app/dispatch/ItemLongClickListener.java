package app.dispatch;

import android.view.View;

/**
 * The long-click listener a binding attaches to its root; the binding answers the event.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemActionHandler handler;

    public ItemLongClickListener(ItemActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onLongClick(View view) {
        return handler.onLongClick(view);
    }
}
