/*
 * Shows a share button for a listing section. If the section has no expose, the button gets no
 * click handler. A click builds a share analytics event typed by the expose's real estate type,
 * adds the expose's parameters, reports the event, then opens the share flow for that expose.
 * State saving, reset and release are empty.
 */
package at.is24.mobile.expose.section.share

import android.os.Bundle
import android.view.ViewGroup
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionShareBinding
import at.is24.mobile.expose.navigation.ExposeNavigator
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.reporting.ExposeReportingData
import at.is24.mobile.expose.reporting.appendExposeParametersToEvent
import at.is24.mobile.reporting.ReportingEventWithEstateType
import at.is24.mobile.nav.onDebouncedClick

internal class ShareSectionViewHolder(
    parent: ViewGroup,
    val exposeNavigator: ExposeNavigator,
    val exposeReporter: ExposeReporter,
) : BindingSectionViewHolder<ShareSection, ExposeSectionShareBinding>(
    parent,
    bindingInflater = ExposeSectionShareBinding::inflate,
    shouldAttachToParentImmediately = true
) {

    override fun create(section: Section) {
        super.create(section)
        // Returning early leaves the button without any listener, so tapping it does nothing.
        val expose = (section as ShareSection).expose ?: return

        // Debouncing stops rapid repeated taps from reporting several events and opening several
        // share flows.
        binding.exposeShareButton.onDebouncedClick {
            val event: Reporting.AnalyticsEvent = ReportingEventWithEstateType.createFor(
                ExposeReportingData.EXPOSE_SHARE_DIRECT_CLICKED,
                expose.realEstateType
            )
            // The parameters are added before reporting, so the sent event carries them.
            appendExposeParametersToEvent(event, expose)
            exposeReporter.report(event)
            exposeNavigator.navigateToShareExpose(expose)
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {}

    override fun reset() {}

    override fun shouldSaveState() {}

    override fun release() {}
}
