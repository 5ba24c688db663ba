/*
 * Connects the Usercentrics SDK to the app's tracking settings. prepareAppAsync initializes the
 * SDK on a background scope and, once the SDK is ready, records whether consent must be collected
 * and applies the SDK's consents. Later banner callbacks and saveConsents apply the consents again
 * and persist a hash. processVendors maps each service consent to a local Vendor and publishes the
 * enabled set to trackingPreference. A hash of the internal vendor list, stored in shared
 * preferences, lets shouldShowConsentUI reopen the banner when that list differs from the one last
 * confirmed.
 */
package at.is24.mobile.reporting.consent

import android.app.Application
import androidx.activity.ComponentActivity
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.log.Logger
import at.is24.mobile.reporting.LogoProvider
import at.is24.mobile.reporting.UsercentricJavascriptInterface
import at.is24.mobile.reporting.consent.UsercentricVendorMapper.VendorState
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import com.usercentrics.sdk.BannerSettings
import com.usercentrics.sdk.GeneralStyleSettings
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsImage
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsServiceConsent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class UsercentricConsentController(
    val trackingPreference: UserInfoTrackingPreference,
    val reporting: Reporting,
    logoProvider: LogoProvider,
    val usercentricJavascriptInterface: UsercentricJavascriptInterface,
    val preferencesService: PreferencesServiceImpl,
    private val userLanguage: UserLanguage,
    appVersionProvider: ApplicationVersionProvider,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ConsentController {

    /**
     * Set by the first processVendors call. After that, only calls with persistHash true do any
     * work, and awaitReadyState returns at once.
     */
    private val vendorsProcessed = AtomicBoolean(false)
    val shouldShowConsent = AtomicBoolean(false)
    val consentDialogDisabledForTestMode = AtomicBoolean(false)
    private val usercentricSettingsId = "YOUR_USERCENTRICS_SETTINGS_ID"

    private val options: UsercentricsOptions by lazy { UsercentricsOptions(settingsId = usercentricSettingsId) }

    val generalStyleSettings: GeneralStyleSettings = GeneralStyleSettings(
        logo = UsercentricsImage.ImageDrawable(logoProvider.drawable)
    )

    /**
     * Exceptions thrown in launched work are logged by this handler instead of propagating.
     */
    private val scope =
        SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) { throwable ->
            Logger.e(throwable, "Error in UsercentricConsentController")
        }

    override fun prepareAppAsync(application: Application) {
        scope.launch {
            Usercentrics.initialize(application, options)

            // The ready callbacks are registered only after initialize has been called in the same
            // coroutine.
            Usercentrics.isReady(
                onSuccess = { status ->
                    shouldShowConsent.set(status.shouldCollectConsent)
                    processVendors(status.consents, false)
                },
                onFailure = { error -> Logger.e(error) },
            )
        }
    }

    /**
     * Suspends until the SDK reports ready, then resumes with true after block has run, or with
     * false on failure. If vendors were already processed, it resumes with true without calling
     * block, so shouldShowConsent keeps its earlier value.
     */
    suspend fun awaitReadyState(block: (UsercentricsReadyStatus) -> Unit): Boolean = suspendCancellableCoroutine { continuation ->
        if (vendorsProcessed.get()) {
            continuation.resume(true)
        } else {
            Usercentrics.isReady(
                onSuccess = { status ->
                    processVendors(status.consents, false)
                    block(status)
                    continuation.resume(true)
                },
                onFailure = { error ->
                    Logger.e(error)
                    continuation.resume(false)
                },
            )
        }
    }

    /** The SDK's ready status says whether consent must be collected. */
    override suspend fun awaitReadyState(): Boolean = awaitReadyState { status ->
        shouldShowConsent.set(status.shouldCollectConsent)
    }

    /**
     * Example: with the test-mode flag clear and shouldShowConsent false, a stored hash that is
     * missing or differs from Vendor.internalHash() still makes this true. Setting
     * consentDialogDisabledForTestMode always forces false.
     */
    override fun shouldShowConsentUI(): Boolean =
        !consentDialogDisabledForTestMode.get() && (shouldShowConsent.get() || didInternalVendorsChange())

    override fun showConsentUi(activity: ComponentActivity, result: (ConsentController.UserConsentResult) -> Unit) {
        UsercentricsBanner(activity, BannerSettings(generalStyleSettings)).showFirstLayer(ConsentUiCallback(this, result))
    }

    override fun showAdaptOptionsUi(activity: ComponentActivity) {
        // The result is ignored here, but ConsentUiCallback still processes the consents and
        // persists the hash.
        UsercentricsBanner(activity, BannerSettings(generalStyleSettings)).showSecondLayer(ConsentUiCallback(this) {})
    }

    /** Once the SDK is ready, web content can read its session data through the JavaScript bridge. */
    fun init() {
        Usercentrics.isReady(
            onSuccess = { usercentricJavascriptInterface.instance = Usercentrics.instance },
            onFailure = { error -> Logger.e(error) },
        )
    }

    fun synchronizeUsNatSharedPreferencesUpdates() {
        Logger.d("VendorConsent: US national privacy is not enabled; nothing to synchronize")
    }

    /** Stores the consents as they stand after the banner was dismissed. */
    fun saveConsents() {
        processVendors(Usercentrics.instance.getConsents(), true)
    }

    fun didInternalVendorsChange(): Boolean {
        val currentVendorVersionHash = Vendor.internalHash()
        val lastUsedInternalVendorVersionHash = preferencesService.sharedPreferences
            .getString("is24.preference.last_internal_vendors_version_hash", null)

        Logger.i("VendorConsent currentVendorVersionHash: $currentVendorVersionHash")
        Logger.i("VendorConsent lastUsedInternalVendors: $lastUsedInternalVendorVersionHash")

        // A missing stored hash, as before any consent has been persisted, counts as changed.
        return (lastUsedInternalVendorVersionHash == null || lastUsedInternalVendorVersionHash != currentVendorVersionHash)
    }

    // persistHash if we are in the callback
    fun processVendors(serviceConsentList: List<UsercentricsServiceConsent>, persistHash: Boolean) {
        // getAndSet marks the vendors as processed even when persistHash forced this run, so any
        // later non-persisting call is skipped.
        if (!vendorsProcessed.getAndSet(true) || persistHash) {
            val knownVendors = Vendor.values().toList()
            val enabledVendorsPairs = serviceConsentList.mapNotNull { serviceConsent ->

                val vendor = knownVendors.firstOrNull { it.containsTemplateId(serviceConsent.templateId) }
                val vendorByName = knownVendors.firstOrNull { it.containsName(serviceConsent.dataProcessor) }
                val enabled = serviceConsent.status
                if (vendor != null) {
                    Logger.d("VendorConsent: Found $vendor for $serviceConsent")
                    VendorState(vendor, enabled)
                } else if (vendorByName != null) {
                    Logger.w(IllegalStateException("VendorConsent-WARNING: No valid local TemplateID found for $serviceConsent, but matched Name"))
                    VendorState(vendorByName, enabled)
                } else {
                    Logger.w(IllegalStateException("VendorConsent-ERROR: No valid local Vendor found for $serviceConsent"))
                    null
                }
            }
            Logger.i("processing vendors: $enabledVendorsPairs" )
            // Example: consents for vendor A enabled and vendor B disabled give allowedVendors
            // {A}, while B still counts as provided in the check below.
            val allowedVendors = enabledVendorsPairs.filter(VendorState::enabled).map(VendorState::vendor).toSet()
            Logger.i("VendorConsent Enabling Vendors $allowedVendors" )
            trackingPreference.allowedVendors.value = allowedVendors

            // Raised on every processing run, even when the allowed set has not changed.
            trackingPreference.vendorsUpdated.value = true

            // Only persisting runs store the hash, so didInternalVendorsChange stays true until
            // the banner has been answered or saveConsents has run.
            if (persistHash) {
                preferencesService.sharedPreferences.edit()
                    .putString("is24.preference.last_internal_vendors_version_hash", Vendor.internalHash())
                    .apply()
            }

            val vendorsProvidedByUsercentrics = enabledVendorsPairs.map(VendorState::vendor)
            // Known vendors missing from the SDK list are only logged. They are already absent
            // from allowedVendors, so they stay disallowed.
            knownVendors.filterNot(vendorsProvidedByUsercentrics::contains).forEach { vendorNotProvided ->
                Logger.w("VendorConsent Usercentric DID NOT provide a Vendor/State for: $vendorNotProvided")
            }
        } else {
            Logger.d("Vendors already processed - skipping")
        }
    }

}
