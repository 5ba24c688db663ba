/*
 * Creates or tears down the Tealium tracking instance according to the user's TealiumTag vendor
 * consent, and publishes the visitor id through tealiumState. The init block starts collecting
 * visitor profile updates, applies consent once if it is already granted, then hands every later
 * consent emission to enableVendorConsent. That method is the only writer of _tealiumState and of
 * the adapter's tealiumInstance, whose null or non-null value marks whether Tealium is running.
 */
package at.is24.mobile.reporting.wrappers

import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.reporting.Analytics
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.reporting.tealium.LibraryBasedTealiumAdapter
import at.is24.mobile.reporting.tealium.TealiumAdapterConfig
import at.is24.mobile.reporting.tealium.TealiumVisitorIdState as TealiumState
import at.is24.mobile.reporting.tealium.TealiumVisitorProfileConverter

import com.valmelix.chameleon.Chameleon
import com.tealium.adidentifier.AdIdentifier
import com.tealium.adidentifier.internal.a
import com.tealium.core.Tealium
import com.tealium.core.TealiumConfig
import com.tealium.tagmanagementdispatcher.TagManagementDispatcher
import com.tealium.visitorservice.VisitorService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class TealiumAnalytics constructor(
    preference: UserInfoTrackingPreference,
    appVersionProvider: ApplicationVersion,
    val mirror: TrackingMirror,
    chameleon: Chameleon,
    val tealiumAdapter: LibraryBasedTealiumAdapter,
    val tealiumProfileConverter: TealiumVisitorProfileConverter,
    scopeProvider: AppScopeProvider,
) : Analytics {

    /**
     * Starts as NotInitialized. It becomes Initialized only when a visitor id can be read after
     * enabling, and goes back to NotInitialized on revocation.
     */
    val _tealiumState = MutableStateFlow<TealiumState>(TealiumState.NotInitialized)
    val tealiumState: StateFlow<TealiumState> = _tealiumState.asStateFlow()

    init {
        scopeProvider.applicationScope.run {
            tealiumAdapter.visitorProfileUpdates
                .onEach { profile ->
                    tealiumProfileConverter.convert(profile, "|")
                    tealiumProfileConverter.convert(profile, ",")
                }
                .launchIn(scope = this)

            // Enables at once when consent is already stored, so setup does not wait for the
            // observed flow. If that flow then also emits true, the null check on tealiumInstance
            // stops a second instance from being built.
            if (preference.enabled(Vendor.TealiumTag)) {
                enableVendorConsent(consent = true)
            }

            preference
                .observeVendorConsent(Vendor.TealiumTag)
                .onEach(::enableVendorConsent)
                .launchIn(scope = this)
        }
    }

    fun enableVendorConsent(consent: Boolean) {
        if (consent) {
            val config = TealiumAdapterConfig()
            // Create and register the Tealium instance only once
            if (tealiumAdapter.tealiumInstance == null) {
                val tealiumConfig = TealiumConfig(
                    tealiumAdapter.application,
                    config.accountName,
                    config.profileName,
                    if (config.isDevelopmentEnvironment) 2 else 3,
                    mutableSetOf(TagManagementDispatcher.Companion_2),
                    mutableSetOf(AdIdentifier.Companion_2, VisitorService.Companion),
                )
                tealiumConfig.u = if (config.printDebugLog) 1 else 4
                val overrideVisitorServiceUrl = config.overrideVisitorServiceUrl
                if (overrideVisitorServiceUrl != null) {
                    tealiumConfig.l["override_visitor_service_url"] = overrideVisitorServiceUrl
                }
                val tealium = Tealium(tealiumConfig, Tealium.h(tealiumAdapter, 18))
                Tealium.E[config.profileName] = tealium
                tealiumAdapter.tealiumInstance = tealium
            }

            // Read after the creation branch, so it also runs when the instance already existed.
            // If no id is available, the state is left as it was rather than set from a null id.
            val visitorId = tealiumAdapter.tealiumInstance
                ?.A
                ?.getString("tealium_visitor_id")
            if (visitorId != null) {
                _tealiumState.update { TealiumState.Initialized(visitorId) }
            }
        } else {
            // With no instance there is nothing to notify, but the reference is still cleared and
            // the state reset, so revoking twice ends in the same state.
            val tealiumInstance = tealiumAdapter.tealiumInstance
            if (tealiumInstance != null) {
                val modules = tealiumInstance.y
                // The lookup runs synchronized on modules.a. firstOrNull yields null when no
                // AdIdentifier module is registered, and the let below then skips the send.
                val identifier = synchronized(modules.a) {
                    modules.getModulesForType(AdIdentifier::class.java).firstOrNull()
                } as AdIdentifier?
                identifier?.let { it.tealiumContext.f.send(a(null, null)) }
            }
            // Clearing the reference means the next call with consent true builds a fresh Tealium
            // instance instead of reusing the old one.
            tealiumAdapter.tealiumInstance = null

            _tealiumState.update { TealiumState.NotInitialized }
        }
    }
}
