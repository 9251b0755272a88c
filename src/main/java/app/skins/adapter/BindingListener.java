package app.skins.adapter;

import androidx.databinding.k_2;

import app.skins.base.MyViewHolder;

/**
 * Holds a holder, a payload and a kind. All three are set before super() runs.
 */
public final class BindingListener extends k_2 {
    public final MyViewHolder owner;
    public final Object payload;
    public final int kind;

    public BindingListener(MyViewHolder viewHolder, Object payload, int kind) {
        this.kind = kind;
        this.owner = viewHolder;
        this.payload = payload;
        super();
    }
}
