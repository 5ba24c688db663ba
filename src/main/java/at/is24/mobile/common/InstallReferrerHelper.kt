/*
 * Records a first app install. trackFirstInstall subscribes the Firebase client to three topics,
 * then opens an install-referrer connection on the background dispatcher. The connection's
 * listener resumes a suspended coroutine with a Boolean, and that Boolean is returned.
 */
package at.is24.mobile.common

import android.content.Context
import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.FirebaseTopic
import at.is24.mobile.reporting.wrappers.AdjustWrapper
import com.android.installreferrer.api.InstallReferrerClient
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class InstallReferrerHelper @Inject constructor(
    val firebaseClient: FirebaseClientImpl,
    val adjustWrapper: AdjustWrapper,
    val reporting: Reporting,
    val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

    /**
     * @return whether the install referrer was fetched, false on error
     */
    suspend fun trackFirstInstall(
        context: Context,
    ): Boolean = try {
        // The subscriptions run before the referrer fetch, so an exception from one of them skips
        // the fetch and the method returns false.
        firebaseClient.subscribeToTopic(FirebaseTopic.APP_NEVER_STARTED)
        firebaseClient.subscribeToTopic(FirebaseTopic.HAS_NO_FULFILLMENT)
        firebaseClient.subscribeToTopic(FirebaseTopic.HAS_NO_SHORTLIST)
        trackWithReferrer(context)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still cancels; without this clause
        // the Exception catch below would swallow it and return false.
        throw e
    } catch (e: Exception) {
        // Any other exception from subscribing or fetching is logged here instead of reaching the
        // caller.
        Logger.facade.e(e, "Exception in InstallReferrerHelper")
        false
    }

    private suspend fun trackWithReferrer(context: Context) =
        withContext(backgroundDispatcherProvider.backgroundDispatcher) {

            // A new client is built on each call and handed to the listener together with the
            // continuation and this helper.
            val referrerClient = InstallReferrerClient.newBuilder(context)
                .build()

            // Suspends until the continuation handed to the listener is resumed; that Boolean
            // becomes the result.
            suspendCancellableCoroutine<Boolean> { continuation ->
                referrerClient.startConnection(
                    InstallReferrerListener(
                        this@InstallReferrerHelper,
                        referrerClient,
                        context,
                        continuation,
                    ),
                )
            }.also { referrerFound ->
                Logger.facade.d("referrer fetch success: $referrerFound")
            }
        }
}
