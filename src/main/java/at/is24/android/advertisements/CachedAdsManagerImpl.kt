/*
 * Fetches Google ads through an injected AdLoadingDriver and keeps successful results per model in
 * an in-memory map. Every entry point first asks the tracking preference for Google Ads consent,
 * and each refusal is reported as ADS_NO_CONSENT. preload clears the map and starts background
 * fetches whose callbacks fill it. fetchFromView and its suspending wrapper fetch answer from the
 * map when they can, otherwise call the driver and store the result. The map has no lock, so its
 * users depend on the driver's callbacks and the callers sharing one thread.
 */
package at.is24.android.advertisements

import android.content.Context

import androidx.fragment.app.FragmentActivity

import at.is24.android.advertisements.models.AdModel
import at.is24.android.advertisements.models.AdRequest
import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.GoogleModel
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.ReportingService
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches ads through the [AdLoadingDriver] once Google Ads has consent and keeps each model's
 * successful state. Google Mobile Ads is a service that is not rebuilt, so the driver is [NoopAdsDriver].
 */
class CachedAdsManagerImpl(
  private val trackingPreference: UserInfoTrackingPreference,
  private val reportingService: ReportingService,
  private val trackingMirror: TrackingMirror,
  private val driver: AdLoadingDriver = NoopAdsDriver,
) : CachedAdsManager {

  /**
   * Keyed by model and holding only FetchState.Success values, filled through storeInCache.
   */
  private val cache = LinkedHashMap<AdModel, FetchState>()

  /**
   * One shared options object is passed to every driver call, so requests never differ between
   * models.
   */
  private object Options : AdLoadingDriver.Options

  override fun configureWithActivity(activity: FragmentActivity) {
    driver.setupOnce(activity)
  }

  override fun preload(activity: FragmentActivity, ads: List<GoogleModel>) {
    // Cleared before the consent check, so revoking consent also drops ads fetched earlier.
    cache.clear()
    if (!hasConsent()) return
    ads.forEach { model -> driver.fetch(activity, model, Options) { state -> storeInCache(model, state) } }
  }

  /**
   * The model is not used: every request is built from the same Options.
   */
  override fun buildRequest(model: GoogleModel): AdRequest = driver.createRequest(Options)

  /**
   * Suspends until fetchFromView reports a state, whether cached, NotLoaded or fresh from the
   * driver.
   */
  override suspend fun fetch(context: Context, model: GoogleModel): FetchState =
    suspendCancellableCoroutine { continuation -> fetchFromView(context, model) { continuation.resume(it) } }

  override fun fetchFromView(context: Context, model: GoogleModel, onResult: (FetchState) -> Unit) {
    val cached = cache[model]
    when {
      // Consent is checked before the map, so a cached success is not served once consent is gone.
      !hasConsent() -> onResult(FetchState.NotLoaded)
      cached != null -> onResult(cached)
      else -> driver.fetch(context, model, Options) { state ->
        storeInCache(model, state)
        onResult(state)
      }
    }
  }

  /** Only successes are kept, so a model that failed is fetched again next time. */
  fun storeInCache(model: AdModel, state: FetchState) {
    Logger.i("adsManager: ${state::class.java.simpleName} for $model")
    if (state is FetchState.Success) cache[model] = state
  }

  private fun hasConsent(): Boolean {
    val enabled = trackingPreference.enabled(Vendor.GoogleAds)
    if (!enabled) {
      reportingService.trackEvent(AdReportingEvents.ADS_NO_CONSENT)
    }
    return enabled
  }
}
