package at.is24.mobile.search.services

import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.reporting.BaseExposeReportingData
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.exceptionOrNull
import at.is24.mobile.networking.api.valueOrThrowApiException
import kotlinx.coroutines.launch

internal suspend fun SearchServiceImpl.storeSavedSearchBody(
    searchQuery: SearchQuery,
    reportingName: String,
): SearchQuery {
    return when (val result = callCreateSavedSearch(searchQuery)) {
        is ApiResult.Success -> {
            val returnedQuery = result.valueOrThrowApiException()
            Logger.d("storeSavedSearch: success $returnedQuery")

            // analytics; the event's mandatory event_parameter_1 is the saved search's channel, as its delete event names it
            returnedQuery.realEstateTypes.firstOrNull()?.let { retType ->
                reporting.trackEvent(BaseExposeReportingData.SAVE_SEARCH_DEFAULT.copy(pageTitle = "${retType.getReportingParameterName()}/${BaseExposeReportingData.SAVE_SEARCH_DEFAULT.pageTitle}", label = reportingName, parameter1 = "app_notification"))
            }
            reporting.trackEvent(BaseExposeReportingData.SAVE_SEARCH_DEFAULT_FIREBASE)

            // Both follow-ups run in scope, so the query returns without waiting for them or their
            // failures.
            // Marks the new saved search as executed now, without a hit count.
            scope.launch {
                newHitsRepository.markExecutedNow(returnedQuery, null)
            }

            // Passing false refreshes the cache without fetching the latest search.
            scope.launch {
                syncCache(false)
            }

            returnedQuery
        }

        else -> {
            // Every non-success result must carry an exception, because it is rethrown to the
            // caller.
            val apiException = result.exceptionOrNull()
            Logger.e(apiException, "storeSavedSearch failed: $apiException")
            // intentionally re-throw
            throw apiException!!
        }
    }
}
