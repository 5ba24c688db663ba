/*
 * Shows saved searches as cards, each with a title, location chips, an attribute summary, email
 * and push switches, a delete button and a badge for new hits. ListAdapter diffs each submitted
 * list with DiffCallback, and onBindViewHolder passes each item to its holder's bind. User actions
 * never change the list here: clicks, long clicks, deletes and switch toggles go out through the
 * constructor callbacks. Beyond that, the adapter keeps no state of its own apart from the list it
 * was given.
 */
package at.is24.mobile.savedsearches

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.containsOnly
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SavedSearch
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.SearchAttributeMapper
import at.is24.mobile.domain.search.util.concatWithLabel
import at.is24.mobile.domain.search.util.getRangeValue
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.layoutInflater
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible
import at.is24.mobile.saved.databinding.SavedSearchesListRowBinding
import at.is24.mobile.ui.view.setVisibleOrGone

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * onChannelsActiveChange receives the bound query, the full channel set it should now have, and
 * the single channel that was toggled.
 */
class SavedSearchesAdapter(
    private val resources: StringResourceLoaderImpl,
    private val clickListener: (SavedSearch) -> Unit,
    private val longClickListener: (SavedSearch) -> Unit,
    private val onChannelsActiveChange: (SearchQuery, Set<Channel>, channelChanged: Channel) -> Unit,
    private val onDeleteButtonClick: (SavedSearch) -> Unit
) : ListAdapter<SavedSearch, SavedSearchesAdapter.SavedSearchesViewHolder>(DiffCallback) {

  /**
   * Keeps a reference to the adapter so that bind can reach its callbacks and resources.
   */
  class SavedSearchesViewHolder(
      private val adapter: SavedSearchesAdapter,
      private val binding: SavedSearchesListRowBinding
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Built once per holder on first use, this location has an empty id and region type and stands
     * for the whole country when the query has no narrower area.
     */
    private val fakeAustriaLocation: Location by lazy {
      Location(id = "", label = binding.root.resources.getString(R.string.austria), type = Location.Type.region)
    }

    /**
     * Holders are recycled, so every listener and every view value is set again on each bind,
     * replacing whatever the previous item left behind.
     */
    fun bind(savedSearch: SavedSearch) {
      binding.savedKeyfacts.onDebouncedClick { adapter.clickListener(savedSearch) }
      binding.savedKeyfacts.setOnLongClickListener { adapter.longClickListener(savedSearch); true }
      binding.savedsearchesTitle.text = savedSearch.searchQuery.generatedTitle(adapter.resources)

      // A null location set, an empty list, or a list that passes containsOnly against
      // ALL_FEDERAL_STATES collapses to a single Austria chip. Any other list shows one chip per
      // location.
      val searchLocations = savedSearch.searchQuery.locations?.let { geoHierarchies ->
        if (geoHierarchies.locations.isEmpty() ||
            geoHierarchies.locations.containsOnly(*Location.ALL_FEDERAL_STATES.toTypedArray())) {
          listOf(fakeAustriaLocation)
        } else
          geoHierarchies.locations
      } ?: listOf(fakeAustriaLocation)

      binding.savedsearchesLocation.run {
        // Clears the previous item's chips; without this, a recycled row would append new chips
        // after the old ones.
        removeAllViews()
        visible()
        val layoutInflater = LayoutInflater.from(binding.root.context)
        searchLocations.forEach { location ->
          addView(
              (layoutInflater.inflate(
                  R.layout.saved_searches_location_tag,
                  this,
                  false,
              ) as Chip).also { it.text = location.label }
          )
        }
      }

      // Created again on every bind from the row's context; requireNotNull throws with the given
      // message if there is no context.
      val stringResourceLoader = StringResourceLoaderImpl(
          requireNotNull(binding.root.context) { "Context must not be null" },
          true
      )
      // Summary text per attribute group; groups without a summary yield null
      val searchAttributes = SearchAttributeMapper.allAttributes
          .mapNotNull { attr ->
            if (savedSearch.searchQuery.has(attr.criteria)) {
              // Groups 1001, 1 and 6 add nothing. Group 2 is a range with an area suffix, 3 and 7
              // are the plain label, 4 is a price range, and 5 is a range without a suffix. Groups
              // 2, 4 and 5 expect the criteria value to be a Range, and any other type throws
              // ClassCastException.
              when (attr.group) {
                1001, 1, 6 -> null
                2 -> stringResourceLoader.concatWithLabel(
                    attr.resId,
                    stringResourceLoader.getRangeValue(
                        savedSearch.searchQuery.get<Any>(attr.criteria) as Range,
                        R.string.suffix_area
                    )
                )
                3, 7 -> stringResourceLoader.getString(attr.resId)
                4 -> stringResourceLoader.concatWithLabel(
                    attr.resId,
                    stringResourceLoader.getRangeValue(
                        savedSearch.searchQuery.get<Any>(attr.criteria) as Range,
                        when {
                          // A price-per-square-metre query takes the per-sqm suffix, and any other
                          // query takes the plain euro suffix.
                          savedSearch.searchQuery.isPricePerSqm -> R.string.suffix_euro_per_sqm
                          else -> R.string.suffix_euro
                        }
                    )
                )
                5 -> stringResourceLoader.concatWithLabel(
                    attr.resId,
                    stringResourceLoader.getRangeValue(
                        savedSearch.searchQuery.get<Any>(attr.criteria) as Range,
                        R.string.suffix_empty
                    )
                )
                else -> {
                  // An unknown group is logged and skipped, so the row still renders without that
                  // attribute.
                  Logger.e(IllegalStateException("unmatched attribute group for $attr: ${attr.group}"))
                  null
                }
              }
            } else {
              null
            }
          }
          .filterNot { it.isNullOrBlank() }
          .joinToString(", ")

      binding.savedsearchesAttributes.run {
        // An empty summary hides the text view entirely, which removes the blank line from the
        // card.
        if (searchAttributes.isEmpty()) {
          gone()
        } else {
          text = searchAttributes
          visible()
        }
      }

      binding.savedsearchesEmailSwitch.bindSwitchToChannel(savedSearch, Channel.EMAIL, adapter)
      binding.savedsearchesPushSwitch.bindSwitchToChannel(savedSearch, Channel.PUSH, adapter)
      binding.savedsearchesDeleteButton.onDebouncedClick { adapter.onDeleteButtonClick(savedSearch) }

      // A missing newHits counts as 0, which hides the badge; the text is still set so the view
      // never keeps a stale count.
      val newHitCount = savedSearch.newHits?.newHits ?: 0
      binding.savedsearchesNewBadge.run {
        setVisibleOrGone(newHitCount > 0)
        text = resources.getString(R.string.savedsearches_new, newHitCount)
      }
    }

    private fun SwitchMaterial.bindSwitchToChannel(savedSearch: SavedSearch, channel: Channel, adapter: SavedSearchesAdapter) {
      // Removes the old listener first; otherwise setting isChecked below would fire the previous
      // item's listener with that item's savedSearch.
      setOnCheckedChangeListener(null)
      isChecked = savedSearch.searchQuery.activeChannels.contains(channel)
      setOnCheckedChangeListener { _, isChecked ->
        val newChannels = if (isChecked) {
          savedSearch.searchQuery.activeChannels + channel
        } else {
          savedSearch.searchQuery.activeChannels - channel
        }
        adapter.onChannelsActiveChange.invoke(savedSearch.searchQuery, newChannels, channel)
      }
    }
  }

  object DiffCallback : DiffUtil.ItemCallback<SavedSearch>() {
    /**
     * Rows are matched by savedSearchId, so an edited query with the same id updates its row in
     * place instead of being removed and inserted.
     */
    override fun areItemsTheSame(oldItem: SavedSearch, newItem: SavedSearch) =
        oldItem.searchQuery.savedSearchId == newItem.searchQuery.savedSearchId

    /**
     * Only the query and newHits are compared, so a change in any other field of SavedSearch does
     * not rebind the row.
     */
    override fun areContentsTheSame(oldItem: SavedSearch, newItem: SavedSearch) =
        oldItem.searchQuery == newItem.searchQuery &&
            oldItem.newHits == newItem.newHits
  }

  /**
   * Inflates the row and looks up each required view by hand, throwing NullPointerException with
   * the resource name of the first id that is missing.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedSearchesViewHolder {
    val v = parent.layoutInflater.inflate(R.layout.saved_searches_list_row, parent, false);
    val savedKeyfacts = v.findViewById<ConstraintLayout>(R.id.saved_keyfacts);
    if (savedKeyfacts == null) {
      throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.saved_keyfacts)));
    }
    // saved_search_image must be present, but it is not passed into the binding.
    if (v.findViewById<ImageView>(R.id.saved_search_image) == null) {
      throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.saved_search_image)));
    }
    val savedsearchesAttributes = v.findViewById<TextView>(R.id.savedsearches_attributes);
    if (savedsearchesAttributes == null) {
      throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.savedsearches_attributes)));
    }
    val savedsearchesDeleteButton = v.findViewById<AppCompatTextView>(R.id.savedsearches_delete_button);
    if (savedsearchesDeleteButton == null) {
      throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.savedsearches_delete_button)));
    }
    val savedsearchesEmailSwitch = v.findViewById<SwitchMaterial>(R.id.savedsearches_email_switch);
    if (savedsearchesEmailSwitch == null) {
      throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.savedsearches_email_switch)));
    }
    val savedsearchesLocation = v.findViewById<ChipGroup>(R.id.savedsearches_location);
    if (savedsearchesLocation == null) {
      throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.savedsearches_location)));
    }
    val savedsearchesNewBadge = v.findViewById<TextView>(R.id.savedsearches_new_badge);
    if (savedsearchesNewBadge == null) {
      throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.savedsearches_new_badge)));
    }
    val savedsearchesPushSwitch = v.findViewById<SwitchMaterial>(R.id.savedsearches_push_switch);
    if (savedsearchesPushSwitch == null) {
      throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.savedsearches_push_switch)));
    }
    val savedsearchesTitle = v.findViewById<TextView>(R.id.savedsearches_title);
    if (savedsearchesTitle == null) {
      throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.savedsearches_title)));
    }
    // The root view is cast to CardView, so the row layout's root must be a CardView or this
    // throws ClassCastException.
    val _binding = SavedSearchesListRowBinding(v as CardView, savedKeyfacts,
        savedsearchesAttributes, savedsearchesDeleteButton, savedsearchesEmailSwitch,
        savedsearchesLocation, savedsearchesNewBadge, savedsearchesPushSwitch, savedsearchesTitle,
        );
    return SavedSearchesViewHolder(this, _binding);
  }

  override fun onBindViewHolder(holder: SavedSearchesViewHolder, position: Int) {
    // getItem reads from the list ListAdapter currently holds, which is the latest list after
    // diffing.
    holder.bind(getItem(position))
  }
}
