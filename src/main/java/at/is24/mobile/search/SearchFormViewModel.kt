/*
 * Keeps the search form's state in one StateFlow of SearchQuery and derives several LiveData
 * streams from it on the background dispatcher: the form sections, the search result paired with
 * its query, and the price, area and plot aggregation ranges. UI form events arrive through
 * handleFormChange and are routed to small handlers. Most handlers edit a copy of the current
 * query through updateSearchQuery, and each newly published query re-triggers every derived
 * stream. setSearchQuery is the entry point for whole queries. Because the streams use mapLatest,
 * a newer query cancels any fetch still running for the previous one.
 */
package at.is24.mobile.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.format.RangeStringFormatter
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.search.aggregation.AggregationResultProvider
import at.is24.mobile.search.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.dispatching.SearchFormChangedListener
import at.is24.mobile.search.logic.AggregationUseCase
import at.is24.mobile.search.logic.CriteriaGroupType
import at.is24.mobile.search.logic.SearchFormResultsUseCase
import at.is24.mobile.search.logic.SearchQuerySupports
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.logic.modes.AreaDialogMode
import at.is24.mobile.search.logic.modes.DialogMode
import at.is24.mobile.search.logic.modes.FacilitiesSectionMode
import at.is24.mobile.search.logic.modes.PlotDialogMode
import at.is24.mobile.search.logic.modes.PriceDialogMode
import at.is24.mobile.search.reporting.SearchReportingData

import com.adcolony.sdk.p
import com.google.android.gms.internal.ads.zzfof

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

internal class SearchFormViewModel(
    searchFormResultsUseCase: SearchFormResultsUseCase,
    aggregationUseCase: AggregationUseCase,
    initialSearchQuery: SearchQuery,
    dispatcherProvider: BackgroundDispatcherProvider,
    private val reporting: Reporting
) : ViewModel(), SearchFormChangedListener, AggregationResultProvider {

    /**
     * Every derived LiveData below reads from this flow. asLiveData only collects once observed,
     * and init replaces the empty start value during construction, so observers normally start
     * from the initial query.
     */
    val searchQuery: MutableStateFlow<SearchQuery> by lazy { MutableStateFlow(SearchQuery.empty()) }

    private val coroutineDispatcher: CoroutineDispatcher = dispatcherProvider.backgroundDispatcher

    val sections: LiveData<List<SectionType>> = mapToSections(searchQuery)
            .asLiveData(coroutineDispatcher)

    /**
     * The result is paired with the query that produced it, so observers can tell which query a
     * result belongs to even after later edits.
     */
    val searchResult = searchQuery
            .mapLatest { query -> searchFormResultsUseCase.fetchResults(query) to query }
            .asLiveData(coroutineDispatcher)

    /**
     * The price mode is recomputed for every query and passed along with it, so each fetch uses
     * the mode that this query selects.
     */
    val priceRanges: LiveData<ValueRange> = searchQuery
            .map { query -> query to PriceDialogMode.of(query) }
            .mapLatest { (currentSearchQuery, priceMode) ->
                Logger.i("Using PriceMode $priceMode")
                aggregationUseCase.fetchPriceRanges(currentSearchQuery, priceMode)
            }
            .asLiveData(coroutineDispatcher)

    /**
     * Follows the same pattern as priceRanges: the area mode is chosen and logged per query, and a
     * newer query cancels the pending fetch.
     */
    val areaRanges: LiveData<ValueRange> = searchQuery
            .mapLatest { currentSearchQuery ->
                val areaMode = AreaDialogMode.of(currentSearchQuery).also { Logger.i("Using areaMode $it") }

                aggregationUseCase.fetchAreaRanges(currentSearchQuery, areaMode)
            }
            .asLiveData(coroutineDispatcher)

    /**
     * Follows the same pattern as areaRanges, using the plot mode chosen for each query.
     */
    val plotRanges: LiveData<ValueRange> = searchQuery
            .mapLatest { currentSearchQuery ->
                val plotMode = PlotDialogMode.of(currentSearchQuery).also { Logger.i("Using plotMode $it") }

                aggregationUseCase.fetchPlotRanges(currentSearchQuery, plotMode)
            }
            .asLiveData(coroutineDispatcher)

    /**
     * Routing the initial query through setSearchQuery gives it the same stripping and metadata
     * clearing as any later whole query.
     */
    init {
        setSearchQuery(initialSearchQuery)
    }

    private var _currentRangeSection: SectionType.RangeSection? = null

    /**
     * Builds one section per CriteriaGroupType in enum order and skips those that return null. For
     * example, three group types with one rejected yield a two-element list.
     */
    private fun mapToSections(queries: Flow<SearchQuery>): Flow<List<SectionType>> =
            queries.map { query ->
                CriteriaGroupType.values().mapNotNull { groupType -> buildCriteriaGroupSection(query, groupType) }
            }

    // Returns null when the query does not support the group at all
    private fun buildCriteriaGroupSection(query: SearchQuery, groupType: CriteriaGroupType): SectionType.CriteriaGroup? {
        // Attributes whose criteria appear in SearchQuerySupports.filteredCriterias are kept only
        // when p.supportsCriteria is true for this query. All other attributes are always kept.
        val supportedAttributes = groupType.attributes.filter { attribute ->
            if (SearchQuerySupports.filteredCriterias.contains(attribute.criteria)) {
                p.supportsCriteria(query, attribute.criteria)
            } else {
                true
            }
        }
        // Selection is taken from the supported list, so a criterion present in the query but
        // filtered out above is never shown as selected.
        val selectedAttributes = supportedAttributes.filter { attribute -> query.has(attribute.criteria) }

        // Only groups listed in filteredCriteriaGroups are checked. Every other group always
        // yields a section, even with an empty attribute list.
        return if (SearchQuerySupports.filteredCriteriaGroups.contains(groupType) &&
                !p.supportsCriteriaGroup(query, groupType)) {
            null
        } else {
            SectionType.CriteriaGroup(groupType, supportedAttributes, selectedAttributes)
        }
    }

    /**
     * Returns the criteria of this group that are set in the query, in the group's attribute
     * order.
     */
    private fun getGroupCriteria(query: SearchQuery, groupType: CriteriaGroupType): List<SearchCriteria> =
            groupType.attributes
                    .filter { attribute -> query.has(attribute.criteria) }
                    .map(SearchAttribute::criteria)

    /**
     * Replaces the whole selection of one group as a single query update.
     */
    internal fun changeGroupSelection(groupType: CriteriaGroupType, selectedCriterias: List<SearchCriteria>) {
        // A single criterion outside the group rejects the entire change with a warning, so
        // nothing is applied partially.
        val invalidCriterias = selectedCriterias.filterNot { criteria ->
            groupType.attributes.any { attribute -> attribute.criteria == criteria }
        }

        when {
            invalidCriterias.isEmpty() -> {
                updateSearchQuery {
                    // Clearing every attribute of the group first makes this a replace rather than
                    // a merge, so an empty selectedCriterias just clears the group. Criteria are
                    // stored with themselves as the value.
                    groupType.attributes.forEach { attribute -> remove(attribute.criteria) }
                    selectedCriterias.forEach { criteria -> put(criteria, criteria) }
                    // put and remove change the receiver, and the returned receiver is what
                    // updateSearchQuery publishes.
                    this
                }
            }

            else -> {
                Logger.w("changeGroupSelection ignored: $selectedCriterias is not valid " +
                        " for $groupType! invalid: ($invalidCriterias)")
            }
        }
    }

    internal fun currentSearchQuery(): SearchQuery = searchQuery.value


    /**
     * Returns the stored price range, with the mode's default used when opt falls back. If the
     * query's per-sqm flag differs from mode.isSqrPrice, the stored value is ignored and the
     * default is returned instead. Example: a stored range on a query that is not per-sqm, with an
     * isSqrPrice mode, returns 0.0..maxValue.
     */
    fun getPriceRange(mode: PriceDialogMode): Range<Double> {
        val range = currentSearchQuery().opt(SearchCriteria.PRICE_RANGE, getDefaultPriceRange(mode))
        val priceModeSwitched = currentSearchQuery().isPricePerSqm() != mode.isSqrPrice
        return if (priceModeSwitched) {
            getDefaultPriceRange(mode)
        } else {
            range
        }
    }


    /**
     * Builds a zzfof from reporting and the input-field and slider keys of the matching dialog.
     * Only these three DialogMode types are accepted; any other throws IllegalArgumentException.
     */
    fun interactionReporter(mode: DialogMode) =
            when (mode) {
                is PriceDialogMode ->
                    zzfof(
                            reporting,
                            SearchReportingData.SEARCHMASK_PRICE_INPUTFIELD,
                            SearchReportingData.SEARCHMASK_PRICE_SLIDER)

                is AreaDialogMode ->
                    zzfof(
                            reporting,
                            SearchReportingData.SEARCHMASK_AREA_INPUTFIELD,
                            SearchReportingData.SEARCHMASK_AREA_SLIDER)

                is PlotDialogMode ->
                    zzfof(
                            reporting,
                            SearchReportingData.SEARCHMASK_PLOT_INPUTFIELD,
                            SearchReportingData.SEARCHMASK_PLOT_SLIDER)

                else -> throw IllegalArgumentException("DialogMode must be PriceDialogMode, AreaDialogMode or PlotDialogMode")
            }


    // Strips criteria the incoming query does not support before publishing it
    fun setSearchQuery(incomingSearchQuery: SearchQuery) {
        Logger.d("Setting new SearchQuery: $incomingSearchQuery")

        // Collects criteria to drop from three checks: criteria of groups rejected by
        // p.supportsCriteriaGroup, facility attributes the query's FacilitiesSectionMode lacks,
        // and filtered criteria for which p.supportsCriteria is false. Only criteria actually
        // present in the query are added.
        val unsupportedKeys = mutableListOf<SearchCriteria>()
                .apply {
                    SearchQuerySupports.filteredCriteriaGroups.forEach { group ->
                        if (!p.supportsCriteriaGroup(incomingSearchQuery, group)) {

                            addAll(group.attributes
                                    .map(SearchAttribute::criteria)
                                    .filter { criteria -> incomingSearchQuery.has(criteria) })
                        }
                    }

                    // The facilities mode is derived from the incoming query itself, so the
                    // allowed facilities follow that query's own content.
                    val facilitiesSectionMode = FacilitiesSectionMode.of(incomingSearchQuery)

                    CriteriaGroupType.FACILITIES.attributes.forEach { facilityAttribute ->
                        val criteria = facilityAttribute.criteria
                        if (!facilitiesSectionMode.has(facilityAttribute) && incomingSearchQuery.has(criteria)) {
                            add(criteria)
                        }
                    }

                    SearchQuerySupports.filteredCriterias
                            .filter { criteria -> incomingSearchQuery.has(criteria) && !p.supportsCriteria(incomingSearchQuery, criteria) }
                            .forEach { criteria -> add(criteria) }
                }

        val newSearchQuery = incomingSearchQuery.copy() // TODO find out why we copy

        // remove is only called when something was collected, and the dropped names are logged for
        // tracing.
        if (unsupportedKeys.isNotEmpty()) {
            val unsupportedKeysArray = unsupportedKeys.toTypedArray()
            newSearchQuery.remove(*unsupportedKeysArray)
            Logger.i("Removed these criterias, as they are not supported: ${unsupportedKeys.joinToString { criteria -> criteria.name }}")
        }

        // Both setSearchQuery and updateSearchQuery clear saved-search metadata before publishing,
        // so no query set through either keeps it.
        searchQuery.value = newSearchQuery.clearSavedSearchMetaData()
    }

    /**
     * Each event handler except resetForm publishes through here. The lambda receives a copy with
     * saved-search metadata cleared, and its return value becomes the new state. A StateFlow
     * ignores a value equal to the current one, so an edit that changes nothing triggers no
     * refetch.
     */
    fun updateSearchQuery(updateFn: SearchQuery.() -> SearchQuery) {
        val updatedQuery = searchQuery.value.copy().clearSavedSearchMetaData().updateFn()
        Logger.i("updatedQuery: $updatedQuery")
        searchQuery.value = updatedQuery
    }

    override fun handleFormChange(event: SearchFormChangedEvent) {
        // Handlers run in viewModelScope, which uses the main dispatcher by default, while the
        // derived fetches run on coroutineDispatcher. Event types not listed are only logged.
        viewModelScope.launch {
            Logger.d("handleFormChange: $event")
            when (event) {
                is SearchFormChangedEvent.CriteriaGroupItemSelected -> {
                    changeSelection(event)
                }
                is SearchFormChangedEvent.CriteriaGroupItemUnselected -> {
                    changeSelectionUnselect(event)
                }
                is SearchFormChangedEvent.ItemSelected -> {
                    itemSelected(event)
                }
                is SearchFormChangedEvent.ItemUnselected -> {
                    itemUnselected(event)
                }
                is SearchFormChangedEvent.RangeChanged -> {
                    rangeChanged(event)
                }
                is SearchFormChangedEvent.RangeRemoved -> {
                    rangeRemoved(event)
                }
                is SearchFormChangedEvent.LocationUpdated -> {
                    locationUpdated(event)
                }
                is SearchFormChangedEvent.KeywordAdded -> {
                    keywordAdded(event)
                }
                is SearchFormChangedEvent.KeywordRemoved -> {
                    keywordRemoved(event)
                }
                is SearchFormChangedEvent.ResetFormClicked -> {
                    resetForm()
                }
                else -> {
                    Logger.w("Unhandled Event: $event")
                }
            }
        }
    }

    /**
     * Single-selection groups are replaced by the tapped item, while multi-selection groups append
     * it. Example: with A set and B tapped, the single case yields [B] and the multi case yields
     * [A, B].
     */
    private fun changeSelection(event: SearchFormChangedEvent.CriteriaGroupItemSelected) {
        val groupCriteria = getGroupCriteria(searchQuery.value, event.groupType)
        if (event.groupType.singleSelection) {
            changeGroupSelection(event.groupType, listOf(event.item.criteria))
        } else {
            changeGroupSelection(event.groupType, groupCriteria + event.item.criteria)
        }
    }

    /**
     * If the item is not currently selected, the list is unchanged and the group is rewritten with
     * the same criteria.
     */
    private fun changeSelectionUnselect(event: SearchFormChangedEvent.CriteriaGroupItemUnselected) {
        val set = getGroupCriteria(searchQuery.value, event.groupType)
                .minus(event.item.criteria)
        changeGroupSelection(event.groupType, set)
    }

    /**
     * The criterion is stored with itself as the value, the same convention changeGroupSelection
     * uses.
     */
    private fun itemSelected(event: SearchFormChangedEvent.ItemSelected) {
        val criteria = event.item
        updateSearchQuery {
            put(criteria, criteria)
            this
        }
    }

    private fun itemUnselected(event: SearchFormChangedEvent.ItemUnselected) {
        val criteria = event.item
        updateSearchQuery {
            remove(criteria)
            this
        }
    }

    /**
     * The range is stored under the attribute key and replaces any earlier range for it.
     */
    private fun rangeChanged(event: SearchFormChangedEvent.RangeChanged) {
        Logger.i("new range for ${event.attribute}: ${event.range}")
        val attribute = event.attribute
        val range = event.range
        updateSearchQuery {
            put(attribute, range)
            this
        }
    }

    /**
     * Removing the key leaves the range unset, which buildRangeSection reads as an open
     * Range(null, null).
     */
    private fun rangeRemoved(event: SearchFormChangedEvent.RangeRemoved) {
        Logger.i("removed range for ${event.attribute}")
        val criteria = event.attribute
        updateSearchQuery {
            remove(criteria)
            this
        }
    }

    /**
     * The location list replaces the previous one as a whole.
     */
    private fun locationUpdated(event: SearchFormChangedEvent.LocationUpdated) {
        val locations = event.locations
        updateSearchQuery {
            put(SearchCriteria.LOCATION, locations)
            this
        }
    }

    private fun keywordRemoved(event: SearchFormChangedEvent.KeywordRemoved) {
        // The new list is computed from the current state before updateSearchQuery takes its copy.
        // Both read searchQuery.value on the same coroutine.
        val newKeywordList = currentSearchQuery().keywords.minus(event.label)
        updateSearchQuery {
            put(SearchCriteria.KEYWORDS, newKeywordList)
            this
        }
    }

    private fun keywordAdded(event: SearchFormChangedEvent.KeywordAdded) {
        val newKeywordList = currentSearchQuery().keywords.plus(event.label)
        updateSearchQuery {
            put(SearchCriteria.KEYWORDS, newKeywordList)
            this
        }
    }

    /**
     * Publishes the empty query directly, bypassing the support stripping of setSearchQuery and
     * the copying in updateSearchQuery.
     */
    private fun resetForm() {
        searchQuery.value = SearchQuery.empty()
    }

    companion object {
        @Suppress("LongParameterList")
        private fun buildRangeSection(
                searchQuery: SearchQuery,
                attribute: SearchAttribute,
                title: Int?,
                valueFormatter: RangeStringFormatter,
                flowWeight: Float
        ): SectionType.RangeSection {
            val criteria = attribute.criteria
            // A missing criterion yields an open range with both bounds null.
            val range = searchQuery.opt<Range<Int>>(criteria, Range(null, null))
            return SectionType.RangeSection(attribute, title, range, valueFormatter, flowWeight)
        }

        /**
         * Builds the default from zero to the mode's maximum. For example, a maxValue of 5000
         * gives 0.0..5000.0.
         */
        internal fun getDefaultPriceRange(mode: DialogMode) = Range(0.0, mode.maxValue.toDouble())
    }
}
