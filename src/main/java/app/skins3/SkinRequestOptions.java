package app.skins3;

import com.bumptech.glide.j_2;

import model.ModelLoader;

import options.BaseImageOptions;
import options.ImageRequestOptions;

import resource.ResourceTransform;

import signature.ModelSignature;

/**
 * Each override narrows its return to this class so chained calls keep the subtype. The casts rely
 * on super returning this object or a copy of the same class.
 */
public final class SkinRequestOptions extends ImageRequestOptions {
   @Override
   public final BaseImageOptions autoClone() {
      return (SkinRequestOptions) super.autoClone();
   }

   @Override
   public final BaseImageOptions copy() {
      return (SkinRequestOptions) super.copy();
   }

   @Override
   public final Object clone() {
      // Goes through copy() rather than Object.clone(), so clone and copy give the same result.
      return (SkinRequestOptions) super.copy();
   }

   @Override
   public final BaseImageOptions decode(Class resourceClass) {
      return (SkinRequestOptions) super.decode(resourceClass);
   }

   @Override
   public final BaseImageOptions resourceTransform(ResourceTransform transform) {
      return (SkinRequestOptions) super.resourceTransform(transform);
   }

   @Override
   public final BaseImageOptions lock() {
      // Sets the flag and returns this without calling super.
      this.locked = true;
      return this;
   }

   @Override
   public final BaseImageOptions overrideSize(int width, int height) {
      return (SkinRequestOptions) super.overrideSize(width, height);
   }

   @Override
   public final BaseImageOptions priority(j_2 priority) {
      return (SkinRequestOptions) super.priority(priority);
   }

   @Override
   public final BaseImageOptions signature(ModelSignature signature) {
      return (SkinRequestOptions) super.signature(signature);
   }

   @Override
   public final BaseImageOptions skipMemoryCache() {
      return (SkinRequestOptions) super.skipMemoryCache();
   }

   @Override
   public final BaseImageOptions modelLoader(ModelLoader loader) {
      throw null;
   }

   @Override
   public final BaseImageOptions useAnimationPool() {
      return (SkinRequestOptions) super.useAnimationPool();
   }

   @Override
   public final SkinRequestOptions applyOptions(BaseImageOptions options) {
      return (SkinRequestOptions) super.applyOptions(options);
   }
}
