/*
 * Inflates the tours section layout into this SectionViewCommons container and builds its binding
 * by looking up each required child, throwing during construction if one is absent. The listener
 * is only stored here; setListener and the public viewListener both write the same field.
 */
package at.is24.mobile.expose.section.tours

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.unit.findChildViewById

import at.is24.android.R
import at.is24.mobile.expose.SectionViewCommons
import at.is24.mobile.expose.databinding.ExposeSectionToursBinding

class ToursSectionViewStub(
    context: Context
) : SectionViewCommons(context) {

    var viewListener: ToursSectionView.Listener? = null

    val binding: ExposeSectionToursBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so view is the layout's own
        // root rather than this container.
        val view = LayoutInflater.from(context).inflate(R.layout.expose_section_tours, this, false)
        addView(view)
        // Binds the layout by hand; id tracks the view checked last for the error message
        binding = run {
            var id = R.id.exposeTour360Container
            val tour360Container = findChildViewById(R.id.exposeTour360Container, view) as LinearLayout?
            if (tour360Container != null) {
                id = R.id.exposeTour360Separator
                val tour360Separator: View? = findChildViewById(R.id.exposeTour360Separator, view)
                if (tour360Separator != null) {
                    id = R.id.exposeTour360Title
                    // Both title TextViews are checked for presence only; the binding receives the
                    // root, the containers and the separators.
                    if ((findChildViewById(R.id.exposeTour360Title, view) as TextView?) != null) {
                        id = R.id.exposeTourVideoContainer
                        val videoContainer = findChildViewById(R.id.exposeTourVideoContainer, view) as LinearLayout?
                        if (videoContainer != null) {
                            id = R.id.exposeTourVideoSeparator
                            val videoSeparator: View? = findChildViewById(R.id.exposeTourVideoSeparator, view)
                            if (videoSeparator != null) {
                                id = R.id.exposeTourVideoTitle
                                if ((findChildViewById(R.id.exposeTourVideoTitle, view) as TextView?) != null) {
                                    // The root is cast to LinearLayout, so the layout's top-level
                                    // element must be one.
                                    return@run ExposeSectionToursBinding(
                                        view as LinearLayout,
                                        tour360Container,
                                        tour360Separator,
                                        videoContainer,
                                        videoSeparator
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // For example, if exposeTourVideoSeparator is missing, id still holds that id when the
            // chain falls through, and the message names that resource.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Equivalent to assigning viewListener directly; passing null clears it.
     */
    fun setListener(viewListener: ToursSectionView.Listener?) {
        this.viewListener = viewListener
    }
}
