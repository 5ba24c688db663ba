/*
 * Keeps one search query per search world and turns each into the list of sections the selection
 * screen shows. The first lookup of a world builds its query from initialSearchQuery, keeping only
 * that world's real-estate and transfer types, and caches it in worldSearchQueryMap as a
 * MutableStateFlow. All handle methods go through updateSearchQuery, which edits the query of
 * currentWorld and writes the result back into that flow, so mapToRealEstateSections emits new
 * sections.
 */
package at.is24.mobile.search.ui.what

import androidx.lifecycle.ViewModel
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.domain.search.attribute.SearchAttribute
import at.is24.mobile.domain.search.attribute.SearchAttributeMapper
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.log.Logger
import at.is24.mobile.search.logic.CriteriaGroupType
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.util.UiHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class WhatSelectionViewModel(backgroundDispatcherProvider: BackgroundDispatcherProvider) : ViewModel() {

    /**
     * Must be assigned before searchQueryForWorld first runs, or the lateinit access throws;
     * changing it later does not affect worlds already in the map.
     */
    lateinit var initialSearchQuery: SearchQuery

    val coroutineDispatcher: CoroutineDispatcher = backgroundDispatcherProvider.backgroundDispatcher
    /**
     * World whose query updateSearchQuery edits; starts at RESIDENTIAL.
     */
    val currentWorld by lazy { MutableStateFlow(SearchWorld.RESIDENTIAL) }
    /**
     * Each world gets its flow once and afterwards only the flow's value is replaced, so
     * collectors from mapToRealEstateSections keep receiving updates.
     */
    val worldSearchQueryMap = mutableMapOf<SearchWorld, MutableStateFlow<SearchQuery>>()
    private val notInBuyRealEstateTypes = listOf(RealEstateType.ROOM)

    /**
     * Returns the cached flow, or builds the first query: types of other worlds are dropped,
     * detail criteria without their apartment or house parent are cleared, a default type is added
     * if needed, and transfer types fall back to the world's pair, e.g. COMMERCIAL with none of
     * its own gets RENT_LEASE and BUY_LEASEHOLD.
     */
    internal fun searchQueryForWorld(world: SearchWorld): MutableStateFlow<SearchQuery> = worldSearchQueryMap.getOrPut(world) {
        val searchQuery = initialSearchQuery.copy()
        val realEstateTypesForWorld = searchQuery.withRealEstateTypes(searchQuery.realEstateTypes.filter { it.world == world })
        val transferTypesForWorld = realEstateTypesForWorld.transferTypes.filter { it.world == world }.toSet()

        var newSearchQuery = removeRealEstateDetailTypeIfNecessary(
            realEstateTypesForWorld.copy(transferTypes = transferTypesForWorld)
        ).addDefaultRealEstateTypeIfNecessary(world)
        // Empty when initialSearchQuery held no transfer type belonging to this world.
        if (newSearchQuery.transferTypes.isEmpty()) {
            newSearchQuery = newSearchQuery.copy(
                transferTypes = if (world == SearchWorld.RESIDENTIAL) {
                    setOf(TransferType.RENT, TransferType.BUY)
                } else {
                    setOf(TransferType.RENT_LEASE, TransferType.BUY_LEASEHOLD)
                }
            )
        }
        Logger.d("creating new initial search query for world $world: $newSearchQuery")
        MutableStateFlow(newSearchQuery)
    }

    /**
     * The world's type group always comes first; the apartment and house detail groups appear only
     * while that type is selected, e.g. a query with just HOUSE yields two sections.
     */
    fun mapToRealEstateSections(world: SearchWorld): Flow<List<SectionType>> =
        searchQueryForWorld(world).map { searchQuery ->
            val realEstateTypeGroup = when (world) {
                SearchWorld.RESIDENTIAL -> CriteriaGroupType.REAL_ESTATE_TYPE_RESIDENTIAL
                SearchWorld.COMMERCIAL -> CriteriaGroupType.REAL_ESTATE_TYPE_COMMERCIAL
            }
            listOf(
                realEstateTypeGroup,
                CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_APARTMENT,
                CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_HOUSE,
            ).mapNotNull { type ->
                when (type) {
                    CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_APARTMENT ->
                        if (RealEstateType.APARTMENT in searchQuery.realEstateTypes) {
                            buildRealEstateDetailTypeSection(searchQuery, type)
                        } else {
                            null
                        }
                    CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_HOUSE ->
                        if (RealEstateType.HOUSE in searchQuery.realEstateTypes) {
                            buildRealEstateDetailTypeSection(searchQuery, type)
                        } else {
                            null
                        }
                    else -> SectionType.CriteriaGroup(
                        type,
                        type.attributes,
                        type.attributes.filter { searchQuery.has(it.criteria) },
                    )
                }
            }
        }

    /**
     * The updater may mutate and return its argument, as the detail handlers do, or return another
     * query; saved-search metadata is cleared before it runs.
     */
    fun updateSearchQuery(updater: (SearchQuery) -> SearchQuery) {
        val world = currentWorld.value
        val updatedQuery = updater(searchQueryForWorld(world).value.copy().clearSavedSearchMetaData())
        Logger.i("updatedQuery for world $world: $updatedQuery")
        searchQueryForWorld(world).value = updatedQuery
    }

    /**
     * The criteria is stored as both key and value.
     */
    fun handleRealEstateDetailTypeAdded(realEstateDetailType: SearchAttribute) {
        updateSearchQuery { searchQuery ->
            searchQuery.put(realEstateDetailType.criteria, realEstateDetailType.criteria)
            searchQuery
        }
    }

    fun handleRealEstateDetailTypeRemoved(realEstateDetailType: SearchAttribute) {
        updateSearchQuery { searchQuery ->
            searchQuery.remove(realEstateDetailType.criteria)
            searchQuery
        }
    }

    /**
     * After the type is removed, detail criteria whose parent type is gone are cleared and
     * addDefaultRealEstateTypeIfNecessary runs for the current world.
     */
    fun handleRealEstateRemoved(realEstateType: RealEstateType) {
        updateSearchQuery { searchQuery ->
            removeRealEstateDetailTypeIfNecessary(
                searchQuery.withRealEstateTypes(searchQuery.realEstateTypes - realEstateType)
            ).addDefaultRealEstateTypeIfNecessary(currentWorld.value)
        }
    }

    /**
     * Detail criteria are pruned for apartment or house if the new selection no longer contains
     * it.
     */
    fun handleRealEstateSelected(realEstateType: RealEstateType) {
        updateSearchQuery { searchQuery ->
            removeRealEstateDetailTypeIfNecessary(searchQuery.withRealEstateType(realEstateType))
        }
    }

    /**
     * Example: [LIVING_ALL] plus HOUSE becomes [HOUSE]; [APARTMENT] plus HOUSE becomes [APARTMENT,
     * HOUSE].
     */
    fun handleRealEstateAdded(realEstateType: RealEstateType) {
        updateSearchQuery { searchQuery ->
            // a specific type replaces the "all" entries
            val withoutAllTypes = searchQuery.realEstateTypes.filter {
                it != RealEstateType.LIVING_ALL && it != RealEstateType.COMMERCIAL_ALL
            }
            searchQuery.withRealEstateTypes(withoutAllTypes + realEstateType)
        }
    }

    /**
     * When UiHelper.containsOnly reports BUY as the only transfer type, the types in
     * notInBuyRealEstateTypes are dropped; any other transfer set returns the query unchanged.
     */
    fun removeRealEstateTypeIfNecessary(query: SearchQuery): SearchQuery {
        return if (UiHelper.containsOnly(query.transferTypes, arrayOf(TransferType.BUY))) {
            query.withRealEstateTypes(query.realEstateTypes - notInBuyRealEstateTypes)
        } else {
            query
        }
    }

    /**
     * Clears each apartment detail criteria when APARTMENT is not selected and each house detail
     * criteria when HOUSE is not, so no detail filter outlives its parent type.
     */
    fun removeRealEstateDetailTypeIfNecessary(query: SearchQuery): SearchQuery {
        val searchQuery = query.copy()
        val realEstateTypes = searchQuery.realEstateTypes
        if (RealEstateType.APARTMENT !in realEstateTypes) {
            CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_APARTMENT.attributes.forEach {
                searchQuery.remove(it.criteria)
            }
        }
        if (RealEstateType.HOUSE !in realEstateTypes) {
            CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_HOUSE.attributes.forEach {
                searchQuery.remove(it.criteria)
            }
        }
        return searchQuery
    }

    // falls back to the "all" attribute when nothing of the group is selected
    private fun buildRealEstateDetailTypeSection(searchQuery: SearchQuery, type: CriteriaGroupType): SectionType.CriteriaGroup {
        // Order follows SearchAttributeMapper.allAttributes, not type.attributes.
        val selected = SearchAttributeMapper.allAttributes.filter {
            type.attributes.contains(it) && searchQuery.has(it.criteria)
        }
        return SectionType.CriteriaGroup(
            type,
            type.attributes,
            if (selected.isEmpty()) listOf(NewSearchAttributes.ALL) else selected,
        )
    }
}
