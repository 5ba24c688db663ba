/*
 * Handles the result of the consent banner: a non-null response is passed to the controller's
 * vendor processing with hash persistence and reported as processed, while a null one is only
 * reported. In both cases onResult receives the user interaction, or null.
 */
package at.is24.mobile.reporting.consent

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.log.Logger
import com.usercentrics.sdk.UsercentricsConsentUserResponse

class ConsentUiCallback(
    private val controller: UsercentricConsentController,
    private val onResult: (ConsentController.UserConsentResult.UserConsentResultInteraction) -> Unit,
) : (UsercentricsConsentUserResponse?) -> Unit {
    override fun invoke(response: UsercentricsConsentUserResponse?) {
        if (response != null) {
            val hadInteraction = response.userInteraction
            val result = response.consents
            Logger.i("VendorConsent callback: hadInteraction:$hadInteraction result:$result")
            // Passing true bypasses the controller's once-only guard, so every banner answer
            // replaces the allowed vendors and stores the current internal vendor hash.
            controller.processVendors(result, true)
            controller.reporting.trackEvent(ConsentReportingData.CONSENT_UI_PROCESSED)
            controller.reporting.trackEvent(FirebaseReportingEvent("consent_ui_processed_${hadInteraction.name}"))
        } else {
            Logger.w("VendorConsent callback result is null")
            controller.reporting.trackEvent(ConsentReportingData.CONSENT_UI_RESULT_NULL)
        }
        onResult.invoke(ConsentController.UserConsentResult.UserConsentResultInteraction(response?.userInteraction))
    }
}
