/*
 * Makes every call on a Glide request builder hand back a GlideRequest, so chains of load, option,
 * listener and transition calls keep this type. GlideRequests.as creates each instance and passes
 * itself as the owning request manager. Most overrides call the RequestBuilder version and cast
 * the result, which relies on the superclass returning an object of this class. Option calls such
 * as override or signature act on the builder itself, because a RequestBuilder is also a set of
 * request options.
 */
package at.is24.mobile.common.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Request builder whose chained calls keep the {@link GlideRequest} type.
 */
public final class GlideRequest extends RequestBuilder {

    /**
     * transcodeClass is the resource type the finished request delivers, such as Drawable when
     * built through GlideRequests.asDrawable.
     */
    public GlideRequest(final Glide glide,
                        final RequestManager requestManager,
                        final Class transcodeClass,
                        final Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder addListener(RequestListener listener) {
        return (GlideRequest) super.addListener(listener);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequest) super.apply(options);
    }

    @Override
    public final RequestBuilder clone() {
        return (GlideRequest) super.clone();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequest) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy through this class's own set rather than through super.downsample,
        // so the value passes through that override and its cast.
        return (GlideRequest) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final RequestBuilder load(Object model) {
        // Hands the model to loadGeneric, which records it as what the request will load, and
        // keeps the GlideRequest type.
        return (GlideRequest) loadGeneric(model);
    }

    // Marks the request as locked without further checks.
    @Override
    public final BaseRequestOptions lock() {
        // Sets the inherited flag directly and returns this builder, with no cast or copy.
        isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions priority() {
        return (GlideRequest) super.priority();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(ObjectKey key) {
        return (GlideRequest) super.signature(key);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier() {
        return (GlideRequest) super.sizeMultiplier();
    }

    /**
     * Declares GlideRequest as its return type, so callers can keep chaining without a cast.
     */
    public final GlideRequest skipMemoryCache() {
        return (GlideRequest) super.skipMemoryCache();
    }

    @Override
    public final BaseRequestOptions useAnimationPool() {
        return (GlideRequest) super.useAnimationPool();
    }

    // Disables disk caching for this request.
    public final void diskCacheStrategy() {
        // Returns void, so unlike the other option calls it ends a chain; callers must call it as
        // a separate statement.
        super.diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    public final GlideRequest error(int resourceId) {
        // This method and the three after it declare GlideRequest as their return type, so the
        // results need no cast at the call site.
        return (GlideRequest) super.error(resourceId);
    }

    @Override
    public final GlideRequest listener(RequestListener listener) {
        return (GlideRequest) super.listener(listener);
    }

    @Override
    public final GlideRequest placeholder(Drawable drawable) {
        return (GlideRequest) super.placeholder(drawable);
    }

    @Override
    public final GlideRequest transition(DrawableTransitionOptions options) {
        return (GlideRequest) super.transition(options);
    }
}
