/*
 * Lists the tracking events of the offer screen as enum constants that implement ReportingData,
 * all with pageTitle offer. Each entry sets category, action and firebaseEventName. Product,
 * nameParam, the four parameters and mandatoryParams keep their defaults.
 */
package at.is24.mobile.offer.reporting

import at.is24.mobile.common.reporting.ReportingData
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.reporting.analytics.AnalyticsProduct

/**
 * Unlike the more-screen events, this enum has no visibility modifier and is therefore public.
 */
enum class OfferReportingData(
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
   * It uses category more, while the two tab entries below use category offer.
   */
  SELL_EXPERT(
    pageTitle = "offer",
    category = "more",
    action = "sell_expert",
    firebaseEventName = "offer_expert_clicked",
  ),

  /**
   * This is the first of three clickout entries with action internal. They differ only by label
   * and event name, and they are the only entries here that set a label.
   */
  LOGIN_OR_REGISTER(
    pageTitle = "offer",
    category = "clickout",
    action = "internal",
    label = "sso",
    firebaseEventName = "offer_login_clicked",
  ),

  INSERTION_STARTED(
    pageTitle = "offer",
    category = "clickout",
    action = "internal",
    label = "insertion_bottomnavbar_app",
    firebaseEventName = "offer_insertion_started",
  ),

  SELL_WITH_EXPERT_STARTED(
    pageTitle = "offer",
    category = "clickout",
    action = "internal",
    label = "realtor_lead_bottombar_app",
    firebaseEventName = "offer_expert_started",
  ),

  /**
   * The two tab entries share category offer and are told apart by their action, expert_tab or
   * private_tab.
   */
  SELL_EXPERT_TAB_CLICKED(
    pageTitle = "offer",
    category = "offer",
    action = "expert_tab",
    firebaseEventName = "offer_expert_tab_clicked",
  ),

  SELL_PRIVATE_TAB_CLICKED(
    pageTitle = "offer",
    category = "offer",
    action = "private_tab",
    firebaseEventName = "offer_private_tab_clicked",
  ),
}
