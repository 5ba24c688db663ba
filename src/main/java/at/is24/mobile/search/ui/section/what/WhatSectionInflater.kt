/*
 * Builds the binding for the "what" search section with the same steps as the other section
 * inflaters. It inflates the layout, attaches it when asked, checks the required views in a fixed
 * order and throws with the resource name of the first one whose lookup returns null.
 */
package at.is24.mobile.search.ui.section.what

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import at.is24.android.R
import at.is24.mobile.search.databinding.SearchFormSectionWhatBinding
import com.adcolony.sdk.o

object WhatSectionInflater : (LayoutInflater, ViewGroup?, Boolean) -> SearchFormSectionWhatBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): SearchFormSectionWhatBinding {
        // The view is inflated unattached, so the optional addView below is the only place it
        // joins the parent.
        val root = inflater.inflate(R.layout.search_form_section_what, parent, false)

        if (attachToRoot) {
            // parent must not be null when attachToRoot is true, because the !! throws otherwise.
            parent!!.addView(root)
        }

        // every required child view is checked; the id of the first missing one is reported
        var id = R.id.divider
        val divider = o.findChildViewById<View>(id, root)
        if (divider != null) {
            id = R.id.icon
            if (o.findChildViewById<ImageView>(id, root) != null) {
                id = R.id.labelTitle
                if (o.findChildViewById<TextView>(id, root) != null) {
                    id = R.id.labelValue
                    val subTitle = o.findChildViewById<TextView>(id, root)
                    if (subTitle != null) {
                        // The root cast requires the layout's top element to be a
                        // ConstraintLayout. The icon and labelTitle views are only checked, while
                        // divider and labelValue (held here as subTitle) go into the binding.
                        return SearchFormSectionWhatBinding(
                            root as ConstraintLayout,
                            divider,
                            subTitle,
                        )
                    }
                }
            }
        }

        // For example, if icon is absent, id was last set to R.id.icon, so the message names that
        // resource.
        val name: String = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
