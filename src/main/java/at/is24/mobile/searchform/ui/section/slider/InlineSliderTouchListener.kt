/*
 * Reacts to the end of a drag on the inline range slider. The slider's current values become a
 * range for this section, which passes through the normalizer's nullifyAbsolutes. The result goes
 * to the dispatcher as a RangeChanged event for the section's criteria, so only released positions
 * leave this listener.
 */
package at.is24.mobile.searchform.ui.section.slider

import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.logic.SectionType
import at.is24.mobile.searchform.logic.ranges.RangeNormalizer

import com.google.android.material.slider.RangeSlider

import at.is24.mobile.searchform.logic.createRange

internal class InlineSliderTouchListener(
    private val normalizer: RangeNormalizer,
    private val rangeSection: SectionType.InlineSlider,
    private val dispatcher: SearchFormDispatcher,
) : RangeSlider.OnSliderTouchListener {

    /**
     * Nothing is dispatched while the thumb moves; intermediate values are never sent from here.
     */
    override fun onStartTrackingTouch(slider: RangeSlider) {}

    override fun onStopTrackingTouch(slider: RangeSlider) {
        val rangeValues = slider.values
        val selectedRange = rangeSection.createRange(rangeValues)
        val normalizedRange = normalizer.nullifyAbsolutes(selectedRange)
        dispatcher(
            SearchFormChangedEvent.RangeChanged(
                rangeSection.searchAttribute.criteria as SearchCriteria,
                normalizedRange,
            )
        )
    }
}
