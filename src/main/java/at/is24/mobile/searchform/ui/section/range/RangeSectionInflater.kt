/*
 * Inflates the range section layout and wraps its root and four required children in a
 * SearchFormSectionRangeBinding, shaped as a function value with the (LayoutInflater, ViewGroup?,
 * Boolean) signature. Inflation is always unattached, and the view is added to the parent only
 * when requested. Each lookup runs only if the previous one succeeded, and missingId is moved
 * forward first, so the thrown NullPointerException names the earliest missing child.
 */
package at.is24.mobile.searchform.ui.section.range

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import at.is24.android.R
import at.is24.mobile.searchform.databinding.SearchFormSectionRangeBinding

public object RangeSectionInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SearchFormSectionRangeBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): SearchFormSectionRangeBinding {
        // Inflating unattached returns the layout root itself, which the binding needs as its root
        // view.
        val view: View = inflater.inflate(R.layout.search_form_section_range, parent, false)
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or the assertion throws.
            parent!!.addView(view)
        }
        // Tracks which child view is missing when binding fails
        var missingId = R.id.divider
        // divider is looked up as a plain View, so any view type with this id satisfies the
        // binding.
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            if (icon != null) {
                missingId = R.id.labelTitle
                val labelTitle = ViewBindings.findChildViewById<TextView>(view, R.id.labelTitle)
                if (labelTitle != null) {
                    missingId = R.id.labelValue
                    val labelValue = ViewBindings.findChildViewById<TextView>(view, R.id.labelValue)
                    if (labelValue != null) {
                        // The cast requires the layout root to be a ConstraintLayout.
                        return SearchFormSectionRangeBinding(
                            view as ConstraintLayout,
                            divider,
                            icon,
                            labelTitle,
                            labelValue,
                        )
                    }
                }
            }
        }
        // If labelValue alone is missing, missingId is labelValue and the message names that
        // resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
