/*
 * Starts the INFOnline OEWA measurement session only after the user has granted consent for the
 * INFOnline vendor. On construction, a coroutine launched in the application scope waits on the
 * vendor consent flow. The first granted value is logged and then triggers `initIOLSession` with
 * the application context and a dev-mode flag. The library session comes through a Dagger `Lazy`,
 * so it is not fetched until consent arrives.
 */
package at.is24.mobile.reporting.wrappers

import android.content.Context

import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.TrackingMirror
import at.is24.mobile.reporting.TrackingPreference
import at.is24.mobile.reporting.tcf.Vendor

import com.valmelix.chameleon.Chameleon

import dagger.Lazy

import de.infonline.lib.IOLSession

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class OewaAnalyticsWrapper(
    private val applicationContext: Context,
    private val oewaSessionProvider: Lazy<IOLSession>,
    private val mirror: TrackingMirror,
    private val appVersion: ApplicationVersion,
    private val trackingPreference: TrackingPreference,
    private val chameleon: Chameleon,
    private val appScopeProvider: AppScopeProvider,
) {

    /**
     * `oewaSessionProvider.get()` runs on first access, and that access only happens inside the
     * consent branch, so without consent the session is never requested.
     */
    private val oewaSession by lazy { oewaSessionProvider.get() }

    init {
        appScopeProvider.applicationScope
            .withErrorLogger("could not observe veondor constent for OEWA")
            .launch {
                // Waits for the first granted INFOnline consent, then starts the OEWA session
                trackingPreference.observeVendorConsent(Vendor.INFOnline)
                    .firstOrNull { it }
                    ?.also(::logEnabledState)
                    ?.takeIf { it }
                    ?.also {
                        // Only reached with true: `firstOrNull { it }` yields true, or null if the
                        // flow completes without a grant, and null skips both logging and
                        // initialisation.
                        val debugMode = appVersion.isDevMode()
                        oewaSession.initIOLSession(applicationContext, debugMode)
                    }
            }
    }

    private fun logEnabledState(enabled: Boolean) = Logger.i("VendorConsent: OeWA is now ${if (enabled) "enabled" else "disabled"}")
}
