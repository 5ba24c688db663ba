/*
 * Binds a range-slider section: it sets the title and the optional icon, attaches the slider
 * listeners, and then sets the bounds and thumbs from the section's current range. While the user
 * drags, the label shows the formatted range built by createRange from the thumb values. The
 * RangeChanged event goes to the dispatcher only when the finger lifts.
 */
package at.is24.mobile.search.ui.section.slider

import android.content.res.Resources
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import at.is24.mobile.search.databinding.SearchFormSectionInlineSliderBinding
import at.is24.mobile.search.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.logic.createRange
import at.is24.mobile.search.ui.ranges.RangeNormalizer
import at.is24.mobile.search.ui.section.SectionViewHolder

import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.RangeSlider

class InlineSliderSectionViewHolder(parent: ViewGroup) :
    SectionViewHolder<SearchFormSectionInlineSliderBinding>(parent, SearchFormSectionInlineSliderBinding::inflate, true) {

    override fun bind(type: SectionType, dispatcher: SearchFormDispatcher, resources: Resources) {
        type as SectionType.InlineSlider

        // The input maximum and the interval count both come from maxValue; for example, maxValue
        // 10F gives 10.0 and 10 intervals, and toInt drops any fraction.
        val sliderValues = RangeNormalizer(inputMax = type.maxValue.toDouble(), intervalCount = type.maxValue.toInt())

        binding.labelTitle.setText(type.searchAttribute.resId)
        type.iconDrawableResId?.let { resId ->
            binding.icon.setImageResource(resId)
            binding.icon.isVisible = true
        } ?: run { binding.icon.isInvisible = true }

        with(binding.slider) {
            // The thumb bubble shows empty text because labelValue displays the value instead.
            labelFormatter = LabelFormatter { "" }

            // Cleared first, so a recycled holder drops the listeners of its earlier binds.
            clearOnSliderTouchListeners()
            addOnSliderTouchListener(
                object : RangeSlider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: RangeSlider) { /* nop */ }
                    override fun onStopTrackingTouch(slider: RangeSlider) {
                        val newValue = createRange(type, normalized = slider.values)
                        // Sending only on release gives one event per drag, not one per step.
                        dispatcher(SearchFormChangedEvent.RangeChanged(type.searchAttribute.criteria, newValue))
                    }
                }
            )

            clearOnChangeListeners()
            addOnChangeListener(
                RangeSlider.OnChangeListener { slider, _, _ ->
                    val value = createRange(type, normalized = slider.values)
                    binding.labelValue.text = type.rangeFormatter.format(value, binding.rootView.context.resources)
                }
            )
        }

        // Bounds and values are assigned after the listeners are added, so the change listener
        // also fills labelValue for the initial range.
        val normalizedRange = sliderValues.normalize(type.range)
        with(binding.slider) {
            valueFrom = type.minValue
            valueTo = type.maxValue
            // An open end falls back to the slider's edge: a range with no upper bound puts the
            // upper thumb at maxValue, and a missing lower bound puts the lower thumb at 0.
            values = listOf(normalizedRange.from?.toFloat() ?: 0F, normalizedRange.to?.toFloat() ?: type.maxValue.toFloat())
        }
    }
}
