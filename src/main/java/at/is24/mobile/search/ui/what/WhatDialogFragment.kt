/*
 * A bottom dialog for choosing search worlds and their types, with one tab per world in a pager.
 * onCreateView checks the layout and copies the form's current query into WhatSelectionViewModel.
 * It then picks the starting world and connects the tabs to the pager. Both view models are scoped
 * to the activity through the injected factory, so the factory must be injected before either is
 * first read. onSubmit takes the query kept for the current world, runs it through the model's two
 * removal helpers and hands it back to SearchFormViewModel.
 */
package at.is24.mobile.search.ui.what

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.PageTransformerAdapter
import androidx.viewpager2.widget.ViewPager2
import at.is24.android.R
import at.is24.mobile.controls.TabLayoutWithSelectedTextAppearance
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.log.Logger
import at.is24.mobile.offer.databinding.OfferListingImagesBinding
import at.is24.mobile.search.SearchFormViewModel
import at.is24.mobile.search.databinding.SearchFormBottomFragmentHeaderBinding
import at.is24.mobile.search.ui.BaseBottomFragment
import com.adcolony.sdk.o
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class WhatDialogFragment : BaseBottomFragment(R.string.search_form_what_dialog_title, 3) {

    /**
     * Because this is lazy, binding must be assigned in onCreateView before headerBinding is first
     * read.
     */
    override val headerBinding: SearchFormBottomFragmentHeaderBinding by lazy {
        binding.image1 as SearchFormBottomFragmentHeaderBinding
    }

    private val model by activityViewModels<WhatSelectionViewModel> { factory }

    private val searchFormViewModel by activityViewModels<SearchFormViewModel>() { factory }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    lateinit var binding: OfferListingImagesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?,
    ): View {
        // The views are looked up in nested order. headerBinding is built from the toolbar as soon
        // as the toolbar is found.
        val root = inflater.inflate(R.layout.search_form_what_dialog_fragment, parent, false)

        var id1 = R.id.header
        val header = o.findChildViewById<Toolbar>(id1, root)
        if (header != null) {
            val headerBinding = SearchFormBottomFragmentHeaderBinding(header)

            id1 = R.id.tabLayout
            val layout = o.findChildViewById<TabLayoutWithSelectedTextAppearance>(id1, root)
            if (layout != null) {
                id1 = R.id.viewPager
                val pager = o.findChildViewById<ViewPager2>(id1, root)
                if (pager != null) {
                    // The casts below read the tab layout back as image2 and the pager as image3.
                    binding = OfferListingImagesBinding(root as LinearLayout, headerBinding, layout, pager, 6)

                    val query = searchFormViewModel.searchQuery.value.copy()
                    Logger.d("using initial searchquery: $query")
                    model.initialSearchQuery = query
                    val rt = query.realEstateTypes
                        .map { it.world }
                        .distinct()
                    // This is the world of the first real-estate type. With types from RESIDENTIAL
                    // and then COMMERCIAL, it is RESIDENTIAL.
                    val uniqueValue = rt.firstOrNull()
                    // The fallback is evaluated only when uniqueValue is null, because the elvis
                    // operator stops at the first non-null value. RESIDENTIAL is the final
                    // default.
                    val fallbackWorld = lazy {
                        query.realEstateTypes.getOrFirstRealEstateType()?.world
                    }
                    model.currentWorld.value = uniqueValue ?: fallbackWorld.value ?: SearchWorld.RESIDENTIAL

                    // The view model lives with the activity, so per-world queries from an earlier
                    // opening would otherwise remain.
                    model.worldSearchQueryMap.clear()

                    // The pager opens without animation on the page whose index equals the world's
                    // ordinal, so the page order must follow SearchWorld's declaration order.
                    val adapter = WhatDialogTabPagerAdapter(resources, this)
                    (binding.image3 as ViewPager2).adapter = adapter
                    (binding.image3 as ViewPager2).setCurrentItem(model.currentWorld.value.ordinal, false)
                    // Each tab takes its title from the adapter at the same position.
                    TabLayoutMediator(
                        binding.image2 as TabLayoutWithSelectedTextAppearance,
                        binding.image3 as ViewPager2,
                    ) { tab, position ->
                        tab.text = adapter.getPageTitle(position)
                    }.attach()
                    (binding.image3 as ViewPager2).registerOnPageChangeCallback(PageTransformerAdapter(this, adapter))

                    return binding.root
                }
            }
        }

        // id1 holds the first id whose lookup returned null. For example, a missing tabLayout
        // reports the resource name of tabLayout.
        val resName = root.resources.getResourceName(id1)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    /**
     * The query for the current world goes through the detail-type removal first, and that result
     * feeds the real-estate-type removal.
     */
    override fun onSubmit() {
        val currentWorld = model.currentWorld.value
        Logger.d("submitting query for world $currentWorld")
        val query = model.removeRealEstateTypeIfNecessary(
            model.removeRealEstateDetailTypeIfNecessary(
                model.searchQueryForWorld(currentWorld).value,
            ),
        )
        Logger.d("new query is $query")
        // The result is written back to the activity-scoped form view model.
        searchFormViewModel.setSearchQuery(query)
    }
}
