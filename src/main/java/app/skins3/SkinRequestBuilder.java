package app.skins3;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.j_2;

import encoder.ResourceEncoder;

import model.ModelLoader;

import options.BaseImageOptions;
import options.RequestListener;

import resource.ResourceTransform;

import signature.ModelSignature;

import target.ViewTargetProvider;

/**
 * The builder created by SkinRequestManager.as. Overrides cast results back to this class so
 * chained calls stay typed.
 */
public final class SkinRequestBuilder extends RequestBuilder {
   @Override
   public final BaseImageOptions modelLoader(ModelLoader loader) {
      return (SkinRequestBuilder) applyModelLoader(loader);
   }

   @Override
   public final RequestBuilder load(String model) {
      // load(String) and x() both go through y(), so either kind of model takes the same path.
      return (SkinRequestBuilder) y(model);
   }

   @Override
   public final RequestBuilder x(ResourceEncoder model) {
      return (SkinRequestBuilder) y(model);
   }

   public SkinRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   public final BaseImageOptions applyOptions(BaseImageOptions options) {
      // applyOptions and apply both use super.apply, so either entry point applies options the
      // same way.
      return (SkinRequestBuilder) super.apply(options);
   }

   @Override
   public final BaseImageOptions copy() {
      // copy() and clone() both go through t_3() and return the same kind of copy.
      return (SkinRequestBuilder) super.t_3();
   }

   @Override
   public final Object clone() {
      return (SkinRequestBuilder) super.t_3();
   }

   @Override
   public final BaseImageOptions decode(Class resourceClass) {
      return (SkinRequestBuilder) super.decode(resourceClass);
   }

   @Override
   public final BaseImageOptions resourceTransform(ResourceTransform transform) {
      return (SkinRequestBuilder) super.resourceTransform(transform);
   }

   @Override
   public final BaseImageOptions lock() {
      // Sets the flag and returns this without calling super.
      this.locked = true;
      return this;
   }

   @Override
   public final BaseImageOptions overrideSize(int width, int height) {
      return (SkinRequestBuilder) super.overrideSize(width, height);
   }

   @Override
   public final BaseImageOptions priority(j_2 priority) {
      return (SkinRequestBuilder) super.priority(priority);
   }

   @Override
   public final BaseImageOptions signature(ModelSignature signature) {
      return (SkinRequestBuilder) super.signature(signature);
   }

   @Override
   public final BaseImageOptions skipMemoryCache() {
      return (SkinRequestBuilder) super.skipMemoryCache();
   }

   @Override
   public final BaseImageOptions useAnimationPool() {
      return (SkinRequestBuilder) super.useAnimationPool();
   }

   @Override
   public final RequestBuilder q(RequestListener listener) {
      return (SkinRequestBuilder) super.q(listener);
   }

   @Override
   public final RequestBuilder apply(BaseImageOptions options) {
      return (SkinRequestBuilder) super.apply(options);
   }

   @Override
   public final RequestBuilder t_3() {
      return (SkinRequestBuilder) super.t_3();
   }

   @Override
   public final RequestBuilder v(ViewTargetProvider provider) {
      return (SkinRequestBuilder) super.v(provider);
   }
}
