/*
 * Sends a listing fraud report in the background and publishes the outcome on a shared flow
 * instead of returning it. sendFraudMessage launches in its own scope, calls the API, reports via
 * FraudReporting, then emits Success, or Failure if any step throws. The flow keeps no replay, so
 * a collector must already be subscribed to see a result.
 */
package at.is24.mobile.api.fraud

import at.is24.mobile.common.api.ExposeApi
import at.is24.mobile.common.extensions.emptyToNull
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.log.Logger

import at.is24.mobile.coroutines.SafeCoroutineScope

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Suppress("TooGenericExceptionCaught")
public class FraudService(
    public val exposeApi: ExposeApi,
    public val reporting: FraudReporting,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    public val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher, "FraudService") { e ->
        Logger.e(e, "Error in background coroutine")
    }

    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never suspends or fails; a slow
     * collector sees only the newest result.
     */
    public val sendFraudRequestResult = MutableSharedFlow<SendFraudRequestResult>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    public fun sendFraudMessage(exposeId: String, fraudType: String, email: String, description: String) {
        scope.launch {
            val fraudRequest = ExposeApi.FraudRequest(
                exposeId,
                fraudType,
                email.emptyToNull(),
                description.emptyToNull(),
            )

            try {
                exposeApi.sendFraudMessage(fraudRequest)
                reporting.trackFraudRequestSend(fraudType)
                sendFraudRequestResult.tryEmit(SendFraudRequestResult.Success)
            } catch (e: Exception) {
                Logger.e(e, "could not send fraud message")
                sendFraudRequestResult.tryEmit(SendFraudRequestResult.Failure)
            }
        }
    }
}
