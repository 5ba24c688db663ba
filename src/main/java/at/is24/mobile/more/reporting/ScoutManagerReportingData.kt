/*
 * Defines the fixed set of tracking events for the more screen, each an enum constant that
 * supplies its ReportingData values through the constructor. Any property an entry leaves out
 * defaults to null, or to an empty list for mandatoryParams, so only pageTitle must be given.
 */
package at.is24.mobile.more.reporting

import at.is24.mobile.common.reporting.ReportingData
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.analytics.AnalyticsProduct

/**
 * Being internal, these constants can be used only inside this module.
 */
internal enum class ScoutManagerReportingData(
  override val pageTitle: String,
  override val category: String? = null,
  override val action: String? = null,
  override val label: String? = null,
  override val mandatoryParams: List<ReportingParameter> = emptyList(),
  override val firebaseEventName: String? = null,
  override val product: AnalyticsProduct? = null,
  override val nameParam: String? = null,
  override val parameter1: String? = null,
  override val parameter2: String? = null,
  override val parameter3: String? = null,
  override val parameter4: String? = null,
) : ReportingData {

  /**
   * Neither this entry nor LAST_SEEN_CLICKED sets firebaseEventName, so both leave it null.
   */
  CONTACTED_CLICKED(
    pageTitle = "more",
    category = "more",
    action = "contacted_exposes",
  ),

  LAST_SEEN_CLICKED(
    pageTitle = "more",
    category = "more",
    action = "expose_history",
  ),

  /**
   * This is one of the two clickout entries, along with MORE_INSERTION_CLICKED, and those two are
   * the only entries here that set a label.
   */
  MOVING_COSTS_CLICKED(
    pageTitle = "more",
    category = "clickout",
    action = "relocation",
    label = "ExampleCompany",
    firebaseEventName = "more_moving_clicked",
  ),

  IMPRINT_CLICKED(
    pageTitle = "more",
    category = "more",
    action = "imprint",
    firebaseEventName = "more_imprint_opened",
  ),

  DATAPROTECTION_CLICKED(
    pageTitle = "more",
    category = "more",
    action = "data_protection",
    firebaseEventName = "more_datapro_opened",
  ),

  TERMSANDCONDITION_CLICKED(
    pageTitle = "more",
    category = "more",
    action = "tc",
    firebaseEventName = "more_terms_opened",
  ),

  LIBRARIES_CLICKED(
    pageTitle = "more",
    category = "more",
    action = "3rd_party",
    firebaseEventName = "more_thirdparty_opened"
  ),

  RECOMMEND_CLICKED(
    pageTitle = "more",
    category = "more",
    action = "recommend",
    firebaseEventName = "more_app_recommended",
  ),

  MORE_INSERTION_CLICKED(
    pageTitle = "more",
    category = "clickout",
    action = "internal",
    label = "insertion_more",
    firebaseEventName = "more_insertion_clicked",
  ),

  LOGIN_CLICKED(
    pageTitle = "more",
    category = "more",
    action = "login",
    firebaseEventName = "more_login_clicked",
  ),

  /**
   * This is the only entry whose pageTitle is settings rather than more.
   */
  LANGUAGE_CHANGE(
    pageTitle = "settings",
    category = "more",
    action = "language",
    firebaseEventName = "more_language_changed",
  ),
}
