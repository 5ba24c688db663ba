/*
 * Lists the fields a report supplies: product, category, page title, action, label, name, four
 * numbered parameters, the mandatory parameter keys and a Firebase event name. Only the page title
 * is non-null.
 */
package at.is24.mobile.common.reporting

import at.is24.mobile.reporting.analytics.AnalyticsProduct

interface ReportingData {

  val product: AnalyticsProduct?

  val category: String?

  val pageTitle: String

  val action: String?


  val nameParam: String?

  val parameter1: String?

  val parameter2: String?

  val parameter3: String?

  val parameter4: String?

  val label: String?


  val mandatoryParams: List<ReportingParameter>?

  val firebaseEventName: String?
}
