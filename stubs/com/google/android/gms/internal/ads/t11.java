// Stands in for Glide's AppGlideModule as R8 renamed it: u is registerComponents, P applyOptions.
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

public abstract class t11 extends AppGlideModule {
    public void u(Context context, Glide glide, Registry registry) {
    }

    public void P(Context context, GlideBuilder builder) {
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        u(context, glide, registry);
    }

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        P(context, builder);
    }
}
