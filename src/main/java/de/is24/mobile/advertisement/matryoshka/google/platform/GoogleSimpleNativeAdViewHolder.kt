/*
 * Binds a simple Google native ad result to a view. Callers check canHandle, call setResult, then
 * read view(). handleAd inflates a NativeAdView once and reuses it afterwards. It caches a
 * NativeViewHolder of the view's children in a view tag, registers those children as the ad's
 * asset views, fills in the texts and logo, and then remembers the holder. clean clears the shown
 * content in place, while release forgets the holder so the next bind inflates a fresh view.
 */
package de.is24.mobile.advertisement.matryoshka.google.platform

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import at.is24.android.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbwz
import de.is24.mobile.advertisement.matryoshka.core.content.Result
import de.is24.mobile.advertisement.matryoshka.view.holder.ResultViewHolder

class GoogleSimpleNativeAdViewHolder(private val activity: FragmentActivity) : ResultViewHolder {

    /**
     * Null until the first successful bind and again after release; view() returns its view, and
     * handleAd reuses that view when it is set.
     */
    private var viewHolder: NativeViewHolder? = null

    @get:LayoutRes
    private val template: Int? = null

    /**
     * Each child view is looked up by id once, through the default arguments, so the inflated
     * layout is expected to contain all six ids.
     */
    data class NativeViewHolder(
        val view: View,
        val constraint: ConstraintLayout = view.findViewById(R.id.googleNativeAdConstraint),
        val headline: TextView = view.findViewById(R.id.googleNativeAdHeadLine),
        val body: TextView = view.findViewById(R.id.googleNativeAdBody),
        val image: MediaView = view.findViewById(R.id.googleNativeAdImage),
        val action: TextView = view.findViewById(R.id.googleNativeAdAction),
        val logo: ImageView = view.findViewById(R.id.googleNativeAdLogo)
    )

    /**
     * Clears the texts and the logo drawable but leaves the media view and the registered ad
     * untouched, so the same view can be bound again.
     */
    override fun clean() {
        viewHolder?.let {
            it.headline.text = null
            it.body.text = null
            it.action.text = null
            it.logo.setImageDrawable(null)
        }
    }

    override fun canHandle(result: Result): Boolean =
            result is GoogleSimpleNativeContent

    override fun setResult(result: Result) {
        // The cast assumes canHandle returned true; any other Result type throws
        // ClassCastException.
        handleAd(result as GoogleSimpleNativeContent)
    }

    private fun handleAd(result: GoogleSimpleNativeContent) {
        // nativeAd is typed Any, so a value that is not a NativeAd leaves both the holder and the
        // view unchanged.
        if (result.nativeAd is NativeAd) {

            // Reuses the previously bound view when there is one; otherwise it inflates the layout
            // without a parent and leaves attaching it to the caller.
            val nativeAdView: NativeAdView = viewHolder?.view as? NativeAdView
                    ?: LayoutInflater.from(activity).inflate(R.layout.google_native_unified_ad, null) as NativeAdView

            // the holder is cached on the ad view so a reused view keeps its holder
            nativeAdView.setTag(
                    R.id.googleNativeAdViewHolderTag,
                    nativeAdView.getTag(R.id.googleNativeAdViewHolderTag) ?: NativeViewHolder(nativeAdView)
            )

            (nativeAdView.getTag(R.id.googleNativeAdViewHolderTag) as NativeViewHolder).let { viewHolder ->

                @Suppress("NON_EXHAUSTIVE_WHEN")
                when (val template = template) {
                    is Int -> ConstraintSet().also {
                        it.clone(activity, template)
                        viewHolder.constraint.setConstraintSet(it)
                    }
                }

                // The asset views are assigned before setNativeAd, so the ad object knows which
                // children show its headline, media, body, action and icon.
                nativeAdView.headlineView = viewHolder.headline
                nativeAdView.mediaView = viewHolder.image
                nativeAdView.bodyView = viewHolder.body
                nativeAdView.callToActionView = viewHolder.action
                nativeAdView.iconView = viewHolder.logo
                nativeAdView.setNativeAd(result.nativeAd)

                viewHolder.headline.text = result.headline
                viewHolder.body.text = result.body
                viewHolder.action.text = result.callToAction

                val logo: NativeAd.Image? = result.logo
                // The logo is shown only when the cast logo's zzb value is non-null; otherwise
                // GONE takes the view out of the layout instead of leaving an empty gap.
                if ((logo as zzbwz?)?.zzb != null) {
                    viewHolder.logo.visibility = VISIBLE
                    viewHolder.logo.setImageDrawable((logo as zzbwz).zzb)
                } else {
                    viewHolder.logo.visibility = GONE
                }

                // Stored last, so view() and the next bind see the holder only once it is fully
                // populated.
                this.viewHolder = viewHolder
            }
        }
    }

    override fun view(): View? = viewHolder?.view

    /**
     * False makes the host view hide its ad label for this result.
     */
    override fun requireLabel(): Boolean = false

    override fun release() {
        // Dropping the holder forces the next handleAd to inflate a new NativeAdView.
        viewHolder = null
    }
}
