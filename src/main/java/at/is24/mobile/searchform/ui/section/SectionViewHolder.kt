/*
 * Base class for search form section rows. Subclasses pass an inflate function, and the companion
 * builds the binding from it. On tablets, and only when requested, the companion wraps the section
 * in a width-limited container. The binding always refers to the section, while itemView is either
 * the section root or the wrapper. Subclasses fill the row in bind.
 */
package at.is24.mobile.searchform.ui.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import at.is24.android.R
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.logic.SectionType
import android.content.res.Resources

/**
 * The private constructor receives the binding and the root together, so the protected constructor
 * can compute both before the superclass gets its item view.
 */
abstract class SectionViewHolder private constructor(inflated: Inflated) : RecyclerView.ViewHolder(inflated.root) {

  val binding = inflated.binding

  protected constructor(
    parent: ViewGroup,
    inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    maxWidthDecorator: Boolean = false
  ) : this(Companion.inflate(parent, inflate, maxWidthDecorator))

  abstract fun bind(
    section: SectionType,
    dispatcher: SearchFormDispatcher,
    resources: Resources
  )

  protected class Inflated(val binding: ViewBinding, val root: View)

  private companion object {
    fun inflate(
      parent: ViewGroup,
      inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
      maxWidthDecorator: Boolean
    ): Inflated {
      val inflater = LayoutInflater.from(parent.context)

      // attachToParent is false because RecyclerView attaches item views itself.
      val binding = inflate.invoke(inflater, parent, false)
      val root = binding.root
      // A device counts as a tablet when either the sw720dp or the sw600dp boolean resource is
      // true.
      val isTablet = root.resources.getBoolean(R.bool.is_device_classification_sw720dp) ||
        root.resources.getBoolean(R.bool.is_device_classification_sw600dp)

      // A phone, or any section without the decorator, is used unwrapped, with the section root as
      // the item view.
      if (!maxWidthDecorator || !isTablet) {
        return Inflated(binding, root)
      }

      // the section goes into the width-limited child, the container's root becomes the item view
      val container = LayoutInflater.from(root.context)
        .inflate(R.layout.search_form_section_maxwidth_container, parent, false)
      val maxWidthContainer =
        ViewBindings.findChildViewById<FrameLayout>(container, R.id.searchMaxWithContainer)
          ?: throw NullPointerException(
            "Missing required view with ID: " +
              container.resources.getResourceName(R.id.searchMaxWithContainer)
          )
      // The section root goes into the frame, and the inflated container becomes the item view.
      maxWidthContainer.addView(root)
      return Inflated(binding, container)
    }
  }
}
