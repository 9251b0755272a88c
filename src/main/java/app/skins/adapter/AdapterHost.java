/*
 * Holds a fixed reference to the owning adapter, so that the rows it creates can reach back to it.
 */
package app.skins.adapter;

import adapters.BaseSkinAdapter;

/**
 * The reference an adapter hands to each of its SkinViewHolder rows: adapter is the SkinAdapter or
 * GaldeTorAdapter the row belongs to.
 */
public final class AdapterHost {
    public final BaseSkinAdapter adapter;

    public AdapterHost(BaseSkinAdapter adapter) {
        this.adapter = adapter;
    }
}
