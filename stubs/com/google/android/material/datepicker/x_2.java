// Stands in for the R8-merged listener class x_2; the code builds only kind 1, a binding's click
// listener, which hands each click to the binding with the source id it was created with.
package com.google.android.material.datepicker;

import android.view.View;

import java.util.function.ObjIntConsumer;

public final class x_2 implements View.OnClickListener {
    private final ObjIntConsumer<View> target;
    private final int sourceId;

    public x_2(app.dispatch.ClickCallback binding, int sourceId, int kind) {
        this(binding::onClick, sourceId);
    }

    public x_2(app.dispatch2.ClickCallback binding, int sourceId, int kind) {
        this(binding::onClick, sourceId);
    }

    public x_2(callback.ClickCallback binding, int sourceId, int kind) {
        this(binding::_internalCallbackOnClick, sourceId);
    }

    private x_2(ObjIntConsumer<View> target, int sourceId) {
        this.target = target;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        target.accept(view, sourceId);
    }
}
