/*
 * Shows the video and 360 tour entries of an expose and routes their clicks through a swappable
 * listener. create hides both containers. Then bindView installs a presenter ViewListener and
 * reveals and reports each tour whose URL is present. Handlers call whatever viewListener holds at
 * click time, so after release resets it to the no-op listener, clicks no longer navigate.
 */
package at.is24.mobile.expose.section.tours

import android.os.Bundle
import android.view.ViewGroup

import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionToursBinding
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible

public class ToursSectionViewHolder(
    parent: ViewGroup,
    public val presenter: ToursSectionPresenter,
) : BindingSectionViewHolder<ToursSection, ExposeSectionToursBinding>(
    parent,
    ExposeSectionToursBinding::inflate,
    true,
) {

    public var viewListener: ToursSectionView.Listener = ToursSectionView.Listener.NO_OP

    override fun create(section: Section) {
        super.create(section)
        // Hiding first keeps a reused holder from showing a tour entry left visible by an earlier
        // section.
        binding.exposeTourVideoContainer.gone()
        binding.exposeTour360Container.gone()
        presenter.bindView(section as ToursSection)
    }

    override fun release() {
        setListener(null)
    }

    /**
     * Example: an expose with only a video URL shows the video container, reports
     * expose_video_shown once and leaves the 360 container hidden. A null section or expose
     * returns before any listener is set.
     */
    private fun ToursSectionPresenter.bindView(section: ToursSection?) {
        val expose = section?.expose ?: return
        setListener(ViewListener(expose))

        if (!hasTours(expose)) return

        if (expose.has(ExposeCriteria.TOUR_VIDEO_URL)) {
            showVideoTour()
            exposeReporter.report(FirebaseReportingEvent("expose_video_shown"))
        }
        if (expose.has(ExposeCriteria.TOUR_VIRTUAL_URL)) {
            show360Tour()
            exposeReporter.report(FirebaseReportingEvent("expose_360_shown"))
        }
    }

    public fun show360Tour() {
        binding.exposeTour360Container.visible()
        binding.exposeTour360Separator.visible()

        binding.run {
            exposeTour360Container.onDebouncedClick {
                viewListener.onVirtualTourClick()
            }
        }
    }

    public fun showVideoTour() {
        binding.exposeTourVideoContainer.visible()
        binding.exposeTourVideoSeparator.visible()

        binding.run {
            exposeTourVideoContainer.onDebouncedClick {
                viewListener.onVideoTourClick()
            }
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) = Unit
    override fun reset() {}

    public fun setListener(listener: ToursSectionView.Listener?) {
        // Null maps to NO_OP, so viewListener is never null and the click handlers can call it
        // directly.
        viewListener = listener ?: ToursSectionView.Listener.NO_OP
    }

    override fun shouldSaveState() = Unit
}
