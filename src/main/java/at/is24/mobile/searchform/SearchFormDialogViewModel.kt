/*
 * Turns the inherited searchQuery flow into two LiveData streams on coroutineDispatcher:
 * criteria-group sections rebuilt on every query, and fetched results paired with their query.
 * Each emission builds one section per CriteriaGroupType and drops unsupported groups through
 * mapNotNull. Results use mapLatest, so a newer query cancels a fetch still running for an older
 * one.
 */
package at.is24.mobile.searchform

import androidx.lifecycle.asLiveData
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.log.Logger
import at.is24.mobile.search.logic.CriteriaGroupType
import at.is24.mobile.searchform.logic.SearchFormResultsUseCase
import at.is24.mobile.searchform.logic.SectionType
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase
import at.is24.mobile.searchform.logic.filteredCriteriaGroups
import at.is24.mobile.searchform.logic.filteredCriterias
import at.is24.mobile.searchform.logic.supportsCriteria
import at.is24.mobile.searchform.logic.supportsCriteriaGroup
import com.valmelix.chameleon.Chameleon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class SearchFormDialogViewModel(
    searchFormResultsUseCase: SearchFormResultsUseCase,
    aggregationUseCase: AggregationUseCase,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
    val chameleon: Chameleon,
    reporting: Reporting,
) : SearchFormBaseViewModel(aggregationUseCase, backgroundDispatcherProvider, reporting) {

    init {
        Logger.facade.d("New Instance of " + this)
    }

    val sections = mapToSections(searchQuery)
        .asLiveData(coroutineDispatcher)

    /**
     * Pairing each result with its query lets observers tell which query produced it.
     */
    val searchResult = searchQuery.mapLatest {
        searchFormResultsUseCase.fetchResults(it) to it
    }.asLiveData(coroutineDispatcher)

    private fun mapToSections(queries: Flow<SearchQuery>) = queries.map { query ->
        CriteriaGroupType.entries.mapNotNull { buildCriteriaGroupSection(query, it) }
    }

    private fun buildCriteriaGroupSection(query: SearchQuery, type: CriteriaGroupType): SectionType.CriteriaGroup? {
        // Only criteria the query supports are offered; unfiltered criteria are always supported
        val attributes = type.attributes.filter {
            if (filteredCriterias.contains(it.criteria)) query.supportsCriteria(it.criteria) else true
        }
        // RealEstateType attributes count as selected when listed in the query's realEstateTypes;
        // all others when the query has their criteria.
        val selectedAttributes = attributes.filter { if (it is RealEstateType) it in query.realEstateTypes else query.has(it.criteria) }
        // Groups outside filteredCriteriaGroups always get a section, even with no attributes
        // left; a filtered group is omitted only when the query does not support it.
        return if (filteredCriteriaGroups.contains(type) && !query.supportsCriteriaGroup(type)) {
            null
        } else {
            SectionType.CriteriaGroup(type, attributes, selectedAttributes)
        }
    }
}
