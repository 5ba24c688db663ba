/*
 * Base view holder for expose sections built from a view binding. The public constructor inflates
 * the binding without attaching it. The item view handed to SectionViewHolder is the binding root,
 * or on tablets that root wrapped in a max-width container. Subclasses reach the views through the
 * binding.
 */
package at.is24.mobile.expose

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import at.is24.android.R as AppR
import at.is24.mobile.util.DisplayUtils

abstract class BindingSectionViewHolder<S : Section, T : ViewBinding> private constructor(
    @JvmField val binding: T,
    parent: ViewGroup,
    wrapWithMaxWidth: Boolean,
) : SectionViewHolder<S>(if (wrapWithMaxWidth) wrapMaxWith(parent, binding.root) else binding.root) {

    /**
     * attachToParent is false because the list adds the item view itself; parent is still passed
     * so the inflated root gets layout params from it.
     */
    constructor(
        parent: ViewGroup,
        creator: (LayoutInflater, ViewGroup, Boolean) -> T,
        wrapWithMaxWidth: Boolean,
    ) : this(creator(LayoutInflater.from(parent.context), parent, false), parent, wrapWithMaxWidth)

    companion object {
        // On tablets the section view is placed inside a max-width container
        fun wrapMaxWith(parent: ViewGroup, view: View): View {
            if (DisplayUtils.isDeviceModeTablet(view.resources)) {
                val container = LayoutInflater.from(view.context)
                    .inflate(AppR.layout.expose_section_maxwidth_container, parent, false)
                // If the container layout lacks this id, this throws with the id's resource name
                // rather than returning a view without the wrapper.
                val group = ViewBindings.findChildViewById<FrameLayout>(container, AppR.id.exposeMaxWithContainer)
                    ?: throw NullPointerException(
                        "Missing required view with ID: "
                            + container.resources.getResourceName(AppR.id.exposeMaxWithContainer)
                    )
                group.addView(view)
                // The cast requires the container layout's root to be a FrameLayout, otherwise it
                // throws ClassCastException.
                return container as FrameLayout
            }
            return view
        }
    }
}
