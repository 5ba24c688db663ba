/*
 * Stores a saved search through SearchServiceImpl and, on success, reports tracking events and
 * starts background work on the service's scope to persist and prefetch the search and to resync
 * the cache; on failure it logs and rethrows the error.
 */
package at.is24.mobile.android.services.impl

import at.is24.mobile.common.reporting.createWithCustomLabel
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.reporting.BaseExposeReportingData
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.exceptionOrNull
import at.is24.mobile.networking.api.valueOrThrowApiException
import kotlinx.coroutines.launch

class StoreSavedSearchCoroutine(
  private val impl: SearchServiceImpl,
  private val searchQuery: SearchQuery,
  private val reportingName: String,
) {
  suspend operator fun invoke(): SearchQuery {
    val storeSavedSearchResponse = impl.callCreateSavedSearch(searchQuery)
    return if (storeSavedSearchResponse is ApiResult.Success) {
      val cancellableSavedSearch = storeSavedSearchResponse.valueOrThrowApiException()
      Logger.d("storeSavedSearch: success $cancellableSavedSearch")

      // The labelled event is sent only when the stored search has at least one real estate type,
      // and the first one becomes the label.
      val selectedRealEstateType = cancellableSavedSearch.realEstateTypes.firstOrNull()
      selectedRealEstateType?.let {
        impl.reporting.trackEvent(
          createWithCustomLabel(BaseExposeReportingData.SAVE_SEARCH_DEFAULT, selectedRealEstateType, reportingName),
        )
      }
      impl.reporting.trackEvent(BaseExposeReportingData.SAVE_SEARCH_DEFAULT_FIREBASE)
      // Both launches return without waiting, so the stored search is returned before persistence
      // and resync finish.
      impl.scope.launch {
        impl.savedSearchesUseCase.storeSavedSearchAndPrefetch(cancellableSavedSearch)
      }
      impl.scope.launch { SyncCacheAfterStore(impl)() }
      cancellableSavedSearch
    } else {
      val throwable = storeSavedSearchResponse.exceptionOrNull()
      Logger.e(throwable, "storeSavedSearch failed: $throwable")
      throw throwable!!
    }
  }
}
