/*
 * Builds the documents binding by hand. It inflates the layout unattached, adds it to the parent
 * if asked, and checks that the section title exists, throwing a NullPointerException naming that
 * ID if it does not. The root LinearLayout serves as both the binding's root and its container.
 */
package at.is24.mobile.expose.section.documents

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import at.is24.mobile.expose.databinding.ExposeSectionDocumentsBinding

internal object DocumentsSectionViewHolderInflater : Function3<LayoutInflater, ViewGroup, Boolean, ExposeSectionDocumentsBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ExposeSectionDocumentsBinding {
        val rootView = inflater.inflate(at.is24.android.R.layout.expose_section_documents, parent, false)
        if (attachToParent) {
            parent.addView(rootView)
        }
        // The root must be a LinearLayout, or this cast throws.
        val container = (rootView as LinearLayout)
        val documentsSectionTitle: TextView? =
            ViewBindings.findChildViewById(rootView, at.is24.android.R.id.documentsSectionTitle)
        // The title is only checked for presence and is not passed to the binding.
        if (documentsSectionTitle == null) {
            val resourceName = rootView.resources.getResourceName(at.is24.android.R.id.documentsSectionTitle)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Root and container are the same view, so document rows are added beside the title.
        return ExposeSectionDocumentsBinding(container, container)
    }
}
