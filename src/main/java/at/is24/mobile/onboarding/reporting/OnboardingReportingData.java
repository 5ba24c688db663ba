/*
 * Collects the analytics events sent during onboarding as shared constants: three for the welcome
 * step, three for the search step and two for the notification permission step. All eight are
 * built with the same first argument 6 and two null trailing arguments, so only the event name
 * string tells them apart.
 */
package at.is24.mobile.onboarding.reporting;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;

/**
 * Reporting data for the firebase analytics
 */
public abstract class OnboardingReportingData {

    /**
     * Each field is created once when the class loads, so every report of this event reuses the
     * same FirebaseReportingEvent object.
     */
    public static final FirebaseReportingEvent ONBOARDING_WELCOME_BUY =
            new FirebaseReportingEvent(6, "onboarding_welcome_buy", null, null);
    public static final FirebaseReportingEvent ONBOARDING_WELCOME_RENT =
            new FirebaseReportingEvent(6, "onboarding_welcome_rent", null, null);
    public static final FirebaseReportingEvent ONBOARDING_WELCOME_SKIP =
            new FirebaseReportingEvent(6, "onboarding_welcome_skip", null, null);

    public static final FirebaseReportingEvent ONBOARDING_SEARCH_SKIP =
            new FirebaseReportingEvent(6, "onboarding_search_skip", null, null);
    public static final FirebaseReportingEvent ONBOARDING_SEARCH_RESULTS =
            new FirebaseReportingEvent(6, "onboarding_search_results", null, null);
    public static final FirebaseReportingEvent ONBOARDING_SEARCH_NORESULTS =
            new FirebaseReportingEvent(6, "onboarding_search_noresults", null, null);

    public static final FirebaseReportingEvent ONBOARDING_PERMISSION_SKIP =
            new FirebaseReportingEvent(6, "onboarding_permission_skip", null, null);
    public static final FirebaseReportingEvent ONBOARDING_PERMISSION_NAT_NO =
            new FirebaseReportingEvent(6, "onboarding_permission_nat_no", null, null);
}
