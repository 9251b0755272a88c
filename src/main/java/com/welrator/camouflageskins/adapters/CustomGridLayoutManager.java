package com.welrator.camouflageskins.adapters;

import androidx.recyclerview.widget.GridLayoutManager;

import p1.d1_2;
import p1.j1_2;

public class CustomGridLayoutManager extends GridLayoutManager {
    public boolean scrollEnabled = true;

    public CustomGridLayoutManager(int numColumns) {
        super(numColumns);
    }

    /**
     * Returns false whenever scrollEnabled is false, whatever the parent returns.
     */
    @Override
    public final boolean e() {
        return scrollEnabled && super.e();
    }

    /**
     * An IndexOutOfBoundsException from the parent's pass is dropped, which ends that pass
     * quietly.
     */
    @Override
    public final void a0(d1_2 recycler, j1_2 state) {
        try {
            super.a0(recycler, state);
        } catch (IndexOutOfBoundsException ignore) {
        }
    }
}
