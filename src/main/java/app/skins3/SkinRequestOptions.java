/*
 * Glide RequestOptions subclass that keeps SkinRequestOptions as the type through chained option
 * calls. The overriding methods call RequestOptions and cast the result back, relying on the base
 * returning this object or a copy of the same class. SkinRequestManager.setRequestOptions builds
 * one with new SkinRequestOptions().apply(options) to wrap options of any other class.
 */
package app.skins3;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class SkinRequestOptions extends RequestOptions {
   @Override
   public final RequestOptions autoClone() {
      return (SkinRequestOptions) super.autoClone();
   }

   @Override
   public final RequestOptions clone() {
      // Copies keep this class, so the cast holds and the copy still chains as SkinRequestOptions.
      return (SkinRequestOptions) super.clone();
   }

   @Override
   public final RequestOptions decode(Class resourceClass) {
      return (SkinRequestOptions) super.decode(resourceClass);
   }

   @Override
   public final RequestOptions transform(Transformation transform) {
      return (SkinRequestOptions) super.transform(transform);
   }

   @Override
   public final RequestOptions lock() {
      return (SkinRequestOptions) super.lock();
   }

   @Override
   public final RequestOptions override(int width, int height) {
      return (SkinRequestOptions) super.override(width, height);
   }

   @Override
   public final RequestOptions priority(Priority priority) {
      return (SkinRequestOptions) super.priority(priority);
   }

   @Override
   public final RequestOptions signature(Key signature) {
      return (SkinRequestOptions) super.signature(signature);
   }

   @Override
   public final RequestOptions skipMemoryCache(boolean skip) {
      return (SkinRequestOptions) super.skipMemoryCache(skip);
   }

   @Override
   public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
      throw null;
   }

   @Override
   public final RequestOptions useAnimationPool(boolean flag) {
      return (SkinRequestOptions) super.useAnimationPool(flag);
   }

   /**
    * Narrowed to return SkinRequestOptions, so the manager can build its wrapped options in one
    * expression with no further cast.
    */
   @Override
   public final SkinRequestOptions apply(BaseRequestOptions options) {
      return (SkinRequestOptions) super.apply(options);
   }
}
