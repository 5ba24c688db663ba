/*
 * Keeps a group of chips in sync with the selected locations and turns chip taps into new
 * selection input. displaySelection compares the given list with the chips already shown, reading
 * each chip's tag as its Location. It inflates chips for new entries and removes chips whose
 * location is gone. Tapping a chip or pressing remove-all does not touch the views. Instead, every
 * listener in the shared Listeners object gets a new LocationInput with the current query and the
 * reduced selection, so the chips change only through displaySelection or setChipLayoutVisible.
 */
package at.is24.mobile.locationsearch.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView

import androidx.core.view.children

import at.is24.android.R
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.LocationSearchUseCase
import at.is24.mobile.locationsearch.ui.LocationChipsPresenter.TagsViewListener
import at.is24.mobile.locationsearch.ui.LocationSearchContract.View.LocationChipsView
import at.is24.mobile.ui.view.MaxHeightScrollView

import com.google.android.material.chip.Chip

import java.util.concurrent.CopyOnWriteArraySet

import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.ui.view.setVisibleOrGone

class LocationChipsAndroidView(chipContainer: MaxHeightScrollView) : LocationChipsView {

    private val chipContainer: ViewGroup = chipContainer
    private val useNewChipDesign: Boolean = true
    private val chipsGroup: ViewGroup by lazy { chipContainer.findViewById(R.id.location_search_chips_container) }
    private val chipsScroller: ScrollView by lazy { chipContainer.findViewById(R.id.location_search_chips_scroller) }
    private val locationInputRemoveAll: ImageView? by lazy { chipContainer.findViewById(R.id.location_search_input_remove_all) }

    init {
        locationInputRemoveAll?.onDebouncedClick {
            // clear the whole selection, keeping the current query
            Listeners.forEach { listener ->
                val useCase = listener.useCase
                useCase.locationInput.onNext(
                    LocationSearchUseCase.LocationInput(useCase.state.query, ArrayList(), true)
                )
            }
        }
    }

    fun displaySelection(locations: List<Location>) {
        var isChange = false
        val inflater = LayoutInflater.from(chipContainer.context)
        val childChips = chipsGroup.children.filterIsInstance<Chip>()
        // Every chip this view adds gets its Location as its tag, so the cast holds for those
        // chips; the membership checks below rely on Location equality.
        val mappedChildChips = childChips.map { it.tag as Location }

        // Example: chips shown for [A, B] and given [B, C], only C is inflated here, and A's chip
        // is removed below.
        locations.forEach { location ->
            if (location !in mappedChildChips) {
                isChange = true
                // The parent is passed only for layout parameters; the chip is attached by the
                // explicit addView call.
                val chip = inflater.inflate(
                    if (useNewChipDesign) R.layout.location_search_chip_new else R.layout.location_search_chip,
                    chipsGroup,
                    /*attachToRoot*/ false
                ) as Chip
                chip.text = location.label
                chip.tag = location
                chip.setOnClickListener { Listeners.notifyOnSuggestionUnselected(location) }
                chip.setOnCloseIconClickListener { Listeners.notifyOnSuggestionUnselected(location) }
                chipsGroup.addView(chip)
            }
        }

        // make sure chips in the widget are only existing ones
        val removedLocations = mappedChildChips - locations
        // Matching chips are collected into a new list first, so views are not removed while the
        // lazy sequence over the group's children is still being iterated.
        childChips
            .filterTo(ArrayList()) { it.tag as Location in removedLocations }
            .forEach { chipsGroup.removeView(it) }

        // only scroll if the list has actually been updated
        if (isChange) {
            chipsScroller.postDelayed({
                // FOCUS_DOWN scrolls to the bottom, where addView appends new chips.
                chipsScroller.fullScroll(ScrollView.FOCUS_DOWN)
            }, 240L)
        }
    }

    fun setChipLayoutVisible(isVisible: Boolean) {
        if (!isVisible) {
            // Hiding drops every chip, so the next displaySelection with a non-empty list inflates
            // all locations again and scrolls.
            chipsGroup.removeAllViews()
        }
        chipsScroller.setVisibleOrGone(isVisible)
        locationInputRemoveAll?.setVisibleOrGone(isVisible)
    }

    /**
     * A singleton object, so every instance of this view notifies the same set of listeners.
     */
    object Listeners : CopyOnWriteArraySet<TagsViewListener>() {
        /**
         * Each listener gets its own copy of its use case's selection with only the first
         * occurrence of location removed; if location is absent, the same selection is sent again.
         */
        fun notifyOnSuggestionUnselected(location: Location) = forEach { listener ->
            val useCase = listener.useCase
            val selection = useCase.state.selection.toMutableList()
            selection.remove(location)
            useCase.locationInput.onNext(
                LocationSearchUseCase.LocationInput(useCase.state.query, selection, true)
            )
        }
    }
}
