/*
 * Packs a row holder, a payload and a kind number into a data binding OnRebindCallback;
 * SkinViewHolder adds one to each binding it builds, passing its AdapterHost as the payload.
 */
package app.skins.adapter;

import androidx.databinding.OnRebindCallback;

import adapters.BaseSkinViewHolder;

/**
 * Holds a holder, a payload and a kind.
 */
public final class BindingListener extends OnRebindCallback {
    public final BaseSkinViewHolder owner;
    public final Object payload;
    public final int kind;

    public BindingListener(BaseSkinViewHolder viewHolder, Object payload, int kind) {
        this.kind = kind;
        this.owner = viewHolder;
        this.payload = payload;
    }
}
