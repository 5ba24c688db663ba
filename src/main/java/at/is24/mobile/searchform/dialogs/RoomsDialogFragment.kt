/*
 * Bottom sheet that edits the rooms range of the current search with one range slider and
 * dispatches it on submit. onAttach reads the rooms range from the shared view model, using an
 * empty range for null, and builds the section that bounds the slider. onCreateView binds the
 * layout by hand and onViewCreated configures the slider from the section. Only a finished drag
 * changes currentRange, and onSubmit sends whatever it holds.
 */
package at.is24.mobile.searchform.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import at.is24.mobile.inject.ViewModelFactory
import androidx.viewbinding.ViewBindings

import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.common.domain.asFloatList
import at.is24.mobile.common.format.AreaRangeStringFormatter
import at.is24.mobile.domain.search.attribute.DefaultSearchAttributes
import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.databinding.SearchFormBottomFragmentHeaderBinding
import at.is24.mobile.searchform.databinding.SearchFormRoomsFragmentBinding
import at.is24.mobile.searchform.databinding.SearchFormSectionInlineSliderBinding
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.logic.SectionType.RangeSection
import at.is24.mobile.searchform.logic.createRange
import at.is24.mobile.searchform.logic.ranges.RangeNormalizer
import at.is24.mobile.nav.gone

import com.google.android.material.slider.RangeSlider

class RoomsDialogFragment : BaseBottomFragment(R.string.resultlist_quick_filter_rooms_title) {

    lateinit var factory: ViewModelFactory

    /**
     * Built by the supplied factory, so factory must be set before onAttach reads the view model.
     */
    private val searchFormViewModel by viewModels<SearchFormBaseViewModel> { factory }

    private lateinit var binding: SearchFormRoomsFragmentBinding
    override val headerBinding: SearchFormBottomFragmentHeaderBinding by lazy {
        binding.header
    }

    /**
     * Seeded in onAttach from the query; onSubmit sends nothing while it is null.
     */
    private var currentRange: Range? = null
    private lateinit var rangeSection: RangeSection

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val range = searchFormViewModel.searchQuery().roomsRange ?: Range.empty()
        // The section supplies minValue and maxValue for the slider and turns thumb values back
        // into a Range via createRange.
        rangeSection = RangeSection(
            DefaultSearchAttributes.ROOMS_RANGE,
            R.drawable.brand_ic_number_of_rooms,
            range,
            AreaRangeStringFormatter.INSTANCE_ROOMS,
            5f
        )
        currentRange = range
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.search_form_rooms_fragment, container, false)

        // Remembers which required child was not found so the exception names it: header when the
        // header is absent, room when only the room view is.
        var missingId = R.id.header
        val headerView: View? = ViewBindings.findChildViewById(root, R.id.header)
        if (headerView != null) {
            val headerBinding = SearchFormBottomFragmentHeaderBinding(headerView as Toolbar)
            val roomView: View? = ViewBindings.findChildViewById(root, R.id.room)
            if (roomView != null) {
                val searchFormSectionInlineSliderBinding = SearchFormSectionInlineSliderBinding.bind(roomView)
                // Assumes the layout root is a LinearLayout; any other root type throws
                // ClassCastException.
                val layout = root as LinearLayout
                binding = SearchFormRoomsFragmentBinding(
                    layout,
                    headerBinding,
                    searchFormSectionInlineSliderBinding,
                )
                return layout
            }
            missingId = R.id.room
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            room.icon.gone()
            room.labelTitle.gone()

            // maxValue serves as both the range limit and the bucket count, so a maxValue of 5
            // gives 5 buckets, one per whole room.
            val normalizer = RangeNormalizer(
                maxRange = rangeSection.maxValue.toDouble(),
                maxBuckets = rangeSection.maxValue.toInt(),
            )

            val slider = room.slider

            // The thumb at minValue shows "<1.5" and one at maxValue gets a plus: with maxValue 5,
            // positions 5 and 3 read "5+" and "3". Fractions are cut off by toInt.
            slider.setLabelFormatter {
                fun Int.formatted() = if (this == rangeSection.maxValue.toInt()) "$this+" else "$this"
                if (it == rangeSection.minValue) {
                    "<1.5"
                } else {
                    it.toInt().formatted()
                }
            }

            slider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {

                override fun onStartTrackingTouch(slider: RangeSlider) {}

                // currentRange changes only when a drag ends, not on each value change; the range
                // built from both thumbs passes through nullifyAbsolutes.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    val newValue = rangeSection.createRange(slider.values)
                    currentRange = normalizer.nullifyAbsolutes(newValue)
                }
            })

            val changeListener = RangeSlider.OnChangeListener { _, _, _ -> }

            slider.addOnChangeListener(changeListener)

            // The initial range is normalized before becoming thumb positions, with asFloatList
            // receiving the slider's upper bound.
            val normalizedRange = normalizer.normalize(rangeSection.range)

            // Bounds come from the section, and the thumb values set next are placed within them.
            slider.valueFrom = rangeSection.minValue
            slider.valueTo = rangeSection.maxValue
            slider.values = normalizedRange.asFloatList(rangeSection.maxValue)
        }
    }

    override fun onSubmit() {
        // Without a range, nothing is dispatched and the search stays unchanged.
        val range = currentRange ?: return
        dispatcher?.invoke(
            SearchFormChangedEvent.RangeChanged(
                rangeSection.searchAttribute.criteria as SearchCriteria,
                range
            )
        )
    }
}
