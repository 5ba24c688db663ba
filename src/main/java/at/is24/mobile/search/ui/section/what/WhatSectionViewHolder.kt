/*
 * Shows the chosen transfer types, real-estate types and detail types of the search form as one
 * summary line. A click on the row sends an event to the dispatcher. The holder is built with
 * WhatSectionInflater, and bind rebuilds the text from the section's current selection each time
 * it runs.
 */
package at.is24.mobile.search.ui.section.what

import android.content.res.Resources
import android.view.ViewGroup
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.expose.ExposeModule
import at.is24.mobile.search.databinding.SearchFormSectionWhatBinding
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.dispatching.SearchFormInteractionEvent
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.ui.section.SectionViewHolder
import com.adcolony.sdk.b0
import retrofit2.KotlinExtensions

class WhatSectionViewHolder(parent: ViewGroup) :
    SectionViewHolder<SearchFormSectionWhatBinding>(parent, WhatSectionInflater, true) {
    private val formatter = b0(" \u00b7 ", ", ", ", ", 1)

    /**
     * type must be a SectionType.WhatSection, or the cast throws ClassCastException.
     */
    override fun bind(type: SectionType, dispatcher: SearchFormDispatcher, resources: Resources) {
        val sectionType = type as SectionType.WhatSection
        val tt = sectionType.transferTypes
        val re = sectionType.realEstateTypes
        val rd = sectionType.realEstateDetailTypes

        binding.apply {
            val loader = ExposeModule.fromContext(rootView.context)

            // Every label is resolved through the loader taken from the root view's context.
            var str: String = tt.joinToString(formatter.b) {
                it.getLabel(loader)
            }

            // buy and rent together are not spelled out
            if (tt.contains(TransferType.BUY) || tt.contains(TransferType.BUY_LEASEHOLD)) {
                if (tt.contains(TransferType.RENT) || tt.contains(TransferType.RENT_LEASE)) {
                    str = ""
                }
            }

            val rdObj = NewSearchAttributes.valuesForCriterias(rd)

            // Detail types replace the real-estate types only when exactly one real-estate type is
            // chosen and at least one detail is set. One type with two details shows the two
            // detail labels. Two types show both type labels even if details exist.
            val rd2 = (re.size == 1 && rd.isNotEmpty())
            val realEstateString = if (rd2) {
                rdObj.joinToString(formatter.c) {
                    it.getLabel(loader)
                }
            } else {
                re.joinToString(formatter.c) {
                    it.getLabel(loader)
                }
            }

            // The separator is placed only between two non-blank parts. An emptied transfer part,
            // such as buy plus rent, therefore yields the real-estate text with no leading
            // separator.
            labelValue.text = if (str.isNotBlank() && realEstateString.isNotBlank()) {
                str + formatter.a + realEstateString
            } else {
                str + realEstateString
            }

            KotlinExtensions.onDebouncedClick(rootView) {
                dispatcher(SearchFormInteractionEvent.SelectWhatClicked)
            }
        }
    }
}
