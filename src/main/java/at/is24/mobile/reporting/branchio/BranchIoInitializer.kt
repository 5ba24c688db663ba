/*
 * Starts Branch.IO when the application starts and keeps its tracking switch in line with the
 * user's Branch.IO vendor consent. The init block subscribes to consent changes on the application
 * scope. Each later change turns Branch tracking off without consent and on with it.
 */
package at.is24.mobile.reporting.branchio

import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.lifecycle.ApplicationLifecycleCallbackNormalImportance
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import io.branch.referral.Branch

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class BranchIoInitializer(
    private val appVersion: ApplicationVersionProvider,
    appScopeProvider: AppScopeProvider,
    tracking: UserInfoTrackingPreference
) : ApplicationLifecycleCallbackNormalImportance() {

    init {
        Logger.d("listening for Branch.IO tracking preference changes")
        tracking.observeVendorConsent(Vendor.BranchIo)
            .drop(1)
            .onEach { hasConsent ->
                val branchInstance = Branch.getInstance()
                // If Branch has not been created yet, the change is logged as a warning and is not
                // applied.
                if (branchInstance == null) {
                    Logger.facade.w(IllegalStateException("Wanted to enabled Branch.IO but instance is not ready yet"))
                } else {
                    branchInstance.disableTracking(!hasConsent)
                }
            }
            .launchIn(appScopeProvider.applicationScope)
    }

    val shouldOnlyRunInForeground: Boolean = false

    override fun onApplicationStarted(application: RequesterApplication) {
        Logger.d("Enabling Branch.IO")
        Branch.getAutoInstance(application)
    }
}
