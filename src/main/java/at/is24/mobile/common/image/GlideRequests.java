/*
 * Creates and manages Glide image requests so that each typed request builder is a GlideRequest
 * and the stored default options are a GlideOptions. as builds each builder and passes in this
 * manager, the Glide instance and the context. setRequestOptions wraps any plain options before
 * storing them.
 */
package at.is24.mobile.common.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that creates {@link GlideRequest} builders.
 */
public final class GlideRequests extends RequestManager {

    public GlideRequests(final Glide glide, final Lifecycle lifecycle, final RequestManagerTreeNode treeNode,
                  final Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // The casts in asBitmap and asGif rely on the superclass building its builders through
        // this method.
        return new GlideRequest(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public final RequestBuilder<Drawable> asDrawable() {
        // Calls as directly with Drawable, so the result is a GlideRequest.
        return (GlideRequest) as(Drawable.class);
    }

    @Override
    public final RequestBuilder asGif() {
        return (GlideRequest) super.asGif();
    }

    // Plain request options are wrapped so that the stored options are always GlideOptions.
    @Override
    public final void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // A plain RequestOptions is copied onto a new GlideOptions through
            // apply(RequestOptions), and the copy is stored instead of the original.
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
