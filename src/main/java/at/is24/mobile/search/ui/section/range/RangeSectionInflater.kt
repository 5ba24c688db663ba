/*
 * Inflates the range-section layout and builds its binding, looking up each required child in a
 * fixed order and throwing if any is absent. As a function value it has the same (inflater,
 * parent, attachToRoot) shape as the generated inflate references, so it can stand beside them.
 */
package at.is24.mobile.search.ui.section.range

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import at.is24.android.R
import at.is24.mobile.search.databinding.SearchFormSectionRangeBinding

val RangeSectionInflater = inflate@{ inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
    val root = inflater.inflate(R.layout.search_form_section_range, parent, false)
    if (attachToRoot) {
        parent!!.addView(root)
    }
    // tracks the first required child that could not be found
    var missingId = R.id.divider
    val divider = ViewBindings.findChildViewById<View>(root, R.id.divider)
    if (divider != null) {
        missingId = R.id.icon
        val icon = ViewBindings.findChildViewById<ImageView>(root, R.id.icon)
        if (icon != null) {
            missingId = R.id.labelTitle
            val labelTitle = ViewBindings.findChildViewById<TextView>(root, R.id.labelTitle)
            if (labelTitle != null) {
                missingId = R.id.labelValue
                val labelValue = ViewBindings.findChildViewById<TextView>(root, R.id.labelValue)
                if (labelValue != null) {
                    return@inflate SearchFormSectionRangeBinding(root as ConstraintLayout, divider, icon, labelTitle, labelValue)
                }
            }
        }
    }
    // missingId is moved forward before each lookup, so it names the first view not found; for
    // example, if divider is found but icon is not, the message names R.id.icon.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
