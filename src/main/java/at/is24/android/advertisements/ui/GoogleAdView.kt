/*
 * Shows one Google ad inside a shared container, either as an Ad Manager banner or as a native ad
 * bound onto an inflated listing-item layout. createBannerApp destroys any earlier banner, builds
 * a new one and loads the request right away. createNativeAd fills the item views from the ad's
 * assets and waits for the container's next global layout before attaching the native view. Both
 * paths empty the container, add their own view and make the container visible, so the path whose
 * view is added last is what shows. The lateinit views are set only by these calls, so reading
 * them earlier throws.
 */
package at.is24.android.advertisements.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import at.is24.android.R
import at.is24.android.advertisements.databinding.AdvertisementsManagedAdViewBinding
import at.is24.mobile.expose.databinding.ExposeSectionChildrenListItemBinding
import at.is24.mobile.log.Logger

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

open class GoogleAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * inflate attaches the layout to this view, so the binding is bound to this view rather than
     * to the returned one.
     */
    val binding = LayoutInflater.from(context).inflate(R.layout.advertisements_managed_ad_view, this).let {
        AdvertisementsManagedAdViewBinding.bind(this)
    }
    lateinit var nativeAdView: NativeAdView
    lateinit var adManagerAdView: AdManagerAdView

    fun createBannerApp(
        sizes: Array<AdSize>,
        adUnit: String,
        adRequest: AdManagerAdRequest,
    ) {
        Logger.i("Ads: createBannerApp: $adUnit $sizes")
        // The previous banner is destroyed before the field is overwritten, and the isInitialized
        // check skips this step on the first call.
        if (::adManagerAdView.isInitialized) adManagerAdView.destroy()
        adManagerAdView = AdManagerAdView(context).apply {
            setAdSizes(*sizes)
            adUnitId = adUnit
            Logger.i("Ads: createAdViewOnce $sizes $adUnit")
            Logger.i("Ads: createAdViewOnce adRequest $adRequest")
            loadAd(adRequest)
        }

        binding.adContainer.apply {
            removeAllViews()
            addView(adManagerAdView)
            visibility = View.VISIBLE
        }
    }

    fun createNativeAd(ad: NativeAd) {
        Logger.i("Ads: createNativeAd: $ad ")
        val inflater = LayoutInflater.from(context)

        ExposeSectionChildrenListItemBinding.inflate(inflater, binding.adContainer).apply {
            nativeAdView = nativeAdRoot
            // These casts throw ClassCastException if the layout's rooms view is not a MediaView
            // or its title view is not an ImageView.
            val rooms = rooms as MediaView
            val title = title as ImageView
            ad.headline?.let {
                nativeAdView.headlineView = price
                price.text = it
            }
            ad.body?.let {
                nativeAdView.bodyView = attributes
                attributes.text = it
            }
            ad.callToAction?.let {
                nativeAdView.callToActionView = area
                area.text = it
            }

            if (ad.images.isNotEmpty()) {
                rooms.mediaContent?.run {
                    mainImage = ad.images.first().drawable
                }
                nativeAdView.mediaView = rooms
            }
            ad.icon?.let {
                title.setImageDrawable(it.drawable)
                nativeAdView.iconView = title
            }
            // When the ad has media content, it replaces the image set above. Without it, the
            // media view is detached and hidden, even if the ad had images.
            if (ad.mediaContent != null) {
                rooms.mediaContent = ad.mediaContent
                nativeAdView.mediaView = rooms
            } else {
                nativeAdView.mediaView = null
                rooms.visibility = View.GONE
            }

            nativeAdView.iconView = title
        }
        // Swap in the native ad view once the container has been laid out
        binding.adContainer.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the swap run only once, on the first
                    // layout pass after the listener is registered.
                    binding.adContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.adContainer.removeAllViews()
                    binding.adContainer.addView(nativeAdView)
                    nativeAdView.setNativeAd(ad)
                }
            }
        )
        binding.adContainer.visibility = View.VISIBLE
    }
}
