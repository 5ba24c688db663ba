/*
 * Keeps a search form's query in one state flow and applies each form event to it, removing
 * criteria the query's current setup does not support. Events come in through handleFormChange or
 * invoke and go either straight into the flow or through updateSearchQuery, which hands its action
 * a copy with the saved-search metadata cleared. The same flow feeds a debounced searchQuery flow
 * and three LiveData streams of price, area and plot ranges. Subclasses share this state, the
 * background dispatcher and the current range section.
 */
package at.is24.mobile.searchform

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import at.is24.mobile.common.domain.Range
import at.is24.mobile.search.logic.format.AreaRangeStringFormatter
import at.is24.mobile.common.format.RangeStringFormatter
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger
import at.is24.mobile.searchform.dialogs.what.WhatSelectionViewModel
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.logic.CriteriaGroupType
import at.is24.mobile.searchform.logic.filteredCriteriaGroups
import at.is24.mobile.searchform.logic.filteredCriterias
import at.is24.mobile.searchform.logic.supportsCriteria
import at.is24.mobile.searchform.logic.supportsCriteriaGroup
import at.is24.mobile.searchform.logic.SectionType
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase
import at.is24.mobile.searchform.logic.modes.AreaDialogMode
import at.is24.mobile.searchform.logic.modes.DialogMode
import at.is24.mobile.searchform.logic.modes.FacilitiesSectionMode
import at.is24.mobile.searchform.logic.modes.PlotDialogMode
import at.is24.mobile.searchform.logic.modes.PriceDialogMode
import at.is24.mobile.searchform.reporting.SearchReportingData
import at.is24.mobile.search.reporting.InteractionReporter


import java.time.Duration

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.time.debounce

/**
 * Abstract base for search form view models; reporting is used only to build interaction
 * reporters.
 */
@Suppress("TooManyFunctions")
abstract class SearchFormBaseViewModel(
    aggregationUseCase: AggregationUseCase,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val reporting: Reporting
) : ViewModel() {

    init {
        Logger.d("New Instance of $this")
    }

    /**
     * Holds the current query and starts with an empty SearchQuery; the property initializers
     * below read it during construction, so the lazy value is created then.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val _searchQuery: MutableStateFlow<SearchQuery> by lazy { MutableStateFlow(SearchQuery()) }

    /**
     * A burst of updates less than 90 ms apart emits only the last query, and each emitted query
     * is logged.
     */
    @OptIn(FlowPreview::class)
    val searchQuery = _searchQuery.debounce(Duration.ofMillis(90))
        .onEach { searchQuery -> Logger.d("new $searchQuery") }

    /**
     * Used by the three range LiveData streams and by the runBlocking call in handleFormChange.
     */
    protected val coroutineDispatcher = backgroundDispatcherProvider.backgroundDispatcher

    /**
     * Pairs each query with the price mode derived from it; mapLatest cancels a running fetch when
     * a newer query arrives, and these ranges are not debounced. The first destructured value is
     * the whole query.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val priceRanges = _searchQuery
        .map { it to PriceDialogMode.of(it) }
        .mapLatest { (selectedFacilities, mode) ->
            Logger.i("Using PriceMode $mode")
            aggregationUseCase.fetchPriceRanges(selectedFacilities, mode)
        }.asLiveData(coroutineDispatcher)

    /**
     * Works like priceRanges, with the area mode derived inside the mapping step.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val areaRanges = _searchQuery
        .mapLatest {
            val areaMode = AreaDialogMode.of(it)
            Logger.i("Using areaMode $areaMode")
            aggregationUseCase.fetchAreaRanges(it, areaMode)
        }
        .asLiveData(coroutineDispatcher)

    /**
     * Works like areaRanges, using the plot mode.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val plotRanges = _searchQuery
        .mapLatest {
            val plotMode = PlotDialogMode.of(it)
            Logger.i("Using plotMode $plotMode")
            aggregationUseCase.fetchPlotRanges(it, plotMode)
        }
        .asLiveData(coroutineDispatcher)

    /**
     * Reading currentRangeSection before this is set throws a NullPointerException through the !!
     * operator.
     */
    var _currentRangeSection: SectionType.RangeSection? = null
    val currentRangeSection: SectionType.RangeSection get() = _currentRangeSection!!

    /**
     * Returns the stored instance itself, while searchQuery() returns a copy.
     */
    fun currentSearchQuery(): SearchQuery {
        return _searchQuery.value
    }

    /**
     * Applies the selection only if every criterion belongs to the group: for a group with A and
     * B, the selection [A, C] is rejected with a warning and the query stays unchanged. An empty
     * selection passes the check and is applied.
     */
    private fun changeGroupSelection(groupType: CriteriaGroupType, selectedCriterias: List<SearchCriteria>) {
        val invalidCriterias = selectedCriterias.filterNot { c -> c in groupType.attributes.map { it.criteria } }
        if (invalidCriterias.isEmpty()) {
            updateSearchQuery(groupType.asCriteriaUpdate(selectedCriterias))
        } else {
            Logger.w("changeGroupSelection ignored: $selectedCriterias is not valid  for $groupType! invalid: ($invalidCriterias)")
        }
    }

    /**
     * Blocks the caller until the event has been applied, so the stored query already reflects the
     * event when this returns.
     */
    fun handleFormChange(event: SearchFormChangedEvent) = runBlocking(coroutineDispatcher) {
        Logger.d("handleFormChange: $event")
        // SearchQueryUpdated keeps the saved-search metadata, unlike setSearchQuery, and
        // ResetFormClicked replaces the query with an empty one.
        when (event) {
            is SearchFormChangedEvent.SearchQueryUpdated -> _searchQuery.value = event.newSearchQuery.removeUnsupportedCriterias()
            is SearchFormChangedEvent.ResetFormClicked -> _searchQuery.value = SearchQuery()
            is SearchFormChangedEvent.ItemSelected -> updateSearchQuery { query ->
                query.put(event.item, event.item)
                // The updated query must be the lambda's result, because updateSearchQuery casts
                // that result to SearchQuery.
                query
            }
            is SearchFormChangedEvent.RangeChanged -> {
                Logger.i("new range for ${event.attribute}: ${event.range}")
                updateSearchQuery(event.attribute.asRangeCriteriaUpdate(event.range))
            }

            is SearchFormChangedEvent.RangeRemoved -> {
                Logger.i("removed range for ${event.attribute}")
                updateSearchQuery { query ->
                    query.remove(event.attribute)
                    query
                }
            }

            is SearchFormChangedEvent.KeywordAdded -> {
                // The new keywords are built from the stored query, not from the copy that
                // updateSearchQuery creates.
                val newKeywords = currentSearchQuery().keywords + event.label
                updateSearchQuery(KeywordsUpdate(newKeywords))
            }

            is SearchFormChangedEvent.KeywordRemoved -> {
                // Removing a label that is not present leaves the keywords unchanged.
                val newKeywords = currentSearchQuery().keywords - event.label
                updateSearchQuery(KeywordsUpdate(newKeywords))
            }

            // Every real estate type shares one criterion: the query keeps the chosen types in its set.
            is SearchFormChangedEvent.CriteriaGroupItemSelected -> if (event.item is RealEstateType) {
                // With fallback ALL and current types [ALL], selecting HOUSE filters out ALL and
                // gives [HOUSE]; selecting ALL from [HOUSE, FLAT] gives [ALL].
                val realEstateType = event.item as RealEstateType
                // The group's "all" type replaces the set; a specific type replaces the "all" type.
                updateSearchQuery { query ->
                    query.withRealEstateTypes(
                        if (realEstateType == event.groupType.defaultFallback) listOf(realEstateType)
                        else query.realEstateTypes.filter { it != event.groupType.defaultFallback } + realEstateType
                    )
                }
            } else {
                val searchQuery = _searchQuery.value
                // The group's criteria that the stored query currently holds.
                val previousSelection =
                    event.groupType.attributes.filter { attribute -> searchQuery.has(attribute.criteria) }.map { it.criteria as SearchCriteria }
                // A single-selection group replaces its selection with the item, and any other
                // group adds the item: with A selected, choosing B gives [A, B].
                if (event.groupType.singleSelection) {
                    changeGroupSelection(
                        groupType = event.groupType,
                        selectedCriterias = listOf(event.item.criteria as SearchCriteria)
                    )
                } else {
                    changeGroupSelection(
                        groupType = event.groupType,
                        selectedCriterias = previousSelection + (event.item.criteria as SearchCriteria)
                    )
                }
            }

            is SearchFormChangedEvent.CriteriaGroupItemUnselected -> if (event.item is RealEstateType) {
                val realEstateType = event.item as RealEstateType
                // The type is removed first, and the result then passes through both helpers; the
                // second helper is given the removed type's world.
                updateSearchQuery { query ->
                    WhatSelectionViewModel.removeRealEstateDetailTypeIfNecessary(
                        query.withRealEstateTypes(query.realEstateTypes - realEstateType)
                    ).addDefaultRealEstateTypeIfNecessary(realEstateType.world)
                }
            } else {
                val searchQuery = _searchQuery.value
                val previousSelection =
                    event.groupType.attributes.filter { attribute -> searchQuery.has(attribute.criteria) }.map { it.criteria as SearchCriteria }
                // Deselecting the last selected item gives an empty list, which passes validation
                // and is applied to the group.
                changeGroupSelection(
                    groupType = event.groupType,
                    selectedCriterias = previousSelection - (event.item.criteria as SearchCriteria)
                )
            }

            is SearchFormChangedEvent.ItemUnselected -> updateSearchQuery { query ->
                query.remove(event.item)
                // The lambda returns the query for the same cast in updateSearchQuery.
                query
            }

            is SearchFormChangedEvent.LocationUpdated ->
                updateSearchQuery { query ->
                    query.put(SearchCriteria.LOCATIONS, GeoHierarchies(event.locations))
                    // The whole locations value is replaced by a hierarchy built from the event's
                    // locations.
                    query
                }

            is SearchFormChangedEvent.TransferTypeSelected -> Unit
        }
    }

    /**
     * Open, so subclasses can intercept events before they reach handleFormChange.
     */
    open operator fun invoke(event: SearchFormChangedEvent) = handleFormChange(event)

    fun getPriceRange(priceDialogMode: PriceDialogMode): Range {
        // A query without a price range gives an empty range.
        val currentRange = currentSearchQuery().opt(SearchCriteria.PRICE_RANGE, Range.empty())
        // The stored range is returned only when the query's per-square-metre flag matches the
        // mode; a per-square-metre price shown in a total-price dialog comes back empty.
        return if (currentSearchQuery().isPricePerSqm == priceDialogMode.isSqrPrice) currentRange else Range.empty()
    }

    fun interactionReporter(mode: DialogMode): InteractionReporter {
        // Each supported mode gets its own input field and slider reporting keys, and any other
        // mode throws IllegalArgumentException.
        return when (mode) {
            is PriceDialogMode -> InteractionReporter(
                reporting,
                SearchReportingData.SEARCHMASK_PRICE_INPUTFIELD,
                SearchReportingData.SEARCHMASK_PRICE_SLIDER
            )

            is AreaDialogMode -> InteractionReporter(
                reporting,
                SearchReportingData.SEARCHMASK_AREA_INPUTFIELD,
                SearchReportingData.SEARCHMASK_AREA_SLIDER
            )

            is PlotDialogMode -> InteractionReporter(
                reporting,
                SearchReportingData.SEARCHMASK_PLOT_INPUTFIELD,
                SearchReportingData.SEARCHMASK_PLOT_SLIDER
            )

            else -> throw IllegalArgumentException("Unsupported DialogMode $mode")
        }
    }

    fun searchQuery(): SearchQuery {
        return _searchQuery.value.copy()
    }

    /**
     * Unlike the SearchQueryUpdated event, this also clears the saved-search metadata.
     */
    fun setSearchQuery(searchQuery: SearchQuery) {
        Logger.d("Setting new SearchQuery: $searchQuery")
        this._searchQuery.value = searchQuery.removeUnsupportedCriterias().clearSavedSearchMetaData()
    }

    internal fun updateSearchQuery(action: (value: SearchQuery) -> Any?) {
        // The action gets a copy with the saved-search metadata cleared, and its result is cast to
        // SearchQuery, so an action returning anything else throws ClassCastException.
        val updatedQuery: SearchQuery = action(_searchQuery.value.copy().clearSavedSearchMetaData()) as SearchQuery
        Logger.i("updatedQuery: $updatedQuery")
        this._searchQuery.value = updatedQuery
    }

    /** Returns a copy of this query without the criteria that the query's current setup does not support. */
    private fun SearchQuery.removeUnsupportedCriterias(): SearchQuery {
        // Criteria are first collected in three passes: those in unsupported groups, facility
        // flags the facilities mode does not allow, and single criteria that are not supported.
        val removedCriterias = mutableListOf<SearchCriteria>()

        filteredCriteriaGroups.forEach { criteriaGroup ->
            if (!supportsCriteriaGroup(criteriaGroup)) {
                criteriaGroup.attributes.map { it.criteria }.forEach { criteria ->
                    if (has(criteria)) removedCriterias.add(criteria as SearchCriteria)
                }
            }
        }

        // The facilities mode is derived from the query being cleaned.
        val facilitiesMode = FacilitiesSectionMode.of(this)
        CriteriaGroupType.FACILITIES.attributes.forEach { attribute ->
            val flag = attribute.criteria
            if (!facilitiesMode.has(attribute) && has(flag)) removedCriterias.add(flag as SearchCriteria)
        }

        filteredCriterias.forEach { criteria ->
            if (has(criteria) && !supportsCriteria(criteria)) removedCriterias.add(criteria)
        }

        // Removals go to the result of copy() rather than the receiver; when nothing is removed,
        // that result is returned without a log entry.
        val cleanedSearchQuery = copy()
        if (removedCriterias.isNotEmpty()) {
            removedCriterias.forEach { criteria -> cleanedSearchQuery.remove(criteria) }
            Logger.i("Removed these criterias, as they are not supported: ${removedCriterias.joinToString { it.name }}")
        }
        return cleanedSearchQuery
    }

    companion object {
    /**
     * Builds a range section from the query's current range for the attribute, or an empty range
     * if it has none, with area formatting unless a formatter is given.
     */
    fun buildRangeSection(
        searchQuery: SearchQuery,
        searchAttribute: SearchAttribute,
        @StringRes unit: Int?,
        formatter: RangeStringFormatter = AreaRangeStringFormatter,
        step: Float,
    ): SectionType.RangeSection = SectionType.RangeSection(
        searchAttribute,
        unit,
        searchQuery.opt(searchAttribute.criteria, Range.empty()),
        formatter,
        step,
    )
    }
}
