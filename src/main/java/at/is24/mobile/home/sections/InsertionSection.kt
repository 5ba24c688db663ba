/*
 * Embeds the classic home insertion layout in Compose. The factory inflates the layout once,
 * checks that all five expected child views exist, and wires the button to report a click event
 * and then navigate to the insertion flow. The update block is empty, so nothing is rebound on
 * recomposition; presenter and navigation are used only through the click lambda set up in the
 * factory.
 */
package at.is24.mobile.home.sections

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import at.is24.android.R
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.type.ReportingEventType
import at.is24.mobile.home.HomeView
import at.is24.mobile.home.insertion.InsertionPresenter
import at.is24.mobile.log.Logger
import at.is24.mobile.ui.view.ButtonWithPressAnimation
import at.is24.mobile.nav.onDebouncedClick

@Composable
fun InsertionSection(presenter: InsertionPresenter, navigation: HomeView.Navigation) {
    // Inflating with a null parent lets AndroidView supply the layout params; the returned root
    // must be a ConstraintLayout, or the cast below throws ClassCastException.
    AndroidView(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        factory = { context ->
            Logger.d("LastSearchSection factory")
            val view = LayoutInflater.from(context).inflate(R.layout.home_section_insertion, null, false)

            // Every view of the layout is required; a missing one fails with its resource name
            fun <T : View> requireView(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(id)
                    )

            requireView<Barrier>(R.id.home_section_insertion_barrier)
            val button = requireView<ButtonWithPressAnimation>(R.id.home_section_insertion_button)
            requireView<TextView>(R.id.home_section_insertion_description)
            requireView<ImageView>(R.id.home_section_insertion_image)
            requireView<TextView>(R.id.home_section_title)
            val layout = view as ConstraintLayout
            button.onDebouncedClick {
                // The event is tracked before navigating, so it is recorded even though the screen
                // changes right after.
                presenter.reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.HOME_INSERTION_CLICKED))
                presenter.userDataRepository.isUserLoggedIn()
                navigation.navigateToInsertion()
            }
            layout
        },
        update = {})
}
