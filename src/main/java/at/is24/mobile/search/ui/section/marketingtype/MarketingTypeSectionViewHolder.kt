/*
 * Reflects the selected marketing types in a checkable button group when a marketing-type section
 * is bound.
 */
package at.is24.mobile.search.ui.section.marketingtype

import android.content.res.Resources
import android.view.ViewGroup

import at.is24.android.R
import at.is24.mobile.search.databinding.SearchFormSectionMarketingtypeBinding
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.ui.section.SectionViewHolder

class MarketingTypeSectionViewHolder(
    parent: ViewGroup,
) : SectionViewHolder<SearchFormSectionMarketingtypeBinding>(parent, SearchFormSectionMarketingtypeBinding::inflate, true) {

    override fun bind(type: SectionType, dispatcher: SearchFormDispatcher, resources: Resources) {
        // Any other SectionType throws ClassCastException here; the smart cast is what lets the
        // rest read selectedMarketingTypes.
        type as SectionType.MarketingTypeSection
        // The listener is detached first so the programmatic check calls below do not reach a
        // change listener.
        binding.marketingTypeGroup.setOnCheckedChangeListener(null)

        with(type.selectedMarketingTypes) {
            val checkedButtons = map { it.idRes }
            when {
                // Two or more selected types collapse onto the combined buy-and-rent button; for
                // example, two types give two ids, and 2 > 1. With no types, firstOrNull is null
                // and nothing is checked.
                checkedButtons.size > 1 -> binding.marketingTypeGroup.checkableGroup.check(R.id.marketingTypeBuyAndRent)
                else -> checkedButtons.firstOrNull()?.let { binding.marketingTypeGroup.checkableGroup.check(it) }
            }
        }

        binding.marketingTypeGroup.setOnCheckedChangeListener { _, _ ->
        }
    }
}
