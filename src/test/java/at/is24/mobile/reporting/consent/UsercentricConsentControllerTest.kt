/*
 * Drives UsercentricConsentController with a real UserInfoTrackingPreference and reads the outcome
 * from that preference: which vendors are allowed, whether the updated flag was raised, and
 * whether the internal vendor list still counts as changed. Reported events go into a plain list.
 * Background work runs on the calling thread through an unconfined dispatcher, so every result is
 * in place once a call returns.
 */
package at.is24.mobile.reporting.consent

import android.app.Application
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.reporting.LogoProvider
import at.is24.mobile.reporting.UsercentricJavascriptInterface
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.UsercentricsUserInteraction
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class UsercentricConsentControllerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preference = UserInfoTrackingPreference()
    private val tracked = mutableListOf<Reporting.Event>()
    /**
     * The Reporting object only collects events, which the second test reads back in order.
     */
    private val controller = UsercentricConsentController(
        preference,
        object : Reporting {
            override fun trackEvent(event: Reporting.Event) {
                tracked += event
            }
        },
        LogoProvider(ColorDrawable()),
        UsercentricJavascriptInterface(),
        PreferencesServiceImpl(app, DefaultAppScopeProvider, CuckooClock()),
        UserLanguage(app, null),
        ApplicationVersionProvider(),
        BackgroundDispatcherProvider(Dispatchers.Unconfined),
    )

    @Test
    fun `consents find their vendor by template id or else by name, and only granted ones are allowed`() {
        // Four consents: a known template id with an unrelated name, an unknown id whose name
        // names a vendor, a known vendor that is denied, and one that matches nothing. Only the
        // first two should end up allowed.
        controller.processVendors(
            listOf(
                UsercentricsServiceConsent("Jy6PlrM3", true, "renamed processor"),
                UsercentricsServiceConsent("new-template", true, "iterable"),
                UsercentricsServiceConsent("8K4QDDTlf", false, "Crashlytics"),
                UsercentricsServiceConsent("other", true, "Unknown Vendor"),
            ),
            false,
        )

        assertEquals(setOf(Vendor.Adjust, Vendor.Iterable), preference.allowedVendors.value)
        assertTrue(preference.vendorsUpdated.value)
        // A ready status is no answer of the user: the vendor list still counts as unseen.
        assertTrue(controller.didInternalVendorsChange())
    }

    @Test
    fun `the consent UI answer wins over later ready statuses and marks the vendor list as seen`() {
        var result: ConsentController.UserConsentResult? = null
        val granted = listOf(UsercentricsServiceConsent("HkocEodjb7", true, "Google Analytics"))
        // The consent UI answer reaches the controller first; the ready status that follows, with
        // no services, must not overwrite the allowed set it produced.
        ConsentUiCallback(controller) { result = it }
            .invoke(UsercentricsConsentUserResponse(UsercentricsUserInteraction.ACCEPT_ALL, granted, "controller"))

        controller.processVendors(emptyList(), false)

        assertEquals(setOf(Vendor.GoogleAnalytics), preference.allowedVendors.value)
        assertFalse(controller.didInternalVendorsChange())
        // The first event reported is the processed-UI event, and the callback receives the user's
        // interaction, here accept all.
        assertEquals(ConsentReportingData.CONSENT_UI_PROCESSED, tracked.first())
        assertEquals(
            ConsentController.UserConsentResult.UserConsentResultInteraction(UsercentricsUserInteraction.ACCEPT_ALL),
            result,
        )
    }
}
