/*
 * Builds the summary line for the search form's "what" section. Transfer types become labels
 * through the string loader, and a buy-plus-rent or empty selection collapses to the "all" string.
 * WhatTypeFormatter formats the real estate types. The two parts are joined into labelValue, and a
 * click on the row dispatches SelectWhatClicked with the section's search query.
 */
package at.is24.mobile.searchform.ui.section.what

import android.content.res.Resources
import android.view.ViewGroup

import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.searchform.databinding.SearchFormSectionWhatBinding
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.logic.SectionType
import at.is24.mobile.search.logic.format.WhatTypeFormatter
import at.is24.mobile.searchform.ui.section.SectionViewHolder

import at.is24.mobile.nav.onDebouncedClick

class WhatSectionViewHolder(
    parent: ViewGroup,
    val stringResourceLoader: StringResourceLoaderImpl,
) : SectionViewHolder(parent, WhatSectionInflater, true) {

    val formatter = WhatTypeFormatter()

    override fun bind(section: SectionType, dispatcher: SearchFormDispatcher, resources: Resources) {
        // Throws ClassCastException if any other section type is passed in.
        val typedSection = section as SectionType.WhatSection
        val transferTypes = typedSection.transferTypes
        val realEstateTypes = typedSection.realEstateTypes
        val realEstateDetailTypes = typedSection.realEstateDetailTypes

        var formattedTransferTypes = transferTypes.joinToString(formatter.transferTypeDelimiter) { transferType ->
            stringResourceLoader.getString(transferType.labelResId)
        }
        // Buying and renting together, or no transfer type at all, is shown as "all"
        val includesBuy = TransferType.BUY in transferTypes || TransferType.BUY_LEASEHOLD in transferTypes
        val includesRent = TransferType.RENT in transferTypes || TransferType.RENT_LEASE in transferTypes
        // && binds tighter than ||. For example, [BUY_LEASEHOLD, RENT] yields "all", while [BUY]
        // keeps its own label.
        if (includesBuy && includesRent || transferTypes.isEmpty()) {
            formattedTransferTypes = stringResourceLoader.getString(R.string.all)
        }
        val formattedRealEstateType = formatter.formatRealEstateType(
            realEstateTypes,
            realEstateDetailTypes,
            stringResourceLoader,
        )

        val value = when {
            // When either part is blank the separator is left out, so a blank real estate part
            // leaves just the transfer text.
            formattedTransferTypes.isBlank() || formattedRealEstateType.isBlank() -> formattedTransferTypes + formattedRealEstateType
            else -> formattedTransferTypes + formatter.separator + formattedRealEstateType
        }
        val binding = binding as SearchFormSectionWhatBinding
        binding.labelValue.text = value
        // The listener is set on each bind, so the click carries the query of the section
        // currently bound.
        binding.root.onDebouncedClick {
            dispatcher(SearchFormInteractionEvent.SelectWhatClicked(typedSection.searchQuery))
        }
    }

}
