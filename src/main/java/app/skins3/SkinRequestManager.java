/*
 * Glide RequestManager subclass that creates its builders through as() as SkinRequestBuilder. It
 * also converts options passed to setRequestOptions so the base always stores a
 * SkinRequestOptions.
 */
package app.skins3;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

public final class SkinRequestManager extends RequestManager {
   @Override
   public final void setRequestOptions(RequestOptions options) {
      // Options of another class are copied into a fresh SkinRequestOptions through apply. A plain
      // RequestOptions with an override size, for example, arrives at the base as a
      // SkinRequestOptions carrying that size.
      if (options instanceof SkinRequestOptions) {
         super.setRequestOptions(options);
      } else {
         super.setRequestOptions(new SkinRequestOptions().apply(options));
      }
   }

   public SkinRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   public final RequestBuilder as(Class resourceClass) {
      // The casts in asBitmap(), asDrawable() and load() hold only while the base class builds its builders
      // through as().
      return new SkinRequestBuilder(this.glide, this, resourceClass, this.context);
   }

   @Override
   public final RequestBuilder asBitmap() {
      return (SkinRequestBuilder) super.asBitmap();
   }

   @Override
   public final RequestBuilder asDrawable() {
      return (SkinRequestBuilder) super.asDrawable();
   }

   @Override
   public final RequestBuilder load(String model) {
      return (SkinRequestBuilder) super.load(model);
   }
}
