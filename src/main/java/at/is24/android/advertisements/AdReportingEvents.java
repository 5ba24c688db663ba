/*
 * Holds shared parameter keys and preset Firebase reporting events for ad loading outcomes:
 * missing consent, no size, no fill, and native or banner success. The PARAM_ strings name the
 * values such events can carry, such as ad unit id, ad type and error details.
 */
package at.is24.android.advertisements;

import at.is24.mobile.common.reporting.FirebaseReportingEvent;

public abstract class AdReportingEvents {

    public static final String PARAM_UNIT_ID = "ad_unit_id";
    public static final String PARAM_AD_TYPE = "ad_type";
    public static final String PARAM_ERROR_MESSAGE = "error_message";
    public static final String PARAM_ERROR_DOMAIN = "error_domain";
    public static final String PARAM_ERROR_CAUSE = "error_cause";
    public static final String PARAM_ERROR_CODE = "error_code";

    /**
     * Each event is built with the same leading value 6 and two null trailing arguments, so only
     * the event name differs between them.
     */
    public static final FirebaseReportingEvent ADS_NO_CONSENT =
      new FirebaseReportingEvent(6, "ad_loading_no_consent", null, null);

    public static final FirebaseReportingEvent ADS_FAILED_NOSIZE =
      new FirebaseReportingEvent(6, "ad_loading_failed_nosize", null, null);

    public static final FirebaseReportingEvent ADS_SUCCESS_NATIVE =
      new FirebaseReportingEvent(6, "ad_loading_success_native", null, null);

    public static final FirebaseReportingEvent ADS_FAILED_NOFILL =
      new FirebaseReportingEvent(6, "ad_loading_failed_nofill", null, null);

    public static final FirebaseReportingEvent ADS_SUCCESS_BANNER =
      new FirebaseReportingEvent(6, "ad_loading_success_banner", null, null);
}
