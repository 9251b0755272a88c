// Stands in for the app's generated GlideRequest (a RequestBuilder) as R8 renamed it: w is load,
// e diskCacheStrategy, k signature, n transform and u into(target, listener, executor).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

public class n_2<TranscodeType> extends RequestBuilder<TranscodeType> {

    public n_2(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public n_2<TranscodeType> w(Object model) {
        return (n_2<TranscodeType>) load(model);
    }

    public n_2<TranscodeType> e(DiskCacheStrategy strategy) {
        return (n_2<TranscodeType>) diskCacheStrategy(strategy);
    }

    public n_2<TranscodeType> k(Key signature) {
        return (n_2<TranscodeType>) signature(signature);
    }

    public n_2<TranscodeType> n(Transformation<Bitmap> transformation) {
        return (n_2<TranscodeType>) transform(transformation);
    }

    public <Y extends Target<TranscodeType>> Y u(Y target, RequestListener<TranscodeType> listener, Executor executor) {
        return into(target, listener, executor);
    }
}
