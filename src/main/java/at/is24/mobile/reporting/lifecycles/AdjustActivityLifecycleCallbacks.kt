/*
 * Forwards activity pause and resume events to the Adjust instance inside the wrapper, but only
 * while its tracking preference reports consent for Vendor.Adjust. The other lifecycle callbacks
 * are left empty.
 */
package at.is24.mobile.reporting.lifecycles

import android.app.Activity
import android.app.Application
import android.os.Bundle

import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.reporting.wrappers.AdjustWrapper

class AdjustActivityLifecycleCallbacks(
    private val adjustWrapper: AdjustWrapper
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(
        activity: Activity
    ) {
        // Consent is checked again on each event rather than once at registration, so granting or
        // withdrawing it takes effect at the next pause or resume; pause and resume are gated
        // independently of each other.
        if (adjustWrapper.tracking.enabled(Vendor.Adjust)) {
            adjustWrapper.instance.onPause()
        }
    }

    override fun onActivityResumed(
        activity: Activity
    ) {
        if (adjustWrapper.tracking.enabled(Vendor.Adjust)) {
            adjustWrapper.instance.onResume()
        }
    }

    // region unused

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }
    // endregion
}
