/*
 * Configures Glide for the whole app. It sets the memory cache, bitmap pool and disk cache sizes,
 * registers a loader for OnlineScalingImageUrlProvider models, and builds requestOptions once in
 * the companion, applying it as the default to every request.
 */
package at.is24.mobile.common.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream

internal class IS24GlideModule : AppGlideModule() {

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Both multipliers set the share of the app's memory budget that the memory cache and
        // bitmap pool may use, with the same 0.5 on low-RAM devices. The calculator then splits
        // that budget into the two sizes read below.
        val memorySize = MemorySizeCalculator.Builder(context).run {
            val lowRamMemoryMaxSizeMultiplier = 0.5f
            val memoryMaxSizeMultiplier = 0.5f
            setLowMemoryMaxSizeMultiplier(lowRamMemoryMaxSizeMultiplier)
            setMaxSizeMultiplier(memoryMaxSizeMultiplier)
            build()
        }

        val memoryCacheSizeBytes = memorySize.memoryCacheSize.toLong()
        val bitmapPoolCacheSizeBytes = memorySize.bitmapPoolSize.toLong()
        // 1024 * 1024 * 100 = 104,857,600 bytes, placed on external storage when it is available.
        val diskCacheSizeBytes = 1024 * 1024 * 100L // 100 MB

        builder.setDefaultRequestOptions(requestOptions)
        builder.setLogLevel(Log.DEBUG)
        builder.setMemoryCache(LruResourceCache(memoryCacheSizeBytes))
        builder.setBitmapPool(LruBitmapPool(bitmapPoolCacheSizeBytes))
        builder.setDiskCache(ExternalPreferredCacheDiskCacheFactory(context, diskCacheSizeBytes))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append places this loader after those already registered, so
        // CustomImageSizeUrlLoaderFactory turns an OnlineScalingImageUrlProvider model into an
        // InputStream.
        registry.append(

            /* Model = */ OnlineScalingImageUrlProvider::class.java,
            /* Data = */ InputStream::class.java,
            CustomImageSizeUrlLoaderFactory()
        )
    }

    companion object {
        /**
         * RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. Transformed results are
         * written to disk as WEBP at quality 75.
         */
        val requestOptions = RequestOptions()
            .encodeFormat(Bitmap.CompressFormat.WEBP)
            .encodeQuality(75)
            .format(DecodeFormat.PREFER_RGB_565)
            .sizeMultiplier(1.0f)
            .downsample(DownsampleStrategy.AT_LEAST)
            .apply {
                // Hardware bitmaps exist from API 26 on. Disabling them keeps decoded pixels in
                // regular memory, where pooling and bitmap transformations can reach them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    disallowHardwareConfig()
                }
            }
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }
}
