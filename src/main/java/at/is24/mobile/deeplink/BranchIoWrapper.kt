/*
 * Starts a Branch session once the user gives consent for the Branch vendor, and turns Branch's
 * referring params into a deep link result. onStart waits up to 20 seconds in the activity's
 * lifecycle scope for a consent change, and startBranchSession then initialises Branch once per
 * wrapper with a BranchIoListener. The listener writes deepLinkResult, signals
 * deepLinkResultUpdate when a target was found, and completes branchIoInitFinishedContinuation
 * with true, false or a failure. Readers of deepLinkResult must wait for that continuation or the
 * update, since the callback sets it asynchronously.
 */
package at.is24.mobile.deeplink

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import at.is24.mobile.common.extensions.safeResume
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.DelayedDeepLinkProvider
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import com.airbnb.deeplinkdispatch.DeepLinkResult

import io.branch.referral.Branch
import io.branch.referral.BranchError

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONObject

class BranchIoWrapper (
    val tracking: UserInfoTrackingPreference,
    val deeplinkHandler: DeeplinkHandlerImpl,
): DelayedDeepLinkProvider {

    /**
     * Guards against a second init: getAndSet flips it to true on the first call only, and nothing
     * here resets it.
     */
    val branchSessionStarted = AtomicBoolean(false)

    fun startBranchSession(activity: Activity) {
        if (!branchSessionStarted.getAndSet(true)) {
            val uri = activity.intent?.data
            Logger.d("starting new Branch.IO session")
            Branch.sessionBuilder(activity).withCallback(BranchIoListener(
                wrapper = this,
                activity = activity,
            )).withData(uri).init()
        }
    }

    /**
     * Assigned from outside this class; the listener resumes it when init finishes, and does
     * nothing while it is null.
     */
    var branchIoInitFinishedContinuation: CancellableContinuation<Boolean>? = null
    var deepLinkResult: DeepLinkResult? = null

    /**
     * The value carries no data; each new Any() only signals that deepLinkResult now holds a found
     * target.
     */
    val deepLinkResultUpdate = MutableLiveData<Any>()

    private suspend fun consentGiven(): Boolean? {
        // drop(1) skips the value current at subscription, so this waits for the next consent
        // emission, and returns null if the flow completes first.
        return tracking.observeVendorConsent(Vendor.BranchIo).drop(1).firstOrNull()
    }

    private class BranchIoListener(
        private val wrapper: BranchIoWrapper,
        private val activity: Activity,
    ) : Branch.BranchReferralInitListener {

        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            Logger.i("branch.io init finished: ${wrapper.branchIoInitFinishedContinuation}, $error , $referringParams")
            // Cleared first so a result from an earlier init never survives a failed or empty one.
            wrapper.deepLinkResult = null

            if (error == null) {
                if (referringParams != null) {
                    handleReferringParamsAndContinue(referringParams)
                } else {
                    Logger.d("No branch.io referring params - ignoring")
                    wrapper.branchIoInitFinishedContinuation?.let { safeResume(it, false) }
                }
            } else if (error.errorCode == -117) {
                Logger.d("Branch.IO is disabled - ignoring")
                handleReferringParamsAndContinue(Branch.getInstance().latestReferringParams)
            } else if (error.errorCode == -118) {
                handleReferringParamsAndContinue(Branch.getInstance().latestReferringParams)
            } else {
                val throwable = IllegalStateException("Branch.IO initialized with an error: ${error.message}")
                Logger.e(throwable, "Branch.IO error: ${error.message}")
                // The isCompleted check keeps a second resume from throwing when the continuation
                // has already finished.
                wrapper.branchIoInitFinishedContinuation?.let { continuation ->
                    if (!continuation.isCompleted) {
                        continuation.resumeWith(Result.failure(throwable))
                    }
                }
            }
        }

        private fun handleReferringParamsAndContinue(referringParams: JSONObject) {
            // Candidate URLs are tried in this order; the sequence is lazy, so resolution stops at
            // the first successful result.
            val deepLinkResult: DeepLinkResult? = sequenceOf(
                if (referringParams.has("\$android_deeplink_path")) referringParams.getString("\$android_deeplink_path") else null,
                if (referringParams.has("\$deeplink_path")) referringParams.getString("\$deeplink_path") else null,
                if (referringParams.has("\$desktop_url")) referringParams.getString("\$desktop_url") else null,
                if (referringParams.has("\$canonical_url")) referringParams.getString("\$canonical_url") else null,
            ).filterNotNull().map {
                wrapper.deeplinkHandler.getDeepLinkResultForUrl(activity, it)
            }.firstOrNull {
                it.isSuccessful
            }

            wrapper.deepLinkResult = deepLinkResult
            if (deepLinkResult != null) {
                wrapper.deepLinkResultUpdate.value = Any()
                wrapper.branchIoInitFinishedContinuation?.let { safeResume(it, true) }
            } else {
                Logger.d("No branch.io deeplink target found")
                wrapper.branchIoInitFinishedContinuation?.let { safeResume(it, false) }
            }
        }
    }

    // Starts the Branch session once tracking consent arrives, giving up after the timeout
    fun onStart(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            val timeMs = 20_000L
            val consent = withTimeoutOrNull(timeMs) {
                consentGiven()
            }
            // consent is null on timeout or when the flow ends, and false when consent was
            // refused; only true starts the session.
            if (consent == true) {
                withContext(Dispatchers.Main) {
                    startBranchSession(activity)
                }
            } else {
                Logger.d("Not starting a Branch Session after $timeMs ms because consent=$consent")
            }
        }
    }

}
