/*
 * Backs the result list's inline search form by mapping the inherited search query flow into form
 * state and current locations, and by editing that query through updateSearchQuery. Interaction
 * events arrive through invoke, where the price range tooltip opens an affordability dialog in the
 * dialog provider's fragment, so setInlineFormDialogProvider must run before such an event.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.android.R
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.log.Logger
import at.is24.mobile.resultlist.reporting.ResultListReporter
import at.is24.mobile.searchform.SearchFormBaseViewModel
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent
import at.is24.mobile.searchform.dispatching.SearchFormInteractionEvent.PriceRangeTooltipClicked
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase
import kotlinx.coroutines.flow.map

class ResultListSearchFormViewModel(
    private val resources: StringResourceLoader,
    internal val cardNavigator: ExposeCardNavigatorImpl,
    aggregationUseCase: AggregationUseCase,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val reporter: ResultListReporter
) : SearchFormBaseViewModel(aggregationUseCase, backgroundDispatcherProvider, reporter.reporting),
    SearchFormDispatcher {

    /**
     * Recomputed on every query emission, so resource strings are looked up again for each new
     * query.
     */
    val state = searchQuery.map { ResultListSearchFormState.fromSearchQuery(it, resources) }

    /**
     * Holds only the LOCATIONS criterion, read as GeoHierarchies; it emits on every query change,
     * even when the locations stay the same.
     */
    val currentLocations = searchQuery.map { it.get<GeoHierarchies>(SearchCriteria.LOCATIONS) }

    /**
     * Read unchecked in invoke, so a tooltip event before setInlineFormDialogProvider runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogProvider: InlineFormDialogProvider

    init {
        Logger.d("new instance of $this")
    }

    override fun invoke(event: SearchFormInteractionEvent) {
        // Only the price range tooltip is handled; any other event is logged as a warning and
        // dropped.
        when (event) {
            is PriceRangeTooltipClicked -> {
                val provider = dialogProvider
                val callback = event.callback
                // The provider wraps the hosting result list fragment
                val fragment = AffordabilityFragment()
                // The child manager ties the dialog to the result list fragment's lifecycle.
                fragment.show(provider.fragment.childFragmentManager, "AffordabilityFragment")
                fragment.callback = callback
            }
            else -> Logger.w("Unhandled InteractionEvent received: $event")
        }
    }

    /** The query switched to buying (or renting) from the transfer type chip. */
    fun changeTransferType(query: SearchQuery, isBuy: Boolean): SearchQuery = query.apply {
        // Clearing first leaves exactly one transfer type; the passed query itself is changed and
        // returned, and nothing here pushes it through updateSearchQuery.
        transferTypes.clear()
        transferTypes.add(if (isBuy) TransferType.BUY else TransferType.RENT)
    }

    /**
     * Mutates the current query in place and hands back the same instance.
     */
    fun onSortingChanged(sorting: Sorting) = updateSearchQuery { it.apply { this.sorting = sorting } }

    fun onSortingDialogInfoTextClicked() =
        cardNavigator.navigateToWebView(R.string.resultlist_sorting_info, resources.getString(R.string.resultlist_sorting_info_url))

    /** The locations picked in the location search; none picked searches everywhere. */
    fun onLocationsSelected(locations: List<Location>) = updateSearchQuery { query ->
        if (locations.isEmpty()) clearLocations(query) else query.apply { put(SearchCriteria.LOCATIONS, GeoHierarchies(locations)) }
    }

    /**
     * Passes the top-level clearLocations function value, which returns a copy without LOCATIONS
     * instead of changing the current query.
     */
    fun clearLocations() = updateSearchQuery(clearLocations)

    fun setInlineFormDialogProvider(dialogProvider: InlineFormDialogProvider) {
        this.dialogProvider = dialogProvider
    }
}
