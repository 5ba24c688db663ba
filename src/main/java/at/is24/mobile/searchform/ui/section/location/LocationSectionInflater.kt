/*
 * Inflates the location section layout and wraps its root and three required children in a
 * SearchFormSectionLocationBinding, shaped as a function value with the (LayoutInflater,
 * ViewGroup?, Boolean) signature. The layout is always inflated unattached and is added to the
 * parent only on request. Children are looked up in a nested chain, and missingId advances before
 * each lookup, so a failure reports the first absent view by resource name.
 */
package at.is24.mobile.searchform.ui.section.location

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import at.is24.android.R
import at.is24.mobile.searchform.databinding.SearchFormSectionLocationBinding

import com.google.android.material.card.MaterialCardView

public object LocationSectionInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> SearchFormSectionLocationBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): SearchFormSectionLocationBinding {
        // Passing false here returns the layout's own root, which is later cast, while the parent
        // still supplies layout params.
        val view: View = inflater.inflate(R.layout.search_form_section_location, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent true throws here through the non-null assertion.
            parent!!.addView(view)
        }
        // Tracks which child view is missing when binding fails
        var missingId = R.id.locationTitles
        val locationTitles = ViewBindings.findChildViewById<TextView>(view, R.id.locationTitles)
        if (locationTitles != null) {
            missingId = R.id.locationTitlesContainer
            val locationTitlesContainer = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.locationTitlesContainer)
            if (locationTitlesContainer != null) {
                missingId = R.id.removeLocationsButton
                val removeLocationsButton = ViewBindings.findChildViewById<ImageView>(view, R.id.removeLocationsButton)
                if (removeLocationsButton != null) {
                    // The root view must be a ConstraintLayout, otherwise this cast throws
                    // ClassCastException.
                    return SearchFormSectionLocationBinding(
                        view as ConstraintLayout,
                        locationTitles,
                        locationTitlesContainer,
                        removeLocationsButton,
                    )
                }
            }
        }
        // missingId names the first lookup that returned null; for example, a missing
        // removeLocationsButton reports that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
