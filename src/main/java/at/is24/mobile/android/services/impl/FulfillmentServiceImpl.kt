package at.is24.mobile.android.services.impl

import at.is24.mobile.android.data.api.i18n.fulfillment.FulfillmentApiClient
import at.is24.mobile.android.data.api.i18n.fulfillment.FulfillmentSubscribeRequest
import at.is24.mobile.android.data.api.i18n.fulfillment.FulfillmentSubscribeResponse
import at.is24.mobile.android.data.api.i18n.fulfillment.SearchQueryToFulfillmentSubscribeRequestConverter
import at.is24.mobile.android.services.FulfillmentService
import at.is24.mobile.common.extensions.ifEmpty
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiResult
import kotlin.coroutines.cancellation.CancellationException

internal class FulfillmentServiceImpl(
    private val fulfillmentApi: FulfillmentApiClient,
    private val subscribeRequestConverter: SearchQueryToFulfillmentSubscribeRequestConverter,
    private val preferencesService: PreferencesService,
    private val pushRegistrationService: PushRegistrationService
) : FulfillmentService {

    override suspend fun createLastSearch(query: SearchQuery): SearchQuery {
        val lastSearchId = preferencesService.lastSearchFulfillmentId
        Logger.d("creating last search fulfillment ($lastSearchId) for $query")
        if (lastSearchId.isNullOrEmpty()) {
            subscribeToLastSearchNotifications(query, true)
        } else {
            updateLastSearchSubscription(lastSearchId, query)
        }
        // The id is read back from preferences rather than taken from the subscribe result. If
        // creation failed, this is still the old null or empty value; after an update it is
        // unchanged.
        return query.copy(lastSearchFulfillmentId = preferencesService.lastSearchFulfillmentId)
    }

    /**
     * A duplicate search gets no device-id retry: isRetry is the inverse of isDuplicate, so only a
     * new search may refresh the push token and try once more.
     */
    override suspend fun createSavedSearch(query: SearchQuery, isDuplicate: Boolean) =
        createSavedSearchWithRetryOnFailure(query, !isDuplicate)

    /**
     * The search dsl is posted to fulfillment,
     * returns: the fulfillment id of the search.
     *
     * on CONFLICT the fulfillment id of the already existing search is extracted from the error body.
     * if the server reports an unknown device id and a retry is allowed,
     * the push token is refreshed and the subscription is retried once.
     */
    private tailrec suspend fun createSavedSearchWithRetryOnFailure(query: SearchQuery, isRetry: Boolean): String? {
        try {
            return subscribeToPushNotifications(query)
        } catch (apiException: ApiException) {
            val errorCode = apiException.responseCode
            if (errorCode == 409) { // CONFLICT
                Logger.w(apiException, "Server sent CONFLICT, perhaps similar Search exists already")
                // If the id cannot be extracted, the original 409 exception is rethrown unchanged
                // so callers still see the CONFLICT code.
                val errorBody = apiException.responseErrorBody ?: run {
                    Logger.e("could not get response body - rethrowing")
                    throw apiException
                }
                val match = DUPLICATE_FULFILMENT_REGEX.find(errorBody) ?: run {
                    Logger.e("could not find regex in response body - rethrowing")
                    throw apiException
                }
                // Group 2 is the hex run after "_id" and its non-hex separators. For a body
                // containing "_id":"ab12", group 1 spans the quote, colon and quote, and group 2
                // is "ab12".
                val fulfilmentId = match.groups[2]?.value ?: run {
                    Logger.e("could not extract fulfilment id - rethrowing")
                    throw apiException
                }
                Logger.i("extracted fulfilment id from error response: $fulfilmentId")
                return fulfilmentId

            } else if (errorCode == 400) { // BAD REQUEST
                if (isRetry && apiExceptionIndicatesThatDeviceIdWasUnknown(apiException)) {
                    Logger.w(apiException, "server returned unknown is24DeviceId error - force FCM token refresh & retry")
                    pushRegistrationService.updatePushToken(true)
                    // Passing false stops the recursion, so there is at most one token refresh and
                    // one retry per call. A second unknown-device 400 is thrown to the caller.
                    return createSavedSearchWithRetryOnFailure(query, false)

                } else {
                    throw apiException
                }

            } else {
                Logger.e(apiException)
                throw apiException
            }
        }
    }

    override suspend fun deleteSavedSearch(fulfillmentId: String) {
        unsubscribeFromPushNotifications(fulfillmentId)
    }

    /**
     * returns whether the exception indicates that the is24DeviceId was unknown to the server,
     * e.g. so that the push token should be refreshed.
     */
    private fun apiExceptionIndicatesThatDeviceIdWasUnknown(e: ApiException): Boolean {
        // A missing body counts as empty and never matches, so the result is false.
        val errorBody = e.responseErrorBody ?: ""
        return DEVICE_ID_NOT_FOUND_ERROR_RESPONSE.containsMatchIn(errorBody)
    }

    private fun saveHashedDeviceIdTrustToken(hashedDeviceIdTrustToken: String) {
        Logger.d("saved new trust token for fulfillment")
        preferencesService.saveHashedDeviceIdTrustToken(hashedDeviceIdTrustToken)
    }

    private tailrec suspend fun subscribeToLastSearchNotifications(
        query: SearchQuery,
        isRetryAfterFailure: Boolean
    ): String? {
        Logger.d("subscribeToLastSearchNotifications")
        val subscribeRequest = subscribeRequestConverter.convert(
            query = query,
            is24DeviceId = pushRegistrationService.pushServiceDeviceId(),
            labelX = "latestsearch"
        )
        return when (val result = fulfillmentApi.subscribeToPushNotifications(subscribeRequest)) {
            is ApiResult.Success -> {
                val response = result.value
                // The trust token is stored before the id because later updates and unsubscribes
                // require it.
                saveHashedDeviceIdTrustToken(response.trustToken)
                preferencesService.lastSearchFulfillmentId = response.fulfillmentId
                response.fulfillmentId
            }
            is ApiResult.Failure<FulfillmentSubscribeResponse> -> {
                // A retry happens only on the first attempt, and only when the error body names an
                // unknown device id. Every other failure yields null instead of an exception.
                if (!isRetryAfterFailure ||
                    !apiExceptionIndicatesThatDeviceIdWasUnknown(result.exception)
                ) {
                    Logger.e(result.exception, "could not create last search fulfillment subscription")
                    null
                } else {
                    Logger.w(result.exception, "server returned unknown is24DeviceId error - force FCM token refresh & retry")
                    pushRegistrationService.updatePushToken(true)
                    subscribeToLastSearchNotifications(query, false)
                }
            }
        }
    }


    /**
     * creates a new fulfillment-subscription with the fulfillment-api.
     * @param query the search to monitor for matches.
     * @return the fulfillmentId
     * or throw ApiException when something goes wrong
     */
    private suspend fun subscribeToPushNotifications(query: SearchQuery): String {
        val subscribeRequest = subscribeRequestConverter.convert(
            is24DeviceId = pushRegistrationService.pushServiceDeviceId(),
            query = query
        )
        Logger.i("subscribeToPushNotifications: ${subscribeRequest.title} $subscribeRequest")
        return when (val result = fulfillmentApi.subscribeToPushNotifications(subscribeRequest)) {
            is ApiResult.Success -> {
                val subscribeResponse = result.value
                saveHashedDeviceIdTrustToken(subscribeResponse.trustToken)
                subscribeResponse.fulfillmentId
            }

            is ApiResult.Failure<FulfillmentSubscribeResponse> -> {
                // Throwing lets createSavedSearchWithRetryOnFailure branch on the response code.
                throw result.exception
            }
        }
    }

    /**
     * removes a fulfillment-subscription from the fulfillment api.
     * @param fulfillmentId the fulfillment id of the search.
     * @throws ApiException if the unsubscription was not successful.
     */
    private suspend fun unsubscribeFromPushNotifications(
        fulfillmentId: String
    ) {
        // This throws when no trust token has been stored, even for the last-search id, because it
        // runs before the comparison below.
        val trustToken = preferencesService.hashedDeviceIdTrustToken
            ?: throw IllegalStateException("hashedDeviceIdTrustToken is null")

        // The last-search subscription is never removed here. The call returns normally without
        // contacting the API.
        if (fulfillmentId == preferencesService.lastSearchFulfillmentId) {
            // unsubscribing the last-search subscription is deactivated
            Logger.w("unsubscribeFromPushNotifications from lastSearchFulfillmentId == $fulfillmentId is deactivated currently")
        } else {
            when (val result = fulfillmentApi.unsubscribeFromNotification(
                trustToken,
                fulfillmentId
            )
            ) {
                is ApiResult.Success -> {
                    Logger.i("unsubscribeFromPushNotifications '$fulfillmentId' success")
                }
                is ApiResult.Failure -> {
                    Logger.e(result.exception, "unsubscribeFromPushNotifications $fulfillmentId failed")
                    throw result.exception
                }
            }
        }
    }

    /**
     * updates an existing push notification with the fulfillment api.
     * @param query the new search query to be replaced
     * @param fulfillmentId the fulfillment id of the existing search.
     */
    private suspend fun updateLastSearchSubscription(
        fulfillmentId: String,
        query: SearchQuery
    ) {
        // An empty savedSearchName falls back to the title parsed from the query. No device id is
        // sent, because the subscription already exists.
        val subReq = subscribeRequestConverter.run {
            FulfillmentSubscribeRequest.create(
                title = query.savedSearchName.ifEmpty { parseTitle(query) },
                label = parseLabel(query),
                filter = parseFilter(query)
            )
        }

        // A missing trust token is not caught here, so createLastSearch can throw
        // IllegalStateException.
        val trustToken = preferencesService.hashedDeviceIdTrustToken
            ?: throw IllegalStateException("hashedDeviceIdTrustToken is null")
        when (
            val result = fulfillmentApi.updatePushNotification(
                hashedDeviceIdTrustToken = trustToken,
                fulfillmentId = fulfillmentId,
                subscribeRequest = subReq
            )
        ) {
            is ApiResult.Success -> {
                Logger.d("updateLastSearchSubscription successful for fulfillmentId $fulfillmentId")
            }
            is ApiResult.Failure -> {
                val errorCode = result.exception.responseCode
                if (errorCode == 404) {
                    Logger.w("LastSearchSubscription was not found for update, creating it instead")
                    // subscribeToLastSearchNotifications reports API failures as null rather than
                    // throwing. This catch only covers other exceptions; cancellation is
                    // rethrown and anything else is logged.
                    try {
                        subscribeToLastSearchNotifications(query, true)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Logger.e("could not update last search fulfillment subscription")
                    }
                } else {
                    Logger.e(result.exception, "could not update push notification for '$fulfillmentId'")
                }
            }
        }
    }

    companion object {
        /**
         * This matches bodies like "is24DeviceId 3f2a-01 not found": lowercase hex digits and
         * hyphens only.
         */
        private val DEVICE_ID_NOT_FOUND_ERROR_RESPONSE = """is24DeviceId [a-f\-0-9]+ not found""".toRegex()

        /**
         * this is a brittle regex to find the relevant part of the response in case that
         * the fulfillment api signalled CONFLICT (code 409)
         */
        private val DUPLICATE_FULFILMENT_REGEX = "_id([^a-f0-9])+([a-f0-9]+)".toRegex()
    }
}
