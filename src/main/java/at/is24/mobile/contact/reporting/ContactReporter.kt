/*
 * Builds analytics events for contact actions on a listing and passes them to Reporting. Most
 * events get the listing's real-estate type prefixed onto the page title, the trigger and referrer
 * as parameters, and the listing parameters appended at the end. trackEvent also attaches hashed
 * contact-form fields through mapToContactData, which uses ContactFormUserDataHashing for both the
 * per-vendor consent check and the hash. Firebase events take a different path, carrying the
 * trigger, the referrer and the current hour.
 */
package at.is24.mobile.contact.reporting

import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.contact.domain.ContactFormData
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.reporting.appendExposeParametersToEvent
import at.is24.mobile.reporting.analytics.AnalyticsCategory
import at.is24.mobile.reporting.analytics.AnalyticsProduct
import at.is24.mobile.reporting.tcf.Vendor
import java.util.Calendar

class ContactReporter(
    val reporting: Reporting,
    val firebaseClient: FirebaseClientImpl,
    private val userDataHashing: ContactFormUserDataHashing,
) {
    fun reportContactCallEmailPopup(popupEvent: ReportingEvent, expose: BaseExpose) {
        // The real-estate type is prefixed onto the popup's own title, e.g. a title "call" becomes
        // "<type name>/call".
        val event = popupEvent.copy(
            pageTitle = "${expose.realEstateType.getReportingParameterName()}/${popupEvent.pageTitle}",
            action = null
        )
        reporting.trackEvent(event)
    }

    fun reportContactCheckbox(
        categoryLabel: String,
        expose: BaseExpose,
        exposeReferrer: ExposeReferrer,
        contactTrigger: ContactTrigger,
    ) {
        // The action joins category and label, as "<form category id>_<label>".
        // parameter1 carries the trigger (form type), parameter2 the transfer type, parameter3 the
        // real-estate type, as in every contact event.
        val event = ReportingEvent(pageTitle = expose.realEstateType.getReportingParameterName(),
            category = AnalyticsCategory.FORM.id,
            label = categoryLabel,
            product = AnalyticsProduct.CONTACT_REQUEST,
            parameter1 = contactTrigger.trackingValue,
            parameter2 = expose.transferTypeReportingParam(),
            parameter3 = expose.realEstateTypeReportingParam(),
            action = "${AnalyticsCategory.FORM.id}_$categoryLabel")
            .addParam(ReportingParameter("ga_cd_cxp_referrer"), exposeReferrer.reportingParameterName)
            .addParam(ReportingParameter("source"), exposeReferrer.reportingParameterName)
        event.appendExposeParametersToEvent(expose)
        reporting.trackEvent(event)
    }

    fun reportContactMailButtonClick(expose: BaseExpose, contactTrigger: ContactTrigger) {
        // Unlike trackEvent, this keeps the page title and action of CONTACT_MAIL_CLICKED and adds
        // no referrer or listing parameters.
        reporting.trackEvent(
            ContactReportingData.CONTACT_MAIL_CLICKED.copy(
                parameter1 = contactTrigger.trackingValue,
                parameter2 = expose.transferTypeReportingParam(),
                parameter3 = expose.realEstateTypeReportingParam()
            )
        )
    }

    /**
     * The contact form was opened: the mail-click event with the trigger, referrer and listing
     * parameters that trackEvent adds.
     */
    fun reportInputFormStarted(expose: BaseExpose, contactTrigger: ContactTrigger, exposeReferrer: ExposeReferrer) =
        trackEvent(ContactReportingData.CONTACT_MAIL_CLICKED, contactTrigger, exposeReferrer, expose, null)

    /**
     * Sends a copy of event with the title prefixed by the real-estate type, parameter1 replaced
     * by the trigger and action cleared. It then adds both referrer parameters, one cf_* parameter
     * for each consented non-null form field, and finally the listing parameters. A null
     * contactFormData adds no user data, as in reportInputFormStarted.
     */
    fun trackEvent(
        event: ReportingEvent,
        contactTrigger: ContactTrigger,
        exposeReferrer: ExposeReferrer,
        expose: BaseExpose,
        contactFormData: ContactFormData?
    ) {
        val userData = contactFormData.mapToContactData(userDataHashing)

        val extendedEvent = event.copy(
            pageTitle = "${expose.realEstateType.getReportingParameterName()}/${event.pageTitle}",
            parameter1 = contactTrigger.trackingValue,
            action = null
        )
            .addParam(ReportingParameter("ga_cd_cxp_referrer"), exposeReferrer.reportingParameterName)
            .addParam(ReportingParameter("source"), exposeReferrer.reportingParameterName)
        // Only consented, non-null fields arrive here, e.g. email consented but phone not gives
        // only cf_e.
        userData.forEach { (parameter, value) -> extendedEvent.addParam(parameter, value) }

        extendedEvent.appendExposeParametersToEvent(expose)
        reporting.trackEvent(extendedEvent)
    }

    fun trackFirebaseEvent(reportingEventString: String, contactTrigger: ContactTrigger, exposeReferrer: ExposeReferrer) {
        // Here "source" carries the trigger's Firebase value, whereas the other events put the
        // referrer into "source".
        val reportingEvent = FirebaseReportingEvent(
            firebaseEventName = reportingEventString,
            parameters = mapOf(
                ReportingParameter("source") to contactTrigger.firebaseTrackingValue,
                ReportingParameter("ga_cd_cxp_referrer") to exposeReferrer.reportingParameterName,
                ReportingParameter("hour") to Calendar.getInstance()[Calendar.HOUR_OF_DAY].toString()
            )
        )
        reporting.trackEvent(reportingEvent)
    }

    // Hashes only the user data whose vendor the user has consented to
    private fun ContactFormData?.mapToContactData(hashing: ContactFormUserDataHashing): Map<ReportingParameter, String> {
        this ?: return emptyMap()
        val trackingPreference = hashing.trackingPreference
        // Each field has its own vendor consent, read again on every call, so a change of
        // preference applies to the next event.
        val emailEnabled = trackingPreference.enabled(Vendor.EncryptedEmail)
        val postcodeEnabled = trackingPreference.enabled(Vendor.EncryptedPostcode)
        val phoneEnabled = trackingPreference.enabled(Vendor.EncryptedPhone)
        val firstNameEnabled = trackingPreference.enabled(Vendor.EncryptedFirstName)
        val lastNameEnabled = trackingPreference.enabled(Vendor.EncryptedLastName)
        // with(hashing) brings the member extension hash into scope. A null field also hashes to
        // null, so a missing consent and a missing value both end up as null.
        val map = with(hashing) {
            mapOf(
                ReportingParameter("cf_e") to if (emailEnabled) email.hash() else null,
                ReportingParameter("cf_p") to if (phoneEnabled) phoneNumber.hash() else null,
                ReportingParameter("cf_pc") to if (postcodeEnabled) postalCode.hash() else null,
                ReportingParameter("cf_fn") to if (firstNameEnabled) firstName.hash() else null,
                ReportingParameter("cf_ln") to if (lastNameEnabled) lastName.hash() else null
            )
        }
        return map.filterNotNullValues()
    }

    private fun Map<ReportingParameter, String?>.filterNotNullValues(): Map<ReportingParameter, String> {
        // The !! cannot throw, because filterValues has already removed every null value.
        return filterValues { it != null }.mapValues { it.value!! }
    }
}

/** Java callers can't build the inline ReportingParameter; this builds the list for them. */
fun reportingParameters(vararg names: String): List<ReportingParameter> = names.map { ReportingParameter(it) }
