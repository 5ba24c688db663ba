/*
 * Shows a bottom dialog where the user picks what kind of property to search, with one tab per
 * SearchWorld in a ViewPager2. onCreateView binds the views by hand, seeds the activity-scoped
 * WhatSelectionViewModel with the query from the fragment arguments, picks the starting world and
 * clears the per-world query map. A page change callback then keeps currentWorld in step with the
 * visible tab. onSubmit reads the query for the current world from the model, trims it with two
 * model helpers and sends it to the dispatcher as SearchQueryUpdated. The fragment must be built
 * with create(), because onCreateView fails when the argument bundle lacks the initial query.
 */
package at.is24.mobile.searchform.dialogs.what

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import at.is24.mobile.inject.ViewModelFactory
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import at.is24.android.R
import at.is24.mobile.common.extensions.bundleExtra
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.log.Logger
import at.is24.mobile.controls.TabLayoutWithSelectedTextAppearance
import at.is24.mobile.searchform.databinding.SearchFormBottomFragmentHeaderBinding
import at.is24.mobile.searchform.databinding.SearchFormWhatDialogFragmentBinding
import at.is24.mobile.searchform.dialogs.BaseBottomFragment
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import com.google.android.material.tabs.TabLayoutMediator

public class WhatDialogFragment : BaseBottomFragment(R.string.search_form_what_dialog_title) {

    /**
     * The model is scoped to the activity, so any fragment of the same activity that requests it
     * gets the same instance. factory must be set before the model is first read, because the
     * lambda reads factory only at that point.
     */
    private val model: WhatSelectionViewModel by activityViewModels { factory }
    private lateinit var binding: SearchFormWhatDialogFragmentBinding
    /**
     * This is lazy because binding is assigned only in onCreateView, and reading headerBinding
     * before that throws UninitializedPropertyAccessException.
     */
    override val headerBinding: SearchFormBottomFragmentHeaderBinding by lazy {
        binding.header
    }

    @VisibleForTesting
    internal lateinit var factory: ViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.search_form_what_dialog_fragment, container, false)
        // A missing required child throws a NullPointerException that names the resource ID.
        val header = ViewBindings.findChildViewById<View>(view, R.id.header)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.header)
            )
        val tabLayout = ViewBindings.findChildViewById<TabLayoutWithSelectedTextAppearance>(view, R.id.tabLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tabLayout)
            )
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager)
            )
        // The casts require the layout root to be a LinearLayout and the header to be a Toolbar;
        // anything else throws ClassCastException.
        binding = SearchFormWhatDialogFragmentBinding(
            view as LinearLayout,
            SearchFormBottomFragmentHeaderBinding(header as Toolbar),
            tabLayout,
            viewPager,
        )

        model.apply {
            val searchQuery = requireNotNull(arguments?.initialSearchQuery) { "Initial SearchQuery must not be null" }
            Logger.d("using initial searchquery: $searchQuery")

            initialSearchQuery = searchQuery

            // This is lazy so the two lookups run only when no real estate type yields a world.
            val fallbackWorld: SearchWorld? by lazy { SearchWorld.fromCriterias(searchQuery) ?: SearchWorld.fromRealEstateTypes(searchQuery) }
            // If every type is residential, the world is RESIDENTIAL. If the types are mixed, the
            // world of the first type in iteration order wins. If the set is empty, the fallback
            // is used, and RESIDENTIAL if that is null too.
            currentWorld.value = searchQuery.realEstateTypes
                .map { it.world }.distinct().firstOrNull()
                ?: fallbackWorld
                ?: SearchWorld.RESIDENTIAL
            // The model outlives each dialog opening, so entries left from an earlier opening
            // would otherwise stay.
            worldSearchQueryMap.clear()
        }

        val pagerAdapter = WhatDialogTabPagerAdapter(
            resources = resources,
            fragment = this
        )
        binding.viewPager.adapter = pagerAdapter
        // The page index equals the SearchWorld ordinal, which matches how the adapter maps
        // positions to worlds. false skips the scroll animation. currentWorld was assigned above,
        // so the non-null assertion holds.
        binding.viewPager.setCurrentItem(model.currentWorld.value!!.ordinal, false)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This maps the position back to the enum by ordinal, which is the reverse of
                // setCurrentItem above.
                model.currentWorld.value = SearchWorld.values()[position]
            }
        })
        return binding.root
    }

    override fun onSubmit() {
        Logger.d("submitting query for world ${model.currentWorld}")
        // Detail types are trimmed first and real estate types second. Both helpers decide what,
        // if anything, to drop.
        val searchQuery = model.removeRealEstateTypeIfNecessary(
            WhatSelectionViewModel.removeRealEstateDetailTypeIfNecessary(
                model.searchQueryForWorld(model.currentWorld.value!!).value!!
            )
        )

        Logger.d("new query is $searchQuery")
        Logger.d("Dispatching new SearchQuery: $searchQuery")
        // With no dispatcher attached, the safe call sends nothing.
        dispatcher?.invoke(SearchFormChangedEvent.SearchQueryUpdated(searchQuery))
    }

    public companion object {

        /**
         * The query is stored under the "SearchQuery" key through the bundleExtra delegate; being
         * private, only create writes it.
         */
        private var Bundle.initialSearchQuery: SearchQuery? by bundleExtra("SearchQuery")

        public fun create(searchQuery: SearchQuery): WhatDialogFragment = WhatDialogFragment().apply {
            arguments = Bundle().apply {
                initialSearchQuery = searchQuery
            }
        }
    }
}
