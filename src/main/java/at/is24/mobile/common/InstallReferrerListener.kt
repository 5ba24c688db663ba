/*
 * Turns the install referrer client's callback API into a single Boolean for a suspended caller.
 * It is registered as the client's state listener. When setup succeeds it reads and logs the
 * referrer, then ends the connection and resumes the continuation at most once.
 */
package at.is24.mobile.common

import android.content.Context
import at.is24.mobile.log.Logger
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Answers [InstallReferrerHelper.trackFirstInstall]'s connection: true once the referrer was read,
 * false when the store service is missing, fails or disconnects first. The connection is closed
 * after the answer.
 */
internal class InstallReferrerListener(
    private val helper: InstallReferrerHelper,
    private val referrerClient: InstallReferrerClient,
    private val context: Context,
    private val continuation: CancellableContinuation<Boolean>,
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // The && short-circuits, so the referrer is read only for an OK response. Any other code
        // gives false without calling the client.
        val found = responseCode == InstallReferrerClient.InstallReferrerResponse.OK && try {
            val referrer = referrerClient.installReferrer.installReferrer
            Logger.facade.d("install referrer of ${context.packageName}: $referrer")
            true
        } catch (e: Exception) {
            Logger.facade.e(e, "Exception in ${helper.javaClass.simpleName}")
            false
        }
        // Closed on every path before resuming, so the caller never continues with the connection
        // still open.
        referrerClient.endConnection()
        // isActive skips the resume when the caller was cancelled, or when a disconnect already
        // answered.
        if (continuation.isActive) continuation.resume(found)
    }

    override fun onInstallReferrerServiceDisconnected() {
        referrerClient.endConnection()
        if (continuation.isActive) continuation.resume(false)
    }
}
