/*
 * Loads ads for a request, first asking the Amazon DTB SDK for a bid when the request's Google
 * model lists the 300x250 size and the user allows the Amazon Ads vendor, and otherwise going
 * straight to the wrapped loader. On an Amazon success, the bid's key-values are written into a
 * Google native request's targeting before the delegate loads it. On an Amazon failure, the
 * delegate loads the request unchanged. Each loading path forwards the delegate's non-null content
 * into one LiveData, which load returns at once.
 */
package at.is24.android.advertisements

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.TrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import com.amazon.aps.shared.APSAnalytics
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.amazon.device.ads.DtbLog
import com.amazon.device.ads.DtbSharedPreferences

import de.is24.mobile.advertisement.matryoshka.core.Size
import de.is24.mobile.advertisement.matryoshka.core.content.Content
import de.is24.mobile.advertisement.matryoshka.core.request.Request
import de.is24.mobile.advertisement.matryoshka.core.request.RequestLoader
import de.is24.mobile.advertisement.matryoshka.google.GoogleModel
import de.is24.mobile.advertisement.matryoshka.google.platform.GoogleNativeRequest

class ScoutAtRequestLoader(
    private val activity: FragmentActivity,
    private val delegateLoader: RequestLoader,
    private val trackingPreference: TrackingPreference,
) : RequestLoader {

    private companion object {
        /**
         * The Amazon path is taken only when the model's sizes contain a size equal to this one.
         */
        private val AMAZON_SIZE = Size(300, 250)
    }

    override fun load(request: Request): LiveData<Content> {
        // This is returned empty; content arrives later through postValue from delegate observers,
        // so callers must observe it rather than read its value.
        val liveData = MutableLiveData<Content>()

        try {
            // The cast throws when the model is not a GoogleModel; the catch only logs it, and the
            // returned LiveData then never receives content.
            if (
                (request.model as GoogleModel).sizes.contains(AMAZON_SIZE) &&
                trackingPreference.enabled(Vendor.AmazonAds)
            ) {
                loadAmazonAds(request, liveData)
            } else {
                fallbackToDelegate(request, liveData)
            }
        } catch (e: Exception) {
            Logger.e(e, "could not load ads")
        }

        return liveData
    }

    private fun fallbackToDelegate(
        request: Request,
        data: MutableLiveData<Content>,
    ) {
        // The activity is the lifecycle owner, so content is delivered only while it is started
        // and the observer is dropped when it is destroyed; null content is skipped.
        delegateLoader.load(request).observe(activity) {
            if (it != null) {
                data.postValue(it)
            }
        }
    }

    private fun loadAmazonAds(request: Request, result: MutableLiveData<Content>) {
        val dtbAdLoader = DTBAdRequest(activity)

        // A single 300x250 slot is requested, matching AMAZON_SIZE, so a bid only ever comes for
        // that size.
        val dtbAdSizes = arrayOf(DTBAdSize(300, 250, "YOUR_AMAZON_SLOT_UUID"))
        dtbAdLoader.setSizes(*dtbAdSizes)

        dtbAdLoader.loadAd(
            object : DTBAdCallback {
                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    // add Amazon ad params Google request
                    if (request is GoogleNativeRequest) {
                        val amazonParams = HashMap<String, List<String>>()
                        try {
                            if (!dtbAdResponse.isVideo) {
                                val size = dtbAdResponse.pricepoints.size

                                // With an empty pricepoints map, only the kvpDictionary entries
                                // are added.
                                if (size > 0) {
                                    amazonParams["amzn_b"] = listOf(dtbAdResponse.bidId)
                                    amazonParams[if (dtbAdResponse.isVideo) "amzn_vid" else "amzn_b"] =
                                        listOf(dtbAdResponse.bidId)
                                    amazonParams["amzn_h"] =
                                        listOf(DtbSharedPreferences.getInstance().aaxHostname)

                                    // Only the first key in the map's iteration order supplies
                                    // price points.
                                    val key = ArrayList(dtbAdResponse.pricepoints.keys)[0]
                                    val dtbPricePoints = dtbAdResponse.pricepoints[key]!!
                                    for (dtbPricePoint in dtbPricePoints) {
                                        val pricepointBucket = dtbPricePoint.pricePoint
                                        amazonParams["amznslots"] = listOf(pricepointBucket)
                                    }
                                }

                                // The kvpDictionary entries are added last, so they replace any
                                // same-named keys set above.
                                amazonParams.putAll(dtbAdResponse.kvpDictionary)
                            }
                        } catch (e: RuntimeException) {
                            val errorMessage = "Fail to execute getDefaultDisplayAdsRequestCustomParams method"
                            DtbLog.error("DTBAdResponse", errorMessage)
                            APSAnalytics.logEvent(
                                2,
                                1,
                                errorMessage,
                                e,
                            )
                        }
                        // The entries are written before the delegate load below, so the request
                        // it sends carries them.
                        for (entry in amazonParams.entries) {
                            val builder = request.request
                            val value = entry.value
                            // custom targeting values are sent comma-separated
                            if (value != null) {
                                builder.zza.zze.putString(entry.key, TextUtils.join(",", value))
                            }
                        }
                    }

                    delegateLoader.load(request).observe(activity) {
                        if (it != null) {
                            result.postValue(it)
                        }
                    }
                }

                // Without an Amazon bid, the same delegate fallback runs, so an ad can still be
                // shown.
                override fun onFailure(error: AdError) {
                    delegateLoader.load(request).observe(activity) {
                        if (it != null) {
                            result.postValue(it)
                        }
                    }
                }
            },
        )
    }
}
