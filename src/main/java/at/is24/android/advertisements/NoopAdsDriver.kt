/*
 * Implements the ad-loading driver contract without loading any ads. Setup and request creation
 * only write log lines, and createRequest always returns the single NoopAdRequest marker. fetch
 * reports FetchState.NotLoaded through the callback.
 */
package at.is24.android.advertisements

import android.content.Context

import androidx.fragment.app.FragmentActivity

import at.is24.android.advertisements.models.AdRequest
import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.GoogleModel
import at.is24.mobile.log.Logger

/**
 * Driver that loads no ads and reports every fetch as not loaded.
 */
object NoopAdsDriver : AdLoadingDriver {

    override fun setupOnce(activity: FragmentActivity) {
        Logger.i("NoopAdsDriver initializes for context: $activity")
    }

    override fun createRequest(options: AdLoadingDriver.Options): AdRequest {
        Logger.i("NoopAdsDriver initializes for context: $options")
        return NoopAdRequest
    }

    override fun fetch(context: Context, model: GoogleModel, options: AdLoadingDriver.Options, callback: (FetchState) -> Unit) {
        Logger.i("NoopAdsDriver loads no ads. Ad: $model")
        // The callback runs before fetch returns, on the caller's thread, so callers get NotLoaded
        // at once.
        callback(FetchState.NotLoaded)
    }

    /** marker */
    internal object NoopAdRequest : AdRequest
}
