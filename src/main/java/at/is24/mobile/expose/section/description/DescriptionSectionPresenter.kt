/*
 * Turns clicks from the description view into analytics events and a translation request. The view
 * holder builds one ViewListener per expose. A translate click strips HTML from the description
 * note, puts the title in front if there is one, reports EXPOSE_TRANSLATE and then navigates. A
 * show-more toggle reports EXPOSE_SHOW_MORE or EXPOSE_SHOW_LESS.
 */
package at.is24.mobile.expose.section.description

import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.expose.section.TranslateNavigation
import at.is24.mobile.reporting.ReportingEventWithEstateType
import at.is24.mobile.reporting.appendExposeParametersToEvent
import at.is24.mobile.util.StringUtils

class DescriptionSectionPresenter(
    private val translateNavigation: TranslateNavigation,
    private val exposeReporter: ExposeReporter
) {

    inner class ViewListener(private val expose: BaseExpose) : DescriptionSectionView.Listener {

        override fun onTranslateClicked() {
            // Without a description note nothing is reported and no navigation happens, so the
            // translate click has no effect.
            if (expose.has(ExposeCriteria.DESCRIPTION_NOTE)) {
                val descriptionNote: String = StringUtils.stripHtml(expose.get(ExposeCriteria.DESCRIPTION_NOTE)!!)
                // The text sent for translation is the title, two newlines, then the stripped
                // note; with no title it is the stripped note alone.
                val title: String = if (expose.has(ExposeCriteria.TITLE)) {
                    expose.require(ExposeCriteria.TITLE) + "\n\n" + descriptionNote
                } else {
                    descriptionNote
                }

                val event: Reporting.AnalyticsEvent =
                    ReportingEventWithEstateType.createFor(ExposeReportingData.EXPOSE_TRANSLATE, expose.realEstateType)
                // The event is filled with the expose's parameters here, so this call must come
                // before report.
                appendExposeParametersToEvent(event, expose)
                exposeReporter.report(event)
                translateNavigation.navigateToTranslation(title)
            }
        }

        override fun onShowMoreClicked(expanded: Boolean) {
            // expanded is the new state: true reports show-more and false reports show-less, each
            // tagged with the expose's real estate type.
            if (expanded) {
                val event: Reporting.AnalyticsEvent =
                    ReportingEventWithEstateType.createFor(ExposeReportingData.EXPOSE_SHOW_MORE, expose.realEstateType)
                appendExposeParametersToEvent(event, expose)
                exposeReporter.report(event)
            } else {
                val event: Reporting.AnalyticsEvent =
                    ReportingEventWithEstateType.createFor(ExposeReportingData.EXPOSE_SHOW_LESS, expose.realEstateType)
                appendExposeParametersToEvent(event, expose)
                exposeReporter.report(event)
            }
        }
    }
}
