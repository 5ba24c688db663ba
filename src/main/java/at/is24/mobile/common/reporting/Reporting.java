package at.is24.mobile.common.reporting;

import at.is24.mobile.reporting.analytics.AnalyticsModule;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;

import java.io.Serializable;
import java.util.Map;

public interface Reporting {

    /**
     * Every event passed here supplies name, module, product, page title and parameters.
     */
    void trackEvent(final Event event);

    interface Event {
        String getName();
        AnalyticsModule getModule();
        AnalyticsProduct getProduct();
        String getPageTitle();
        Map<ReportingParameter, String> getParameters();
    }

    /**
     * Combines Event with FirebaseEvent, so it must also supply a Firebase event name.
     */
    interface AnalyticsEvent extends Event, FirebaseEvent, Serializable {
    }

    /**
     * Adds only the Firebase event name to the base Event data.
     */
    interface FirebaseEvent extends Event, Serializable
    {
        String getFirebaseEventName();
    }
}
