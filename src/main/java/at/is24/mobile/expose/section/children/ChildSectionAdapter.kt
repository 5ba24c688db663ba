/*
 * Shows a flat list of header rows and child-expose rows in a RecyclerView, choosing each row's
 * layout from the item's type code. onCreateViewHolder inflates by that code, and onBindViewHolder
 * fills the matching holder from the same list position, so the items and getItemCount stay in
 * step. Tapping an expose row passes its ChildExpose to the listener given at construction.
 */
package at.is24.mobile.expose.section.children

import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import at.is24.android.R
import at.is24.mobile.expose.databinding.ExposeOverviewGalleryItemOverlayBinding
import at.is24.mobile.expose.databinding.ExposeSectionChildrenListItemBinding

import at.is24.mobile.nav.layoutInflater
import at.is24.mobile.nav.onDebouncedClick

/**
 * The adapter reads items by position and never changes them, so the caller sets the order of
 * headers and exposes.
 */
internal class ChildSectionAdapter(
    private val items: List<ChildSectionAdapterItem>,
    private val listener: (ChildExpose) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ChildHeaderViewHolder(val binding: ExposeOverviewGalleryItemOverlayBinding) :
        RecyclerView.ViewHolder(binding.rootView as TextView)

    class ChildExposeViewHolder(val binding: ExposeSectionChildrenListItemBinding) :
        RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)

    override fun getItemCount(): Int = items.size

    /**
     * Type codes come from ChildSectionAdapterItem: CHILD_EXPOSE (2) picks the expose row, and any
     * other value, such as HEADER (1), falls to the header branch below.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ChildSectionAdapterItem.CHILD_EXPOSE) {
            ChildExposeViewHolder(
                ExposeSectionChildrenListItemBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )
        } else {
            // The header layout's root is a single TextView that serves as both root and title view
            val view = parent.layoutInflater.inflate(R.layout.expose_section_children_list_group_item, parent, false)
                ?: throw NullPointerException("rootView")
            val textView = view as TextView
            ChildHeaderViewHolder(ExposeOverviewGalleryItemOverlayBinding(textView, textView, 2))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = items[position]
        // A header item sets its title, which may be null; an expose holder whose item carries no
        // ChildExpose is left unbound.
        if (holder is ChildHeaderViewHolder) {
            (holder.binding.galleryOverlayButton as TextView).text = item.title
        } else if (holder is ChildExposeViewHolder && item.childExpose != null) {
            holder.binding.apply {
                (title as TextView).text = item.childExpose.title
                area.text = item.childExpose.area
                (rooms as TextView).text = item.childExpose.rooms
                attributes.text = item.childExpose.attributes
                price.text = item.childExpose.price
                (rootView as ConstraintLayout).onDebouncedClick {
                    listener(item.childExpose)
                }
            }
        }
    }

}
