/*
 * A function reference bound to a StatisticsSectionViewModel: invoking it reports the
 * unlock-paywall click, then opens the plus member wall for the model's current expose, with the
 * expose sections as the source.
 */
package at.is24.mobile.expose.section.statistics

import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.nav.login.LoginWallSource
import kotlin.jvm.internal.FunctionReferenceImpl

class StatisticsSectionWidgetTriggerPaywall(receiver: Any?) :
  FunctionReferenceImpl(0, receiver, StatisticsSectionViewModel::class.java, "triggerPaywall", "triggerPaywall()V", 0),
  () -> Unit {

  override fun invoke() {
    val viewModel = receiver as StatisticsSectionViewModel
    val expose = viewModel.expose
    // With no expose loaded, nothing is reported and no wall is shown.
    if (expose == null) return

    viewModel.exposeReporter.report(ExposeReportingData.EXPOSE_STATISTICS_UNLOCK_PAYWALL_CLICKED)
    viewModel.canHostLoginWall.showPlusMemberWall(expose.id, LoginWallSource.EXPOSE_SECTIONS)
  }
}
