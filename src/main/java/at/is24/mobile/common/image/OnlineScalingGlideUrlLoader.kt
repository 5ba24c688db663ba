package at.is24.mobile.common.image

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader

import java.io.InputStream

class OnlineScalingGlideUrlLoader(
    loader: ModelLoader<GlideUrl, InputStream>?,
    modelCache: ModelCache<OnlineScalingImageUrlProvider, GlideUrl>,
) : BaseGlideUrlLoader<OnlineScalingImageUrlProvider>(loader, modelCache) {
    /**
     * Accepts every model of this type, so no provider is passed on to another loader.
     */
    override fun handles(onlineScalingImageUrlProvider: OnlineScalingImageUrlProvider) = true

    /**
     * The provider's url scaled to the target's size; a provider without a usable url gives null,
     * which loads nothing.
     */
    override fun getUrl(model: OnlineScalingImageUrlProvider, width: Int, height: Int, options: Options): String? =
        model.scaledUrl(width, height)
}
