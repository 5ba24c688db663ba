/*
 * Loads remote images into ImageViews through one Glide RequestManager bound to the application.
 * loadImageInto builds a single drawable request step by step: the model (a plain URL or an
 * online-scaling wrapper), the animation mode, a placeholder, optional bitmap transformations, the
 * error image and an optional listener. It then hands the request to a custom view target, which
 * keeps the request in a dedicated view tag, switches the ImageView's scale type for the loading
 * and error states, and starts or stops animated drawables as Glide's lifecycle calls arrive.
 */
package at.is24.mobile.common.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import at.is24.android.R
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.log.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.valmelix.chameleon.Chameleon
import java.security.MessageDigest

class GlideImageLoader(private val context: Application, private val chameleon: Chameleon) : ImageLoader {
    /**
     * Because the manager is bound to the Application, requests follow the application lifecycle
     * rather than a screen's; a view's load ends only when cancelLoading clears it or a new load
     * replaces it.
     */
    private val glide: RequestManager = Glide.with(context)

    override fun getGlide() = glide

    override fun loadImage(imageView: ImageView, url: String, options: ImageLoaderOptions) = loadImageInto(imageView, url, options, null)

    override fun cancelLoading(view: View) = glide.clear(view)

    /**
     * Warms the cache for the plain URL only. No options are applied, so a later load with online
     * scaling or transformations has a different cache key and will not hit this entry.
     */
    override fun preload(url: String, options: ImageLoaderOptions) {
        glide.load(url).preload()
    }

    override fun loadImageInto(imageView: ImageView, url: String, options: ImageLoaderOptions, callback: ImageLoader.Callback?) {
        val request =
            if (options.useOnlineScaling) {
                // Wrapping the URL routes the load through the loader that IS24GlideModule
                // registers for OnlineScalingImageUrlProvider, instead of the plain string loader.
                glide.asDrawable().load(OnlineScalingImageUrlProvider(url))
            } else {
                glide.asDrawable().load(url)
            }

        if (options.animate) {
            request.transition(DrawableTransitionOptions.withCrossFade())
        } else {
            // Without the cross-fade, animated GIFs are also held on their first frame.
            request.set(GifOptions.DISABLE_ANIMATION, true)
        }
        val loadingDrawable = context.getDrawable(options.loadingImageRes)
        (loadingDrawable as? AnimationDrawable)?.start()
        request.placeholder(loadingDrawable)

        val transformations = mutableListOf<Transformation<Bitmap>>()
        // Rounding crops first so the corners are cut on the final frame. For example,
        // roundedCornersPx = 12 gives [CenterCrop, RoundedCorners(12)], while null or 0 adds
        // nothing.
        if ((options.roundedCornersPx ?: 0) > 0) {
            transformations += CenterCrop()
            transformations += RoundedCorners(options.roundedCornersPx!!)
        }
        // With this config flag on, both caches are bypassed, so every load decodes again and
        // passes through DelayTransformation, adding about one second per image.
        if (chameleon.get(ScoutConfig.SLOW_IMAGE_LOADING)) {
            request
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .let {
                    transformations += DelayTransformation()
                }
        }

        // MultiTransformation applies the list in order. With an empty list, no transform is set
        // and the default request options stay in force.
        if (transformations.isNotEmpty()) {
            request
                .transform(MultiTransformation(transformations))
        }

        request
            .error(options.errorImageRes)

        if (callback != null) {
            request
                .listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            callback.onLoadFailed()
                            // Returning false in both callbacks lets Glide still hand the error
                            // drawable or the loaded resource to the target as usual.
                            return false
                        }

                        override fun onResourceReady(
                            drawable: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            Logger.d("finished loading $url")
                            callback.onFinishImageLoading()
                            return false
                        }
                    }
                )
        }

        // set target with optional custom image scaling based on wether the image load failed
        request
            .into(
                ScaleErrorImageViewTarget(
                    view = imageView,
                    errorScaleType = options.errorResScaleType,
                    loadingScaleType = options.loadingScaleType
                )
            )
    }

    /**
     * Sleeps for one second on the thread that runs the transformation and returns the bitmap
     * unchanged. It adds nothing to the cache key, and here it only runs with both caches off.
     */
    private class DelayTransformation : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            try {
                Thread.sleep(1_000)
            } catch (e: InterruptedException) {
                Logger.i("Sleeping for 1000ms was interrupted.", e)
            }
            return toTransform
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Nothing
        }
    }

    /**
     * Draws straight into the ImageView and stores the active request under a dedicated view tag,
     * so plain setTag calls on the view do not collide with Glide.
     */
    private class ScaleErrorImageViewTarget(
        view: ImageView,
        private val errorScaleType: ScaleType?,
        private val loadingScaleType: ScaleType?
    ) : ViewTarget<ImageView, Drawable>(view), Transition.ViewAdapter {
        private var animatable: Animatable? = null

        override fun getRequest(): Request? {
            val tag = view.getTag(R.id.glide_custom_view_target_tag) ?: return null
            require(tag is Request) { "You must not call setTag() on a view Glide is targeting" }
            return tag
        }
        override fun setRequest(request: Request?) = view.setTag(R.id.glide_custom_view_target_tag, request)

        override fun getCurrentDrawable(): Drawable? = view.drawable
        override fun setDrawable(drawable: Drawable?) = view.setImageDrawable(drawable)

        override fun onStart() = animatable?.start() ?: Unit
        override fun onStop() = animatable?.stop() ?: Unit
        override fun onDestroy() = Unit

        override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
            // transition() returns false when it did not set the drawable itself, and in that case
            // the target sets it. After a cross-fade has set the drawable, only the animatable is
            // recorded and started.
            if (transition == null || !transition.transition(drawable, this)) {
                setResourceInternal(drawable)
            } else {
                if (drawable is Animatable) {
                    animatable = drawable
                    drawable.start()
                } else {
                    animatable = null
                }
            }
        }

        /**
         * Drops pending size callbacks, stops any running animation and shows the given drawable.
         */
        override fun onLoadCleared(drawable: Drawable?) {
            super.onLoadCleared(drawable)
            animatable?.stop()
            // Resetting drops the animatable reference, so a later onStart does not restart the
            // old animation; the given drawable is then shown.
            setResourceInternal(null)
            view.setImageDrawable(drawable)
        }

        /**
         * Applies the loading scale type, if any, and shows the given placeholder.
         */
        override fun onLoadStarted(drawable: Drawable?) {
            // A null scale type leaves the view's current one in place.
            view.scaleType = loadingScaleType ?: view.scaleType
            setResourceInternal(null)
            view.setImageDrawable(drawable)
        }

        override fun onLoadFailed(drawable: Drawable?) {
            view.scaleType = errorScaleType ?: view.scaleType
            setResourceInternal(null)
            view.setImageDrawable(drawable)
        }

        /**
         * Remembers an Animatable resource so that onStart and onStop can control it.
         */
        private fun setResourceInternal(resource: Drawable?) {
            view.setImageDrawable(resource)
            if (resource is Animatable) {
                animatable = resource
                resource.start()
            } else {
                animatable = null
            }
        }

        override fun toString() = "Target for: $view"
    }
}
