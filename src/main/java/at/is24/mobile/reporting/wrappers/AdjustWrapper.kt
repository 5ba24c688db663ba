/*
 * Ties the Adjust SDK to the user's stored consent for the Adjust vendor, and builds the
 * configured SDK instance. AdjustWrapper subscribes to the consent flow in the application scope
 * as soon as it is constructed. Each value it receives switches the instance on or off and then
 * reports matching third-party-sharing options. The instance comes lazily from
 * AdjustInstanceProvider, so the provider is not asked for it before the first access to instance.
 * createConfiguredAdjustInstance sets up the default instance and fills General.partnerIdInternal
 * after onCreate.
 */
package at.is24.mobile.reporting.wrappers

import android.app.Application

import at.is24.mobile.config.adjust.AdjustTokenMapping as EventTokenMapping
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.adjust.AdjustInstanceProvider
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.AdjustThirdPartySharing
import com.adjust.sdk.LogLevel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AdjustWrapper @Inject constructor(
    internal val application: Application,
    val tracking: UserInfoTrackingPreference,
    val tokenMapping: Set<@JvmSuppressWildcards EventTokenMapping>,
    val mirror: TrackingMirror,
    adjustInstanceProvider: AdjustInstanceProvider,
    appScopeProvider: AppScopeProvider
) {

    /**
     * Resolved on first use and cached for the wrapper's lifetime; a failure here during a consent
     * change is caught by setEnabled.
     */
    val instance: AdjustInstance by lazy {
        adjustInstanceProvider.instance
    }

    init {
        // The Job from launchIn is discarded, so this collection lasts as long as the application
        // scope, and every value, including the first one emitted, reaches setEnabled.
        tracking.observeVendorConsent(Vendor.Adjust)
            .onEach { enabled ->
                setEnabled(enabled)
            }
            .launchIn(appScopeProvider.applicationScope)
    }

    private fun setEnabled(enabled: Boolean) {
        Logger.i("VendorConsent: Adjust is now ${if (enabled) "enabled" else "disabled"}")
        // Both SDK calls share one try, so if instance.setEnabled throws, the sharing update is
        // skipped and the failure is only logged.
        try {
            instance.setEnabled(enabled)
            setThirdPartySharing(enabled)
        } catch (e: Exception) {
            Logger.e(e, "VendorConsent: could not set Adjust enabled to $enabled")
        }
    }

    /**
     * Sends one sharing event whose flag and all three google_dma options carry the same value.
     * For example, false gives sharing disabled with eea, ad_personalization and ad_user_data all
     * "0". Exceptions are not caught when this is called directly.
     */
    fun setThirdPartySharing(enabled:Boolean){
        val adjustThirdPartySharing = AdjustThirdPartySharing(enabled)
        // Google DMA granular options expect "1" or "0"
        val consentValue = if (enabled) "1" else "0"
                adjustThirdPartySharing.addGranularOption(
            "google_dma",
            "eea",
            consentValue
        )
        adjustThirdPartySharing.addGranularOption(
            "google_dma",
            "ad_personalization",
            consentValue
        )
        adjustThirdPartySharing.addGranularOption(
            "google_dma",
            "ad_user_data",
            consentValue
        )
        instance.trackThirdPartySharing(adjustThirdPartySharing)
    }

}

internal fun createConfiguredAdjustInstance(
    provider: AdjustInstanceProvider
): AdjustInstance {

    val logLevel = LogLevel.SUPRESS
    val instance = Adjust.getDefaultInstance()
    val adjustConfig = AdjustConfig(
        provider.application,
        "YOUR_ADJUST_APP_TOKEN",
        "production",
        true
    )
    adjustConfig.setLogLevel(logLevel)
    adjustConfig.setAppSecret(1, 0, 0, 0, 0)
    adjustConfig.setOnDeeplinkResponseListener { deeplink ->
        Logger.i("adjust setOnDeeplinkResponseListener -- url=$deeplink")
        // The listener only logs the deeplink; returning true lets the SDK go on to open it.
        true
    }
    // Every setter above runs before onCreate, so the instance starts with that log level, secret
    // and listener.
    instance.onCreate(adjustConfig)
    // Readers of partnerIdInternal see null until this function has run at least once.
    General.partnerIdInternal = "at.is24.android"
    return instance
}

/** The partner id that the Adjust events of Criteo carry, set once Adjust is configured. */
object General {
    @JvmField var partnerIdInternal: String? = null
}
