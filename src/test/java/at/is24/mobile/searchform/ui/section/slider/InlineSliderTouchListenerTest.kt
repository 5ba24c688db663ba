/*
 * Checks that InlineSliderTouchListener, when a thumb is released, dispatches a RangeChanged event
 * for the section's criteria with normalised slider values. A thumb resting on the slider's lower
 * or upper end becomes an open bound. A recording SearchFormDispatcher captures changed events and
 * ignores interaction events. The slider is a real Material RangeSlider spanning 0 to 5, and the
 * normaliser has a maximum of 5 with 5 steps.
 */
package at.is24.mobile.searchform.ui.section.slider

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent
import at.is24.mobile.searchform.logic.SectionType
import at.is24.mobile.searchform.logic.format.IntegerNumberRangeStringFormatter
import at.is24.mobile.searchform.logic.ranges.RangeNormalizer
import com.google.android.material.slider.RangeSlider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class InlineSliderTouchListenerTest {

  @Test
  fun releasingTheSliderDispatchesTheRangeWithOpenEndsAtTheBounds() {
    val events = mutableListOf<SearchFormChangedEvent>()
    val dispatcher = object : SearchFormDispatcher {
      override fun invoke(event: SearchFormInteractionEvent) = Unit
      override fun invoke(event: SearchFormChangedEvent) { events += event }
    }
    val section = SectionType.InlineSlider(
      NewSearchAttributes.LIVING_AREA_RANGE, null, Range.empty(), IntegerNumberRangeStringFormatter(),
    )
    // A maximum of 5 with 5 steps matches the slider's 0 to 5 span; the test expects 1 and 3 to
    // come back as 1.0 and 3.0.
    val listener = InlineSliderTouchListener(RangeNormalizer(5.0, 5), section, dispatcher)
    // Built with a Material Components theme, which Material sliders need.
    val slider = RangeSlider(
      ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light,
      ),
    ).apply { valueFrom = 0f; valueTo = 5f }

    // Both thumbs at the slider's ends are expected to dispatch Range(null, null), an unbounded
    // range.
    slider.values = listOf(0f, 5f)
    listener.onStopTrackingTouch(slider)
    // Thumbs inside the span keep their values as bounds.
    slider.values = listOf(1f, 3f)
    listener.onStopTrackingTouch(slider)

    // Events are expected for the criteria of LIVING_AREA_RANGE, the attribute the section was
    // built with.
    val criteria = NewSearchAttributes.LIVING_AREA_RANGE.criteria
    assertEquals(
      listOf(
        SearchFormChangedEvent.RangeChanged(criteria, Range(null, null)),
        SearchFormChangedEvent.RangeChanged(criteria, Range(1.0, 3.0)),
      ),
      events,
    )
  }
}
