/*
 * Shows a section header by setting its title text from the header's string resource.
 */
package at.is24.mobile.search.ui.section.header

import android.content.res.Resources
import android.view.ViewGroup

import at.is24.mobile.search.databinding.SearchFormSectionHeaderBinding
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.ui.section.SectionViewHolder

class HeaderSectionViewHolder(
    parent: ViewGroup,
) : SectionViewHolder<SearchFormSectionHeaderBinding>(
    parent = parent,
    viewBindingFactory = SearchFormSectionHeaderBinding::inflate,
    dividerVisible = true,
) {
    override fun bind(type: SectionType?, dispatcher: SearchFormDispatcher, resources: Resources) {
        // A null type or any other section type returns early, and the previous title stays in
        // place.
        val header = type as? SectionType.Header ?: return
        binding.title.setText(header.titleResId)
    }
}
