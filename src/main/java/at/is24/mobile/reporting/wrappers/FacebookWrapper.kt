/*
 * Keeps the Facebook SDK's auto-init, automatic app-event logging and advertiser-ID collection in
 * step with the user's stored consent for the Facebook vendor. Nothing happens until
 * watchVendorConsentAndEnableSdkEventually is called. From then on, every consent value is applied
 * inside the application scope.
 */
package at.is24.mobile.reporting.wrappers

import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import com.facebook.FacebookSdk

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FacebookWrapper @Inject constructor(
    private val tracking: UserInfoTrackingPreference,
    private val appScopeProvider: AppScopeProvider
) {
    /**
     * Each call starts another collection, so calling it twice applies every consent value twice.
     */
    fun watchVendorConsentAndEnableSdkEventually() {
        tracking.observeVendorConsent(Vendor.Facebook)
            .onEach { enabled ->
                Logger.i("VendorConsent: Facebook is now ${if (enabled) "enabled" else "disabled"}")
                try {
                    FacebookSdk.setAutoInitEnabled(enabled)
                    FacebookSdk.setAutoLogAppEventsEnabled(enabled)
                    FacebookSdk.setAdvertiserIDCollectionEnabled(enabled)
                    // Full initialization runs only on consent; a false value turns the three
                    // flags off but does nothing to undo an earlier fullyInitialize.
                    if (enabled) {
                        FacebookSdk.fullyInitialize()
                    }
                } catch (e: Exception) {
                    Logger.e(e, "could not set Facebook enabled to $enabled")
                }
            }
            .launchIn(appScopeProvider.applicationScope)
    }
}
