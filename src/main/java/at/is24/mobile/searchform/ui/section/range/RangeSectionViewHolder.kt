/*
 * Binds one search form section onto an already inflated view binding, with the constructor's
 * classId choosing which SectionType and binding class the holder expects. bind casts both the
 * section and the binding for that id, fills the views from the section, and wires listeners that
 * turn user actions into events passed to the dispatcher. Ids 0 to 5 handle range, checkbox,
 * criteria group, header, location and inline slider sections, and any other id is handled as a
 * transfer type section. Several branches clear listeners or child views before repopulating, so
 * repeated binds neither stack handlers nor dispatch events for state set in code.
 */
package at.is24.mobile.searchform.ui.section.range

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.TextViewCompat.setTextAppearance
import androidx.core.content.ContextCompat
import at.is24.mobile.common.domain.asFloatList
import androidx.viewbinding.ViewBinding

import at.is24.android.R
import at.is24.mobile.domain.search.Location
import at.is24.mobile.searchform.databinding.SearchFormSectionCheckboxBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionCriteriaGroupBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionHeaderBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionInlineSliderBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionLocationBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionRangeBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionTransfertypeBinding
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.logic.SectionType
import at.is24.mobile.searchform.logic.ranges.RangeNormalizer
import at.is24.mobile.searchform.ui.section.SectionViewHolder
import at.is24.mobile.searchform.ui.section.criteriagroup.CriteriaGroupClickListener
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.searchform.ui.section.slider.InlineSliderTouchListener
import at.is24.mobile.searchform.ui.section.slider.SliderValueChangeListener

import com.google.android.material.chip.Chip

import at.is24.mobile.nav.gone
import at.is24.mobile.nav.layoutInflater
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible

class RangeSectionViewHolder(
    parent: ViewGroup,
    inflate: (
        layoutInflater: LayoutInflater, parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> ViewBinding,
    attachToParent: Boolean,
    // Selects which kind of section this holder binds
    val classId: Int,
) :
    SectionViewHolder(parent, inflate, attachToParent) {

    /**
     * classId must match the runtime types of sectionType and binding: hard casts throw
     * ClassCastException on a mismatch, branch 3 skips a wrong section silently, and branch 4
     * throws IllegalArgumentException.
     */
    public override fun bind(
        sectionType: SectionType,
        dispatcher: SearchFormDispatcher,
        resources: Resources,
    ) {
        when (classId) {
            0 -> {
                val section = sectionType as SectionType.RangeSection
                val rangeFormatter = section.rangeFormatter
                val range = section.range
                val rangeBinding = binding as SearchFormSectionRangeBinding
                // The formatter takes resources from the bound view's context, not from the
                // resources argument.
                val formattedRange = rangeBinding
                    .rootView.context.resources
                    .let { rangeFormatter.format(range, it) }
                with(rangeBinding) {
                    labelTitle.setText(section.searchAttribute.resId)
                    labelValue.text = formattedRange
                    // Without an icon resource the icon is INVISIBLE rather than GONE, so it keeps
                    // its space in the row.
                    section.iconDrawableResId?.let {
                        icon.setImageResource(it)
                        icon.visibility = View.VISIBLE
                    } ?: run { icon.visibility = View.INVISIBLE }
                }

                rangeBinding.root.onDebouncedClick { dispatcher(SearchFormInteractionEvent.SelectRangeClicked(section)) }
                // Returning true consumes the long press, which dispatches RangeRemoved for the
                // section's criteria.
                rangeBinding.rootView.setOnLongClickListener {
                    dispatcher(SearchFormChangedEvent.RangeRemoved(section.searchAttribute.criteria as SearchCriteria))
                    true
                }
            }
            1 -> {
                val section = sectionType as SectionType.Checkbox
                val searchAttribute = section.searchAttribute
                with(binding as SearchFormSectionCheckboxBinding) {
                    labelTitle.setText(searchAttribute.resId)
                    // A label click toggles the checkbox only when the section is enabled, and the
                    // toggle fires the change listener below, so it dispatches the same event as
                    // tapping the box.
                    labelTitle.onDebouncedClick {
                        if (section.enabled) {
                            checkbox.toggle()
                        }
                    }

                    if (section.label != null) {
                        additionalInfo.visible()
                        // section.label is a string resource id, resolved through the resources
                        // argument.
                        additionalInfo.text = resources.getString(section.label)
                    } else {
                        additionalInfo.gone()
                    }

                    with(checkbox) {
                        isEnabled = section.enabled
                        // The listener is detached before isChecked is set, so applying the
                        // section's own state does not dispatch ItemSelected or ItemUnselected.
                        setOnCheckedChangeListener(null)
                        // For a title resolving to "Lift" and a checked section, this gives
                        // "Lift.on".
                        contentDescription = "${resources.getString(searchAttribute.resId)}." +
                                (if (section.checked) "on" else "off")
                        isChecked = section.checked
                        setOnCheckedChangeListener { _, checked ->
                            val criteria = searchAttribute.criteria as SearchCriteria
                            // Checked maps to ItemSelected and unchecked to ItemUnselected for the
                            // same criteria.
                            dispatcher(if (checked) SearchFormChangedEvent.ItemSelected(criteria) else SearchFormChangedEvent.ItemUnselected(criteria))
                        }
                    }
                }
            }
            2 -> {
                val section = sectionType as SectionType.CriteriaGroup
                val binder = binding as SearchFormSectionCriteriaGroupBinding
                binder.chips.isSingleSelection = section.groupType.singleSelection
                binder.chips.run {
                    // Old chips are removed first so a rebind does not append a second set.
                    removeAllViews()
                    section.valueOptions.forEach { criteria ->
                        val chip = layoutInflater.inflate(
                            R.layout.search_form_criteria_chip,
                            binder.chips,
                            false,
                        ) as Chip
                        // Each chip is inflated unattached with the group as parent for layout
                        // params, then added before its text, tag and checked state are set.
                        addView(chip)
                        chip.setText(criteria.resId)
                        chip.tag = criteria
                        // A chip starts checked only when its criteria appears in valuesSelected.
                        chip.isChecked = section.valuesSelected.contains(criteria)
                        chip.setOnClickListener(
                            CriteriaGroupClickListener(chip, dispatcher, section, criteria),
                        )
                    }
                }
                binder.header.setText(section.groupType.titleResId)
            }
            // A safe cast is used here, so a non-header section leaves the title untouched instead
            // of throwing.
            3 -> {
                (sectionType as? SectionType.Header)?.let {
                    (binding as SearchFormSectionHeaderBinding).title.setText(it.titleResId)
                }
            }
            4 -> {
                val section = sectionType as? SectionType.LocationSection
                    ?: throw IllegalArgumentException(
                        "invalid SectionType in bind(${sectionType::class.simpleName}). Should be LocationSection",
                    )
                // A null geoHierarchies yields an empty list, which selects the empty-state
                // branch.
                val locationList: List<Location> = section.geoHierarchies?.locations.orEmpty()
                val locationBinding = binding as SearchFormSectionLocationBinding
                if (locationList.isNotEmpty()) {
                    // The text appearance is set in both branches because the dimmed style from
                    // the empty state would otherwise remain on a reused view.
                    setTextAppearance(locationBinding.locationTitles, R.style.Brand_TextAppearance_Large)
                    val mediumTitleDarkGrey: Int = ContextCompat.getColor(locationBinding.rootView.context, R.color.brand_dim_gray)
                    // Five characters: two no-break spaces, a bullet and two more no-break spaces.
                    val listSeparator = "\u00A0\u00A0•\u00A0\u00A0"
                    // 5 - 1 = 4, so the color span covers the separator except its last no-break
                    // space.
                    val separatorLenWithoutNbspAtStart = listSeparator.length - 1
                    // One color span is wrapped anew for each separator, because setting the same
                    // span object again would move it instead of adding it.
                    val spanColor = ForegroundColorSpan(mediumTitleDarkGrey)
                    val sequenceOfLocationWithSeparators =
                        locationList.map { it.label.replace(' ', '\u00A0') }
                    val spanBuilder = SpannableStringBuilder()
                    for (index in sequenceOfLocationWithSeparators.indices) {
                        spanBuilder.append(sequenceOfLocationWithSeparators[index])
                        // A separator goes only between labels: for "Wien" and "Graz", startSpan
                        // is 4 and endSpan is 8, giving "Wien" plus the separator plus "Graz".
                        if (index < sequenceOfLocationWithSeparators.size - 1) {
                            val startSpan = spanBuilder.length
                            spanBuilder.append(listSeparator)
                            val endSpan = startSpan + separatorLenWithoutNbspAtStart
                            spanBuilder.setSpan(
                                CharacterStyle.wrap(spanColor),
                                startSpan,
                                endSpan,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                            )
                        }
                    }
                    with(locationBinding) {
                        locationTitles.text = spanBuilder
                        removeLocationsButton.visible()
                    }
                } else {
                    with(locationBinding) {
                        locationTitles.setText(R.string.search_form_location_empty)
                        setTextAppearance(locationTitles, R.style.Brand_TextAppearance_Large_Dimmed)
                        // INVISIBLE keeps the button's space so the empty text lines up like a
                        // filled list.
                        removeLocationsButton.visibility = View.INVISIBLE
                    }
                }

                locationBinding.locationTitlesContainer.onDebouncedClick {
                    // The current list, possibly empty, is passed along with the click.
                    dispatcher(SearchFormInteractionEvent.LocationTitleClicked(locationList))
                }
                locationBinding.removeLocationsButton.onDebouncedClick {
                    // Removing dispatches an empty LocationUpdated first and LocationReset second,
                    // in this order.
                    dispatcher(SearchFormChangedEvent.LocationUpdated(emptyList()))
                    dispatcher(SearchFormInteractionEvent.LocationReset)
                }
            }
            5 -> {
                val section = sectionType as SectionType.InlineSlider
                // The normalizer is built from section.maxValue alone, once as a double and once
                // as an int.
                val rangeNormalizer = RangeNormalizer(section.maxValue.toDouble(), section.maxValue.toInt())
                val sliderBinding = binding as SearchFormSectionInlineSliderBinding
                sliderBinding.labelTitle.setText(section.searchAttribute.resId)
                section.iconDrawableResId?.let { drawable ->
                    with(sliderBinding.icon) {
                        setImageResource(drawable)
                        visibility = View.VISIBLE
                    }
                } ?: run { sliderBinding.icon.visibility = View.INVISIBLE }

                sliderBinding.slider.apply {
                    // Labels show the value truncated to an integer, so 2.7 is shown as "2".
                    setLabelFormatter { value -> value.toInt().toString() }
                    // Existing touch and change listeners are cleared before new ones are added,
                    // so rebinding keeps exactly one of each.
                    clearOnSliderTouchListeners()
                    addOnSliderTouchListener(InlineSliderTouchListener(rangeNormalizer, section, dispatcher))
                    clearOnChangeListeners()
                    addOnChangeListener(SliderValueChangeListener(section, this@RangeSectionViewHolder))
                    val range = rangeNormalizer.normalize(section.range)

                    // The bounds come from the section and are assigned before the values that
                    // must lie within them.
                    valueFrom = section.minValue
                    valueTo = section.maxValue
                    // Values are the normalized range turned into floats, with maxValue passed to
                    // the conversion.
                    values = range.asFloatList(section.maxValue)
                }
            }
            else -> {
                val section = sectionType as SectionType.TransferTypeSection
                with(binding as SearchFormSectionTransfertypeBinding) {
                    // The listener is detached while the stored selection is applied, so checking
                    // in code dispatches nothing.
                    transferTypeGroup.setOnCheckedStateChangeListener(null)
                    val checkedIds = section.selectedTransferTypes.map { it.idRes }
                    when {
                        // Two or more selected types map to the combined chip; buy plus rent
                        // checks transferTypeBuyAndRent.
                        checkedIds.size > 1 -> {
                            transferTypeGroup.check(R.id.transferTypeBuyAndRent)
                        }
                        else -> {
                            // With no selected type nothing is checked here; with one, its idRes
                            // is checked.
                            checkedIds.firstOrNull()?.let { transferTypeGroup.check(it) }
                        }
                    }
                    transferTypeGroup.setOnCheckedStateChangeListener { _, ids ->
                        val both = R.id.transferTypeBuyAndRent in ids
                        // The combined chip counts as both: ids holding only
                        // transferTypeBuyAndRent give TransferTypeSelected(true, true), and only
                        // transferTypeBuy gives (true, false).
                        dispatcher(SearchFormChangedEvent.TransferTypeSelected(both || R.id.transferTypeBuy in ids, both || R.id.transferTypeRent in ids))
                    }
                }
            }
        }
    }
}
