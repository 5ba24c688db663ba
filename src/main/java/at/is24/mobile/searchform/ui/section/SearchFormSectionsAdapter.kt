/*
 * Adapts a list of SectionType items into search form rows. Each item's view type is the ordinal
 * of its SectionViewType. onCreateViewHolder maps that ordinal back to a holder: most types share
 * RangeSectionViewHolder with a different inflate lambda, flag and integer, while WHAT and
 * KEYWORDS have their own holders. Binding hands the item, the dispatcher and the resources to the
 * holder. Differ leaves identity and content checks to SectionType itself.
 */
package at.is24.mobile.searchform.ui.section

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.searchform.databinding.SearchFormSectionCheckboxBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionCriteriaGroupBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionHeaderBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionInlineSliderBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionTransfertypeBinding
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.logic.SectionType
import at.is24.mobile.searchform.logic.SectionViewType
import at.is24.mobile.searchform.ui.section.location.LocationSectionInflater
import at.is24.mobile.searchform.ui.section.range.RangeSectionInflater
import at.is24.mobile.searchform.ui.section.range.RangeSectionViewHolder
import at.is24.mobile.searchform.ui.section.keywords.KeywordsSectionViewHolder
import at.is24.mobile.searchform.ui.section.what.WhatSectionViewHolder

class SearchFormSectionsAdapter(
  private val dispatcher: SearchFormDispatcher,
  private val stringResourceLoader: StringResourceLoaderImpl
) : ListAdapter<SectionType, RecyclerView.ViewHolder>(Differ) {

  /**
   * The ordinal is turned back into the enum in onCreateViewHolder, so the two methods must use
   * the same enum.
   */
  override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

  /**
   * The cast throws a ClassCastException for any holder that is not a SectionViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as SectionViewHolder).bind(
      getItem(position),
      dispatcher,
      holder.itemView.context.resources
    )
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // A viewType outside the enum's range throws an index exception here.
    return when (SectionViewType.values()[viewType]) {
      // LOCATION is the only type that passes false as the third argument. The integers passed
      // across all types are 0 to 6, each used once.
      SectionViewType.LOCATION -> RangeSectionViewHolder(
        parent,
        { inflater, container, attachToParent ->
          LocationSectionInflater(
            inflater,
            container,
            attachToParent
          )
        },
        false,
        4
      )

      // Only the WHAT holder receives the string resource loader.
      SectionViewType.WHAT -> WhatSectionViewHolder(parent, stringResourceLoader)
      SectionViewType.TRANSFER_TYPE -> RangeSectionViewHolder(
        parent,
        { inflater, container, attachToParent ->
          SearchFormSectionTransfertypeBinding.inflate(
            inflater,
            container,
            attachToParent
          )
        },
        true,
        6
      )

      SectionViewType.RANGE -> RangeSectionViewHolder(
        parent,
        { inflater, container, attachToParent ->
          RangeSectionInflater(
            inflater,
            container,
            attachToParent
          )
        },
        true,
        0
      )

      SectionViewType.INLINE_SLIDER -> RangeSectionViewHolder(
        parent,
        { inflater, container, attachToParent ->
          SearchFormSectionInlineSliderBinding.inflate(
            inflater,
            container,
            attachToParent
          )
        },
        true,
        5
      )

      SectionViewType.HEADER -> RangeSectionViewHolder(
        parent,
        { inflater, container, attachToParent ->
          SearchFormSectionHeaderBinding.inflate(
            inflater,
            container,
            attachToParent
          )
        },
        true,
        3
      )

      SectionViewType.CHECKBOX -> RangeSectionViewHolder(
        parent,
        { inflater, container, attachToParent ->
          SearchFormSectionCheckboxBinding.inflate(
            inflater,
            container,
            attachToParent
          )
        },
        true,
        1
      )

      SectionViewType.CRITERIA_GROUP -> RangeSectionViewHolder(
        parent,
        { inflater, container, attachToParent ->
          SearchFormSectionCriteriaGroupBinding.inflate(
            inflater,
            container,
            attachToParent
          )
        },
        true,
        2
      )

      // KEYWORDS gets only the parent, with no inflate lambda or extra arguments.
      SectionViewType.KEYWORDS -> KeywordsSectionViewHolder(parent)
    }
  }

  /**
   * Decides which rows can be kept and which must be rebound when a new list is submitted; both
   * checks are delegated to the old item.
   */
  object Differ : DiffUtil.ItemCallback<SectionType>() {

    override fun areContentsTheSame(oldItem: SectionType, newItem: SectionType): Boolean {
      return oldItem.isContentTheSame(newItem)
    }

    override fun areItemsTheSame(oldItem: SectionType, newItem: SectionType): Boolean {
      return oldItem.areItemsTheSame(newItem)
    }
  }
}
