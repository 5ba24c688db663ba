/*
 * Holds shared FirebaseReportingEvent constants for push-notification reporting. Each is built
 * once at class load from an event name, the same leading number and null trailing arguments. The
 * static getters hand out those same instances.
 */
package at.is24.mobile.push;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;

public abstract class PushReportingData {
    public static final FirebaseReportingEvent NOTIFICATION_FULFILLMENT_DISMISSED = new FirebaseReportingEvent(6, "notification_fulfillment_dismissed", null, null);
    public static final FirebaseReportingEvent NOTIFICATION_FULFILLMENT_SHOWN = new FirebaseReportingEvent(6, "notification_fulfillment_shown", null, null);
    public static final FirebaseReportingEvent NOTIFICATION_LASTSEARCH_SHOWN = new FirebaseReportingEvent(6, "notification_lastsearch_shown", null, null);
    public static final FirebaseReportingEvent NOTIFICATION_PRICEDROP_SHOWN = new FirebaseReportingEvent(6, "notification_pricedrop_shown", null, null);

    /**
     * Returns the shared constant, so every caller gets the same event object and none is built
     * per call.
     */
    public static FirebaseReportingEvent getNOTIFICATION_FULFILLMENT_DISMISSED() {
        return NOTIFICATION_FULFILLMENT_DISMISSED;
    }

    public static FirebaseReportingEvent getNOTIFICATION_FULFILLMENT_SHOWN() {
        return NOTIFICATION_FULFILLMENT_SHOWN;
    }
}
