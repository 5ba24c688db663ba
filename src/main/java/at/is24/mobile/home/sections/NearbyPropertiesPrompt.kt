/*
 * Embeds an XML prompt layout in Compose and connects its button to the caller's callback. The
 * factory inflates the layout and looks up each expected child by ID. It throws with the resource
 * name of the first missing child, and otherwise attaches a debounced click listener. The update
 * block is empty, so recompositions never change the view.
 */
package at.is24.mobile.home.sections

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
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
import at.is24.mobile.ui.view.ButtonWithPressAnimation
import at.is24.mobile.nav.onDebouncedClick

@Composable
fun NearbyPropertiesPrompt(onButtonClick: () -> Unit) {
    AndroidView(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth(),
        factory = { context ->
            val view = LayoutInflater.from(context).inflate(R.layout.home_section_nearby_prompt, null, false)
            val button = ViewBindings.findChildViewById<ButtonWithPressAnimation>(view, R.id.home_section_nearby_button)
            // Every child of the layout is required; the first one missing is reported
            val missingId = when {
                // Checks run in this order: barrier, button, description, image, progress, title.
                // The first null wins, so if both the image and the title are absent, only the
                // image ID is reported.
                ViewBindings.findChildViewById<Barrier>(view, R.id.home_section_nearby_barrier) == null ->
                    R.id.home_section_nearby_barrier
                // Reuses the button found above. Reaching the else branch proves it is non-null,
                // which is what makes the button!! below hold.
                button == null -> R.id.home_section_nearby_button
                ViewBindings.findChildViewById<TextView>(view, R.id.home_section_nearby_description) == null ->
                    R.id.home_section_nearby_description
                ViewBindings.findChildViewById<ImageView>(view, R.id.home_section_nearby_image) == null ->
                    R.id.home_section_nearby_image
                ViewBindings.findChildViewById<ProgressBar>(view, R.id.home_section_nearby_progress) == null ->
                    R.id.home_section_nearby_progress
                ViewBindings.findChildViewById<TextView>(view, R.id.home_section_title) == null ->
                    R.id.home_section_title
                else -> null
            }
            if (missingId != null) {
                // getResourceName turns the integer ID into its full resource name, so the message
                // names the missing view.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            button!!.onDebouncedClick {
                // This invokes the callback captured when the view was created. Because update
                // never rebinds the listener, a different lambda passed on a later recomposition
                // is not used.
                onButtonClick()
            }
            view as ConstraintLayout
        },
        update = {
        },
    )
}
