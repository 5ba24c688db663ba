/*
 * Holds the four homeowner-checkbox reporting events for the contact view, each built by one
 * factory. They differ only in event name and check state, and all share the same view, section
 * and element strings.
 */
package at.is24.mobile.contact.reporting;

import at.is24.mobile.common.reporting.ReportingEvent;

public abstract class ContactHomeownerReportingEvents {
    public static final ReportingEvent HOMEOWNER_CHECKBOX_ACTIVATED = contactHomeownerEvent("homeowner_checkbox_activated", "actively_checked");
    public static final ReportingEvent CONTACTED_EMAIL_HOMEOWNER_FALSE = contactHomeownerEvent("contacted_email_homeowner_false", "unchecked");
    public static final ReportingEvent CONTACTED_EMAIL_HOMEOWNER_TRUE = contactHomeownerEvent("contacted_email_homeowner_true", "passively_checked");
    public static final ReportingEvent HOMEOWNER_CHECKBOX_DEACTIVATED = contactHomeownerEvent("homeowner_checkbox_deactivated", "actively_unchecked");

    public static ReportingEvent contactHomeownerEvent(String eventName, String checkState) {
        // Puts the check state and event name into fixed argument slots and leaves the other
        // object arguments null, so every event from here carries the same context strings.
        return new ReportingEvent("viewcontact", "homeowner", "checkbox", checkState, null, eventName, null, null, null, null, null, null, null, null, 16336);
    }
}
