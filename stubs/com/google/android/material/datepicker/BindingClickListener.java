// Stands in for a merged listener class; the code builds only kind 1, a binding's click listener,
// which hands each click to the binding with the source id it was created with.
package com.google.android.material.datepicker;

import android.view.View;

import app.dispatch2.ClickCallback;

public final class BindingClickListener implements View.OnClickListener {
    private final ClickCallback binding;
    private final int sourceId;

    /**
     * kind is not kept, so every click goes to the binding whatever kind is passed.
     */
    public BindingClickListener(ClickCallback binding, int sourceId, int kind) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        binding.onClick(view, sourceId);
    }
}
