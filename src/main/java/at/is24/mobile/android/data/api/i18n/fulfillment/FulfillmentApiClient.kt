/*
 * Wraps FulfillmentApi calls in ApiResult so callers get Success or Failure instead of exceptions.
 * Each method runs its call in a try block and turns a failed HTTP response into Failure when
 * ApiExceptionConverter returns an exception for it. Any thrown error is logged with a fixed
 * message and also converted into Failure. The three methods follow the same pattern and differ
 * only in the call they make and their message.
 */
package at.is24.mobile.android.data.api.i18n.fulfillment

import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult

import kotlin.Unit

import retrofit2.Response

class FulfillmentApiClient(val fulfillmentApi: FulfillmentApi, val apiExceptionConverter: ApiExceptionConverter) {

    suspend fun subscribeToPushNotifications(fulfillmentSubscribeRequest: FulfillmentSubscribeRequest): ApiResult<FulfillmentSubscribeResponse> {
        // The request's toString() is built into the message before the call, so the logged text
        // shows what was sent.
        val error = "could not subscribe to push notification: $fulfillmentSubscribeRequest"
        return try {
            val response = fulfillmentApi.subscribeToPushNotifications(fulfillmentSubscribeRequest)
            val rawResponse = response as? Response<*>
            // The status check only runs when the result is a Response. If it is not, the code
            // goes straight to Success.
            if (rawResponse != null && !rawResponse.isSuccessful) {
                // If the converter returns null for a failed response, nothing returns here and
                // the response still comes back as Success.
                apiExceptionConverter.convert(rawResponse)?.let {
                    return ApiResult.Failure(it)
                }
            }
            ApiResult.Success(response)
        } catch (e: Throwable) {
            Logger.e(Throwable(e), error)
            ApiResult.Failure(apiExceptionConverter.convert(error, e))
        }
    }


    suspend fun unsubscribeFromNotification(trustToken: String, fulfillmentId: String): ApiResult<Response<Unit>> {
        val error = "could not unsubscribe from notification"
        return try {
            val response = fulfillmentApi.unsubscribeFromNotification(trustToken, fulfillmentId)
            // A non-2xx status does not throw for Response<Unit>, so this is where HTTP errors get
            // turned into Failure.
            if (!response.isSuccessful) {
                apiExceptionConverter.convert(response)?.let {
                    return ApiResult.Failure(it)
                }
            }
            ApiResult.Success(response)
        } catch (e: Throwable) {
            Logger.e(Throwable(e), error)
            ApiResult.Failure(apiExceptionConverter.convert(error, e))
        }
    }

    suspend fun updatePushNotification(trustToken: String,
                                       fulfillmentId: String,
                                       fulfillmentSubscribeRequest: FulfillmentSubscribeRequest): ApiResult<Response<Unit>> {

        val error = "could not update Push Notification"
        return try {
            val response = fulfillmentApi.updatePushNotification(trustToken, fulfillmentId, fulfillmentSubscribeRequest)
            // Same handling as unsubscribe: a failed status becomes Failure only when the
            // converter returns an exception.
            if (!response.isSuccessful) {
                apiExceptionConverter.convert(response)?.let {
                    return ApiResult.Failure(it)
                }
            }
            ApiResult.Success(response)
        } catch (e: Throwable) {
            Logger.e(Throwable(e), error)
            ApiResult.Failure(apiExceptionConverter.convert(error, e))
        }
    }
}
