/*
 * Glide RequestBuilder subclass that keeps the SkinRequestBuilder type through chained calls. The
 * overrides call RequestBuilder and cast the result back, which holds as long as the base methods
 * return this builder or a copy of the same class. SkinRequestManager.as() creates these builders,
 * so that manager's asBitmap(), asDrawable() and load() hand them out.
 */
package app.skins3;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Priority;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class SkinRequestBuilder extends RequestBuilder {
   @Override
   public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      // Declared to return BaseRequestOptions, but the value is this builder's type, so callers
      // may cast it back to SkinRequestBuilder.
      return (SkinRequestBuilder) super.diskCacheStrategy(strategy);
   }

   @Override
   public final RequestBuilder load(String model) {
      // load(String) and load(Object) take the same path.
      return (SkinRequestBuilder) super.load(model);
   }

   @Override
   public final RequestBuilder load(Object model) {
      return (SkinRequestBuilder) super.load(model);
   }

   /**
    * Takes the same arguments as the Glide base. transcodeClass is the resource type the built
    * requests produce, as passed in by SkinRequestManager.as().
    */
   public SkinRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public final BaseRequestOptions decode(Class resourceClass) {
      return (SkinRequestBuilder) super.decode(resourceClass);
   }

   @Override
   public final BaseRequestOptions transform(Transformation transform) {
      return (SkinRequestBuilder) super.transform(transform);
   }

   @Override
   public final BaseRequestOptions lock() {
      return (SkinRequestBuilder) super.lock();
   }

   @Override
   public final BaseRequestOptions override(int width, int height) {
      return (SkinRequestBuilder) super.override(width, height);
   }

   @Override
   public final BaseRequestOptions priority(Priority priority) {
      return (SkinRequestBuilder) super.priority(priority);
   }

   @Override
   public final BaseRequestOptions signature(Key signature) {
      return (SkinRequestBuilder) super.signature(signature);
   }

   @Override
   public final BaseRequestOptions skipMemoryCache(boolean skip) {
      return (SkinRequestBuilder) super.skipMemoryCache(skip);
   }

   @Override
   public final BaseRequestOptions useAnimationPool(boolean flag) {
      return (SkinRequestBuilder) super.useAnimationPool(flag);
   }

   @Override
   public final RequestBuilder listener(RequestListener listener) {
      return (SkinRequestBuilder) super.listener(listener);
   }

   @Override
   public final RequestBuilder apply(BaseRequestOptions options) {
      // The cast assumes apply hands back this same builder with the given options merged in.
      return (SkinRequestBuilder) super.apply(options);
   }

   @Override
   public final RequestBuilder clone() {
      // The clone keeps this runtime class, so the cast holds and the copy chains like this
      // builder.
      return (SkinRequestBuilder) super.clone();
   }

   @Override
   public final RequestBuilder transition(TransitionOptions options) {
      return (SkinRequestBuilder) super.transition(options);
   }
}
