/*
 * Makes every chained Glide request-option call hand back a GlideOptions, so a chain of option
 * calls keeps this type. Each override calls the RequestOptions version and casts the result. The
 * cast relies on the superclass returning an object of this class. GlideRequests wraps plain
 * RequestOptions in this class through apply, so the options that manager stores are of this type.
 */
package at.is24.mobile.common.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Request options whose chained calls keep the {@link GlideOptions} type.
 */
public final class GlideOptions extends RequestOptions {

    /**
     * Not an override, because it takes the narrower RequestOptions type.
     * GlideRequests.setRequestOptions calls it on a fresh GlideOptions to copy a caller's plain
     * options into this type.
     */
    public final GlideOptions apply(RequestOptions options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    public final BaseRequestOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // Goes through this class's own set with the downsample option key rather than through
        // super.downsample, so the value is stored by the set override further down.
        return (GlideOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions encodeQuality() {
        return (GlideOptions) super.encodeQuality();
    }

    @Override
    public final BaseRequestOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public final BaseRequestOptions format() {
        return (GlideOptions) super.format();
    }

    // Marks the options as locked without further checks.
    @Override
    public final BaseRequestOptions lock() {
        // Writes the inherited flag directly and returns this same object, with no cast or copy.
        isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public final BaseRequestOptions priority() {
        return (GlideOptions) super.priority();
    }

    /**
     * downsample also funnels through this method, so its result passes through two casts.
     */
    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(ObjectKey key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier() {
        return (GlideOptions) super.sizeMultiplier();
    }

    @Override
    public final BaseRequestOptions skipMemoryCache() {
        return (GlideOptions) super.skipMemoryCache();
    }

    @Override
    public final BaseRequestOptions useAnimationPool() {
        return (GlideOptions) super.useAnimationPool();
    }

    /**
     * Copies the given options onto this one and keeps the GlideOptions type for chaining.
     */
    @Override
    public final BaseRequestOptions apply(BaseRequestOptions options) {
        return (GlideOptions) super.apply(options);
    }
}
