// Stands in for the app's generated GlideRequests (a RequestManager) as R8 renamed it: Glide builds
// it through the app module's RequestManagerFactory; its builders are n_2, d is asBitmap, h clear.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.target.Target;

public class p_2 extends RequestManager {

    public p_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> n_2<ResourceType> as(Class<ResourceType> resourceClass) {
        return new n_2<>(glide, this, resourceClass, context);
    }

    public n_2<Bitmap> d() {
        return (n_2<Bitmap>) asBitmap();
    }

    public void h(Target<?> target) {
        clear(target);
    }
}
