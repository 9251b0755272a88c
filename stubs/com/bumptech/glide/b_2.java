// Stands in for com.bumptech.glide.Glide as R8 renamed it: c(context) is its retriever lookup,
// the first step of Glide.with(context).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b_2 {

    public static RequestManagerRetriever c(Context context) {
        return Glide.get(context).getRequestManagerRetriever();
    }
}
