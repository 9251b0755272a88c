package app.skins3;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import options.ImageRequestOptions;

public final class SkinRequestManager extends RequestManager {
   @Override
   public final void p(ImageRequestOptions options) {
      // Stored options are always SkinRequestOptions. Other options are copied into a new instance
      // first, which keeps the casts in SkinRequestOptions valid.
      if (options instanceof SkinRequestOptions) {
         super.p(options);
      } else {
         super.p(new SkinRequestOptions().applyOptions(options));
      }
   }

   public SkinRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      super(glide, lifecycle, treeNode, context);
   }

   @Override
   public final RequestBuilder as(Class resourceClass) {
      // The casts in d(), g() and load() hold only while the base class builds its builders
      // through as().
      return new SkinRequestBuilder(this.glide, this, resourceClass, this.context);
   }

   @Override
   public final RequestBuilder d() {
      return (SkinRequestBuilder) super.d();
   }

   @Override
   public final RequestBuilder g() {
      return (SkinRequestBuilder) super.g();
   }

   @Override
   public final RequestBuilder load(String model) {
      return (SkinRequestBuilder) super.load(model);
   }
}
