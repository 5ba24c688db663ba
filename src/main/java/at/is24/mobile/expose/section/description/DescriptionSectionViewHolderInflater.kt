/*
 * Builds the description section's view binding by hand. It inflates the layout without attaching
 * it, adds the layout to the parent only when asked, and then looks up the description and title
 * views. If either view is missing, it throws a NullPointerException that names the missing ID.
 * The root must be a LinearLayout, or the cast fails.
 */
package at.is24.mobile.expose.section.description

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import at.is24.mobile.expose.databinding.ExposeSectionDescriptionBinding
import at.is24.mobile.expose.ui.ExposeExpandableTextView

internal object DescriptionSectionViewHolderInflater : Function3<LayoutInflater, ViewGroup, Boolean, ExposeSectionDescriptionBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ExposeSectionDescriptionBinding {
        // Inflating with attach set to false returns the layout's own root, not the parent, which
        // the LinearLayout cast below relies on.
        val rootView = inflater.inflate(at.is24.android.R.layout.expose_section_description, parent, false)
        if (attachToParent) {
            parent.addView(rootView)
        }
        // id of the view looked up last, reported if it is missing
        var id = at.is24.android.R.id.description
        // The lookups run in order and id is updated before each one, so the error names the first
        // view that was not found.
        val description: ExposeExpandableTextView? = ViewBindings.findChildViewById(rootView, at.is24.android.R.id.description)
        if (description != null) {
            id = at.is24.android.R.id.title
            val title: TextView? = ViewBindings.findChildViewById(rootView, at.is24.android.R.id.title)
            if (title != null) {
                return ExposeSectionDescriptionBinding(rootView as LinearLayout, description, title)
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
