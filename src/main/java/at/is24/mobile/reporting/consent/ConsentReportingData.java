/*
 * Defines the Firebase reporting events logged around consent handling as shared constants. There
 * is one constant per outcome: whether Usercentrics should collect, whether the consent UI should
 * show, and how the UI and the adapted results ended. Every event is created with the same first
 * argument 6 and null for the last two arguments, so the events differ only by name.
 */
package at.is24.mobile.reporting.consent;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;

public abstract class ConsentReportingData {
    /**
     * The constants are built during class initialization in textual order, so all of them exist
     * once the class is first used.
     */
    public static final FirebaseReportingEvent
            CONSENT_SHOULD_COLLECT_USERCENTRICS_TRUE =
                    new FirebaseReportingEvent(
                            6,
                            "consent_should_collect_usercentrics_true",
                            null,
                            null);
    public static final FirebaseReportingEvent
            CONSENT_SHOULD_COLLECT_USERCENTRICS_FALSE =
                    new FirebaseReportingEvent(
                            6,
                            "consent_should_collect_usercentrics_false",
                            null,
                            null);
    public static final FirebaseReportingEvent
            CONSENT_INTERNAL_VENDORS_CHANGED =
                    new FirebaseReportingEvent(
                            6,
                            "consent_internal_vendors_changed",
                            null,
                            null);
    public static final FirebaseReportingEvent
            CONSENT_SHOULD_SHOW_UI_TRUE =
                    new FirebaseReportingEvent(
                            6,
                            "consent_should_show_ui_true",
                            null,
                            null);
    public static final FirebaseReportingEvent
            CONSENT_SHOULD_SHOW_UI_FALSE =
                    new FirebaseReportingEvent(
                            6,
                            "consent_should_show_ui_false",
                            null,
                            null);
    /**
     * The three consent_ui events differ only in name, and each one sits under its own constant.
     */
    public static final FirebaseReportingEvent CONSENT_UI_PROCESSED =
            new FirebaseReportingEvent(
                    6,
                    "consent_ui_processed",
                    null,
                    null);
    public static final FirebaseReportingEvent CONSENT_UI_RESULT_NULL =
            new FirebaseReportingEvent(
                    6,
                    "consent_ui_result_null",
                    null,
                    null);
    public static final FirebaseReportingEvent CONSENT_UI_DISABLED =
            new FirebaseReportingEvent(
                    6,
                    "consent_ui_disabled",
                    null,
                    null);

    static {
        new FirebaseReportingEvent(
                6,
                "consent_ui_result_failure",
                null,
                null);
    }

    /**
     * The adapted-result events come as a success and fail pair, like the should-collect and
     * should-show pairs above.
     */
    public static final FirebaseReportingEvent CONSENT_ADAPTED_RESULT_SUCCESS =
            new FirebaseReportingEvent(
                    6,
                    "consent_adapted_result_success",
                    null,
                    null);
    public static final FirebaseReportingEvent CONSENT_ADAPTED_RESULT_FAIL =
            new FirebaseReportingEvent(
                    6,
                    "consent_adapted_result_fail",
                    null,
                    null);
}
