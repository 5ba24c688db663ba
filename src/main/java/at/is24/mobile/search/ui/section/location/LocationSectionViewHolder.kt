/*
 * Binds the location section of the search form: it shows the chosen locations as one line with
 * dimmed separators, or an empty hint, above a horizontally snapping list of fixed quick-selection
 * cities. The constructor sets up that list once, attaching the adapter, column spacing and a
 * pager snap helper. bind runs on every binding and only updates the text, the remove button's
 * visibility, the click handlers and the adapter's content. Clicks on the title area and the
 * remove button go to the SearchFormDispatcher passed to bind, and the adapter is given that same
 * dispatcher.
 */
package at.is24.mobile.search.ui.section.location

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import at.is24.android.R
import at.is24.mobile.controls.recyclerview.SpaceItemDecoration
import at.is24.mobile.domain.search.Location
import at.is24.mobile.search.databinding.SearchFormSectionLocationBinding
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.ui.section.SectionViewHolder

import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible

class LocationSectionViewHolder(parent: ViewGroup) :
    SectionViewHolder<SearchFormSectionLocationBinding>(parent, SearchFormSectionLocationBinding::inflate, false) {

    /**
     * Created once per holder and reused across binds; only its dispatcher and list are refreshed
     * in bind.
     */
    val adapter = QuickSelectionAdapter()
    init {
        // Support partial scrolling to next item
        val helper: SnapHelper = PagerSnapHelper()
        // Attach RV Adapter
        binding.quickLocationRv.adapter = adapter
        // Support margin between columns
        binding.quickLocationRv.addItemDecoration(
            SpaceItemDecoration(
                binding.rootView.resources.getDimensionPixelSize(R.dimen.quarter_gap),
                0,
            )
        )
        // attach PagerSnapHelper to the RV to support partial scrolling to next item
        helper.attachToRecyclerView(binding.quickLocationRv)
    }

    override fun bind(type: SectionType, dispatcher: SearchFormDispatcher, resources: Resources) {
        // Only LocationSection can be bound here; any other SectionType fails fast with its class
        // name in the message.
        val section = type as? SectionType.LocationSection
            ?: throw IllegalArgumentException("invalid SectionType in bind(${type::class.simpleName}). Should be LocationSection")

        // A missing hierarchy is treated the same as having no locations, so the empty-state
        // branch is shown.
        val locations = section.geoHierarchies?.locations ?: listOf()

        if (locations.isNotEmpty()) {
            binding.locationTitles.apply {
                TextViewCompat.setTextAppearance(this, R.style.Brand_TextAppearance_Large)
                val color = ContextCompat.getColor(
                    binding.rootView.context,
                    R.color.brand_dim_gray,
                )
                // show locations with clearance
                val labels = locations.map { it.label.replace(' ', '\u00A0') }
                // Non-breaking spaces replace normal spaces in labels and pad the bullet, so the
                // line only wraps between whole labels and never splits a label or strands the
                // bullet at a line end.
                val clearance = "\u00A0\u00A0\u2022\u00A0\u00A0"
                val span = ForegroundColorSpan(color)
                val builder = SpannableStringBuilder()
                // The separator is only appended between labels: for three labels there are two
                // separators and none after the last.
                for (i in labels.indices) {
                    builder.append(labels[i])
                    if (i < labels.size - 1) {
                        // Worked example: with labels "Wien" and "Graz", start is 4 after the
                        // first label, the separator has 5 characters, and the span covers indexes
                        // 4 to 8 (end exclusive), so the final padding space stays undimmed.
                        val start = builder.length
                        builder.append(clearance)
                        // dim the separator between two locations
                        builder.setSpan(
                            CharacterStyle.wrap(span),
                            start,
                            start + clearance.length - 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                        )
                    }
                }
                text = builder
            }
            binding.removeLocationsButton.visible()
        } else {
            binding.locationTitles.apply {
                setText(R.string.search_form_location_empty)
                TextViewCompat.setTextAppearance(this, R.style.Brand_TextAppearance_Large_Dimmed)
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the title does
            // not shift when locations are added or removed.
            binding.removeLocationsButton.visibility = View.INVISIBLE
        }

        binding.locationTitlesContainer.onDebouncedClick {
            dispatcher.onLocationSectionClicked(section)
        }

        binding.removeLocationsButton.onDebouncedClick {
            dispatcher.onRemoveLocationsClicked()
        }

        // The dispatcher is set before the list is submitted, so items bound from this list can
        // reach the current dispatcher.
        adapter.dispatcher = dispatcher
        adapter.submitList(quickSelectionCities)
    }

    companion object {
        /**
         * Nine fixed cities in display order, shared by every holder; each pairs a Location with
         * its image and title resources.
         */
        val quickSelectionCities = listOf(
            QuickSelectionCity(Location.VIENNA, R.drawable.search_form_location_wien, R.string.search_form_location_wien),
            QuickSelectionCity(Location.SALZBURG, R.drawable.search_form_location_salzburg, R.string.search_form_location_salzburg),
            QuickSelectionCity(Location.GRAZ, R.drawable.search_form_location_graz, R.string.search_form_location_graz),
            QuickSelectionCity(Location.LINZ, R.drawable.search_form_location_linz, R.string.search_form_location_linz),
            QuickSelectionCity(Location.INNSBRUCK, R.drawable.search_form_location_innsbruck, R.string.search_form_location_innsbruck),
            QuickSelectionCity(Location.STPOELTEN, R.drawable.search_form_location_stpoelten, R.string.search_form_location_stpoelten),
            QuickSelectionCity(Location.KLAGENFURT, R.drawable.search_form_location_klagenfurt, R.string.search_form_location_klagenfurt),
            QuickSelectionCity(Location.BREGENZ, R.drawable.search_form_location_bregenz, R.string.search_form_location_bregenz),
            QuickSelectionCity(Location.EISENSTADT, R.drawable.search_form_location_eisenstadt, R.string.search_form_location_eisenstadt),
        )
    }
}
