/*
 * Keeps the inline slider's label in step with the thumbs. On every value change, whether from the
 * user or from code, the slider values become a range, and the section's rangeFormatter turns that
 * range into the label text.
 */
package at.is24.mobile.searchform.ui.section.slider

import at.is24.mobile.searchform.databinding.SearchFormSectionInlineSliderBinding
import at.is24.mobile.searchform.logic.SectionType
import at.is24.mobile.searchform.ui.section.range.RangeSectionViewHolder

import com.google.android.material.slider.RangeSlider

import at.is24.mobile.searchform.logic.createRange

class SliderValueChangeListener(
    private val rangeSection: SectionType.InlineSlider,
    private val holder: RangeSectionViewHolder,
) : RangeSlider.OnChangeListener {

    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        val rangeValues = slider.values
        val displayedRange = rangeSection.createRange(rangeValues)
        // The cast assumes the holder was inflated with the inline slider layout; any other
        // binding throws ClassCastException.
        val binding = holder.binding as SearchFormSectionInlineSliderBinding
        val formattedValue = rangeSection.rangeFormatter.format(displayedRange, binding.rootView.context.resources)
        binding.labelValue.text = formattedValue
    }
}
