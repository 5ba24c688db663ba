/*
 * One holder class serves several search-form section kinds: the viewType fixed at construction
 * picks both the inflater handed to SectionViewHolder and the branch that bind runs. Each branch
 * casts the binding to that layout's type and the section to the matching SectionType, sets texts
 * and icons, and wires user actions to the SearchFormDispatcher. Holders are reused, so several
 * branches clear old children or listeners before adding new ones. inflateChipInto and
 * sendNewLabel serve the criteria-group and keywords branches and the listeners that receive this
 * holder.
 */
package at.is24.mobile.search.ui.section.range

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchViewTextWatcher
import at.is24.android.R
import at.is24.mobile.config.dev.SectionCheckedListener
import at.is24.mobile.search.databinding.SearchFormSectionCheckboxBinding
import at.is24.mobile.search.databinding.SearchFormSectionCriteriaGroupBinding
import at.is24.mobile.search.databinding.SearchFormSectionHeaderBinding
import at.is24.mobile.search.databinding.SearchFormSectionInlineSliderBinding
import at.is24.mobile.search.databinding.SearchFormSectionKeywordsBinding
import at.is24.mobile.search.databinding.SearchFormSectionRangeBinding
import at.is24.mobile.search.databinding.SearchFormSectionTransfertypeBinding
import at.is24.mobile.search.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.ui.ranges.RangeNormalizer
import at.is24.mobile.search.ui.section.SectionViewHolder
import at.is24.mobile.search.ui.section.criteriagroup.CriteriaGroupClickListener
import at.is24.mobile.search.ui.section.keywords.KeywordsEditorActionListener
import at.is24.mobile.search.ui.section.slider.InlineSliderChangeListener
import at.is24.mobile.search.ui.section.slider.InlineSliderTouchListener
import com.applovin.exoplayer2.i.SectionCallback
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.tealium.core.persistence.ClickAction
import com.usercentrics.sdk.ui.components.KeywordClickListener
import kotlin.getDescriptionForCheckedState
import okio.inflate
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.ui.view.setVisibleOrGone
import at.is24.mobile.nav.visible

// viewType selects which kind of search form section this holder inflates and binds
class RangeSectionViewHolder(
    parent: ViewGroup,
    val viewType: Int,
) : SectionViewHolder(
    parent,
    when (viewType) {
        /**
         * Values not listed here also inflate the range layout.
         */
        0 -> RangeSectionInflater
        1 -> SearchFormSectionCheckboxBinding::inflate
        2 -> SearchFormSectionCriteriaGroupBinding::inflate
        3 -> SearchFormSectionHeaderBinding::inflate
        4 -> SearchFormSectionKeywordsBinding::inflate
        5 -> SearchFormSectionInlineSliderBinding::inflate
        6 -> SearchFormSectionTransfertypeBinding::inflate
        else -> RangeSectionInflater
    },
    true,
) {

    override fun bind(section: SectionType, dispatcher: SearchFormDispatcher, resources: Resources) {
        // The caller must pass the SectionType that matches viewType, because every branch except
        // 3 uses a hard cast that throws on any other type.
        when (viewType) {
            0 -> {
                section as SectionType.RangeSection
                with(binding as SearchFormSectionRangeBinding) {
                    val range = section.rangeFormatter.format(section.range, root.context.resources)
                    labelTitle.setText(section.searchAttribute.resId)
                    labelValue.text = range

                    // INVISIBLE keeps the icon's space in the layout, while GONE would remove it.
                    section.iconDrawableResId.let { res ->
                        if (res != null) {
                            icon.setImageResource(res)
                            icon.visibility = View.VISIBLE
                        } else {
                            icon.visibility = View.INVISIBLE
                        }
                    }

                    // A tap goes through a ClickAction built from the dispatcher and section. A
                    // long press uses RangeSectionListener, which dispatches RangeRemoved only
                    // because viewType here is 0.
                    root.onDebouncedClick(ClickAction(dispatcher, 18, section))
                    root.setOnLongClickListener(RangeSectionListener(dispatcher, viewType, section))
                }
            }

            1 -> {
                section as SectionType.Checkbox
                val searchAttribute = section.searchAttribute
                with(binding as SearchFormSectionCheckboxBinding) {
                    labelTitle.setText(searchAttribute.resId)
                    labelTitle.onDebouncedClick(ClickAction(section, 14, this@RangeSectionViewHolder))
                    // When label is null, also is skipped and the elvis hides additionalInfo. When
                    // it is non-null, also returns it, so gone() is not called.
                    section.label?.also {
                        additionalInfo.visible()
                        additionalInfo.text = resources.getString(it)
                    } ?: additionalInfo.gone()
                    checkbox.isEnabled = section.enabled
                    // The old listener is detached while the checkbox is restored from
                    // section.checked, so restoring state does not dispatch a change. It is
                    // reattached afterwards.
                    checkbox.setOnCheckedChangeListener(null)
                    checkbox.contentDescription =
                        getDescriptionForCheckedState(resources.getString(searchAttribute.resId), section.checked)
                    checkbox.isChecked = section.checked
                    checkbox.setOnCheckedChangeListener(SectionCheckedListener(dispatcher, 2, section))
                }
            }

            2 -> {
                section as SectionType.CriteriaGroup
                with(binding as SearchFormSectionCriteriaGroupBinding) {
                    chips.isSingleSelection = section.groupType.singleSelection
                    with(chips) {
                        // Old chips are removed first so a reused holder does not pile up chips.
                        // Each option then gets a chip tagged with the option and checked when
                        // valuesSelected contains it.
                        removeAllViews()
                        section.valueOptions.forEach { option ->
                            inflateChipInto(chips).apply {
                                setText(option.resId)
                                tag = option
                                isChecked = section.valuesSelected.contains(option)
                                setOnClickListener(CriteriaGroupClickListener(option, dispatcher, section, this@apply))
                            }
                        }
                    }
                    header.setText(section.groupType.titleResId)
                }
            }

            // A safe cast: a non-Header section leaves the row unchanged instead of throwing.
            3 -> (section as? SectionType.Header)?.let {
                with(binding as SearchFormSectionHeaderBinding) {
                    title.setText(it.titleResId)
                }
            }

            4 -> {
                section as SectionType.Keywords
                with(binding as SearchFormSectionKeywordsBinding) {
                    // The chips are rebuilt from section.keywords, and each click listener gets
                    // its own label plus this holder.
                    badges.removeAllViews()
                    section.keywords.forEach { label ->
                        inflateChipInto(badges).also { chip ->
                            chip.text = label
                            chip.setOnClickListener(KeywordClickListener(dispatcher, label, this@RangeSectionViewHolder, 1))
                        }
                    }
                    confirmButton.onDebouncedClick { sendNewLabel(dispatcher) }
                    // The confirm button is hidden on every bind, whatever text is already in the
                    // field.
                    confirmButton.setVisibleOrGone(false)
                    addOneTextView.addTextChangedListener(SearchViewTextWatcher(this@RangeSectionViewHolder, 2))
                    addOneTextView.setOnEditorActionListener(KeywordsEditorActionListener(this@RangeSectionViewHolder, dispatcher))
                }
            }

            5 -> {
                section as SectionType.InlineSlider
                with(binding as SearchFormSectionInlineSliderBinding) {
                    labelTitle.setText(section.searchAttribute.resId)
                    section.iconDrawableResId.let { res ->
                        if (res != null) {
                            icon.setImageResource(res)
                            icon.visibility = View.VISIBLE
                        } else {
                            icon.visibility = View.INVISIBLE
                        }
                    }

                    // The normalizer is built from maxValue alone, once as a Float and once as an
                    // Int.
                    val rangeNormalizer = RangeNormalizer(section.maxValue, section.maxValue.toInt())

                    slider.setLabelFormatter(SectionCallback(section, 13))
                    // Listeners from an earlier bind of this reused holder are dropped first.
                    slider.touchListeners.clear()
                    slider.changeListeners.clear()
                    slider.touchListeners.add(InlineSliderTouchListener(rangeNormalizer, section, dispatcher))
                    slider.changeListeners.add(InlineSliderChangeListener(section, this@RangeSectionViewHolder))
                    val normalizedRange = rangeNormalizer.normalize(section.range)

                    slider.valueFrom = section.minValue
                    slider.valueTo = section.maxValue
                    // An open end falls back to a bound. For example, with maxValue 500 and a
                    // range with both ends null, the thumbs sit at 0 and 500.
                    slider.values = listOf(
                        normalizedRange.from?.toFloat() ?: 0f,
                        normalizedRange.to?.toFloat() ?: section.maxValue,
                    )
                }
            }

            else -> {
                section as SectionType.TransferTypeSection
                with(binding as SearchFormSectionTransfertypeBinding) {
                    // The listener is detached while the stored selection is applied through
                    // check(), so applying it does not dispatch an event. It is reattached at the
                    // end.
                    transferTypeGroup.setOnCheckedStateChangeListener(null)

                    val transferTypeIds = section.selectedTransferTypes.map { it.idRes }
                    // Two or more selected types map to the single buy-and-rent chip. One type
                    // checks its own idRes. With none, firstOrNull is null and check is not
                    // called.
                    if (transferTypeIds.size > 1) {
                        transferTypeGroup.check(R.id.transferTypeBuyAndRent)
                    } else {
                        transferTypeIds.firstOrNull()?.let(transferTypeGroup::check)
                    }

                    transferTypeGroup.setOnCheckedStateChangeListener(SectionCallback(dispatcher, 14))
                }
            }
        }
    }

    // viewType 2 uses the criteria chip layout and every other type uses the keyword chip layout.
    // The new chip is added to parent before it is returned.
    fun inflateChipInto(parent: ChipGroup) = when (viewType) {
        2 -> (inflate(parent, R.layout.search_form_criteria_chip) as Chip
            ).also { parent.addView(it) }

        else -> (inflate(parent, R.layout.search_form_keyword_chip) as Chip
            ).also { parent.addView(it) }
    }

    // Only valid for viewType 4, since the binding cast throws otherwise. A null text counts as
    // empty. The trimmed length must be at least 2, so " a " is ignored while " ab " is dispatched
    // untrimmed. The field is cleared only after a dispatch.
    fun sendNewLabel(dispatcher: SearchFormDispatcher) {
        val newQuery = (binding as SearchFormSectionKeywordsBinding).addOneTextView.text?.toString() ?: ""
        if (newQuery.trim().length >= 2) {
            dispatcher(SearchFormChangedEvent.KeywordAdded(newQuery))
            (binding as SearchFormSectionKeywordsBinding).addOneTextView.setText("")
        }
    }
}
