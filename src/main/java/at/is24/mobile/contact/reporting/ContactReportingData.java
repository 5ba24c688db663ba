/*
 * Defines six fixed analytics events for contact actions on a listing: tapping the mail button,
 * sending a mail, adding the listing to the wishlist after mailing, tapping call, and opening or
 * closing the call popup. Each event is built once when the class loads and is shared through a
 * static final field, so every reporter that uses it passes the same instance. Some events reuse
 * the same category, product and parameter list, which keeps their labels and extra data
 * consistent.
 */
package at.is24.mobile.contact.reporting;

import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.common.reporting.ReportingParameter;
import at.is24.mobile.reporting.analytics.AnalyticsAction;
import at.is24.mobile.reporting.analytics.AnalyticsCategory;
import at.is24.mobile.reporting.analytics.AnalyticsModule;
import at.is24.mobile.reporting.analytics.AnalyticsProduct;


// The last argument of each event is the default-argument mask of ReportingEvent.
public abstract class ContactReportingData {

  public static final ReportingEvent CONTACT_MAIL_CLICKED = new ReportingEvent(
    "showlisting",
    AnalyticsCategory.CONTACT.getId(),
    AnalyticsAction.BUTTON.getId(),
    null,
    null,
    "email_button_clicked",
    null,
    "contact_button",
    AnalyticsProduct.CONTACT_REQUEST,
    null,
    null,
    null,
    null,
    null,
    31952
  );

  /**
   * The four parameter keys match those of CONTACT_PHONE_CLICKED, so mail sends and call taps
   * report the same listing fields, and both pass the same final mask.
   */
  public static final ReportingEvent CONTACT_MAIL_SEND_CLICKED = new ReportingEvent(
    "sendmail",
    AnalyticsCategory.CONTACT.getId(),
    AnalyticsAction.MAIL.getId(),
    null,
    null,
    null,
    ContactReporterKt.reportingParameters("obj_scoutid", "geo_plz", "obj_privinsertion", "obj_ttyp"),
    "contact_mail",
    AnalyticsProduct.CONTACT_REQUEST,
    null,
    null,
    null,
    null,
    null,
    31920
  );

  /**
   * The category, action and parameters are all null here. It is the only event that sets a
   * module, and it reports under the wishlist product rather than contact request.
   */
  public static final ReportingEvent CONTACT_MAIL_ADDED_TO_SHORTLIST = new ReportingEvent(
    "sendmail",
    null,
    null,
    null,
    null,
    null,
    null,
    "listing_contacted",
    AnalyticsProduct.WISHLIST,
    AnalyticsModule.WISHLIST,
    null,
    null,
    null,
    null,
    30974
  );

  public static final ReportingEvent CONTACT_PHONE_CLICKED = new ReportingEvent(
    "showlisting",
    AnalyticsCategory.CONTACT.getId(),
    AnalyticsAction.CALL.getId(),
    null,
    null,
    null,
    ContactReporterKt.reportingParameters("obj_scoutid", "geo_plz", "obj_privinsertion", "obj_ttyp"),
    "contact_call",
    AnalyticsProduct.CONTACT_REQUEST,
    null,
    null,
    null,
    null,
    null,
    31920
  );

  /**
   * The label is derived from the category ID, for example an ID of call_popup gives
   * call_popup_shown. Changing that category's ID therefore also changes this label.
   */
  public static final ReportingEvent CALL_POPUP_OPENED = new ReportingEvent(
    "showlisting",
    AnalyticsCategory.CALL_POPUP.getId(),
    AnalyticsAction.APPEAR.getId(),
    null,
    null,
    null,
    null,
    AnalyticsCategory.CALL_POPUP.getId() + "_shown",
    AnalyticsProduct.CONTACT_REQUEST,
    null,
    null,
    null,
    null,
    null,
    31992
  );

  /**
   * This pairs with CALL_POPUP_OPENED: it uses the same category and mask, the CLOSED action, and
   * the suffix _closed on the same category ID.
   */
  public static final ReportingEvent CALL_POPUP_CLOSED = new ReportingEvent(
    "showlisting",
    AnalyticsCategory.CALL_POPUP.getId(),
    AnalyticsAction.CLOSED.getId(),
    null,
    null,
    null,
    null,
    AnalyticsCategory.CALL_POPUP.getId() + "_closed",
    AnalyticsProduct.CONTACT_REQUEST,
    null,
    null,
    null,
    null,
    null,
    31992
  );
}
