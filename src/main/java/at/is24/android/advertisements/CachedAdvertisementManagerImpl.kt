/*
 * Wraps the ad Manager with a consent gate and an in-memory cache of successful results, keyed by
 * Model. preload clears the cache and refills it by fetching each model. fetch answers from the
 * cache when it can; otherwise it asks the Manager and caches any Success it gets back. Both give
 * up when GoogleAds consent is missing or the Manager lacks an owner or repository, and fetch then
 * reports NotLoaded.
 */
package at.is24.android.advertisements

import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.TrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import de.is24.mobile.advertisement.matryoshka.core.Manager
import de.is24.mobile.advertisement.matryoshka.core.model.FetchState
import de.is24.mobile.advertisement.matryoshka.core.model.Model
import java.util.LinkedHashMap
import javax.inject.Provider

class CachedAdvertisementManagerImpl(
  private val trackingPreference: TrackingPreference,
  private val adManagerProvider: Provider<Manager>,
) : CachedAdvertisementManager {
  /**
   * Lazy, so the Provider is asked for a Manager only when a call that already passed the consent
   * check first needs it.
   */
  private val adManager by lazy { adManagerProvider.get() }

  override fun fetch(
    model: Model,
    callback: (FetchState) -> Unit,
  ) {

    if (trackingPreference.enabled(Vendor.GoogleAds)) {
      if (!cache.contains(model)) {
        when (adManager.owner == null || adManager.repository == null) {
          true -> {
            Logger.e(IllegalStateException("owner or repository is null! Call BaseAdvertisements.init for EACH activity which uses ads"))
            callback(FetchState.NotLoaded)
          }
          else -> {
            adManager.fetch(model) { state ->
              Logger.i(
                "adManager fetch: " + state::class.java.simpleName + " for " + model + " "
              )

              // The caller gets the state before it is cached, and every fetched state reaches the
              // callback even though only Success is stored.
              callback(state)

              storeInCache(model, state)
            }
          }
        }
      } else {
        // Non-null because contains was just checked and only Success states are ever stored.
        val fetchState = cache[model]!!
        callback(fetchState)
        Logger.i("adManager returns from cache: " + fetchState)
      }
    } else {
      Logger.i("tried to fetch ads although no consent for GoogleAdvertising is given")
      callback(FetchState.NotLoaded)
    }
  }

  override fun preload(adModel: List<Model>) {
    // The cache is cleared before the consent check, so preloading without consent still drops
    // previously cached ads.
    cache.clear()
    if (!trackingPreference.enabled(Vendor.GoogleAds)) {
      Logger.i("tried to preload ads although no consent for GoogleAdvertising is given")
      return
    }
    if (adManager.owner == null || adManager.repository == null) {
      Logger.e(IllegalStateException("owner or repository is null! Call BaseAdvertisements.init for EACH activity which uses ads"))
      return
    }
    Logger.i("adManager preload: ${adModel.size} items ")
    adModel.forEach { model: Model ->
      adManager.fetch(model) { state ->
        storeInCache(model, state)
      }
    }
  }

  private fun storeInCache(
    model: Model,
    state: FetchState,
  ) {
    Logger.i(
      "adManager preload: " + state::class.java.simpleName + " for " + model + " "
    )

    if (state is FetchState.Success) {
      cache[model] = state
    }
  }

  private val cache = LinkedHashMap<Model, FetchState>()
}
