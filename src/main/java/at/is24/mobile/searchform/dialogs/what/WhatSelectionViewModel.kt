/*
 * Keeps a search query state flow for each search world, plus the world shown now.
 * searchQueryForWorld builds a world's flow from initialSearchQuery on first use and caches it. It
 * keeps only that world's real estate and transfer types, removes detail criteria whose type is
 * not chosen, then applies the default helpers. updateSearchQuery passes a copy of the current
 * world's query to an update function, such as the update classes alongside, and publishes the
 * result. mapToRealEstateSections turns a world's flow into sections, adding apartment or house
 * detail groups only while that type is chosen.
 */
package at.is24.mobile.searchform.dialogs.what

import androidx.lifecycle.ViewModel

import at.is24.mobile.common.extensions.containsOnly
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.attribute.NewSearchAttributes
import at.is24.mobile.domain.search.attribute.SearchAttributeMapper
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.log.Logger
import at.is24.mobile.search.logic.CriteriaGroupType
import at.is24.mobile.searchform.logic.SectionType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class WhatSelectionViewModel(
    backgroundDispatcherProvider: BackgroundDispatcherProvider
) : ViewModel() {

    /**
     * Must be assigned before any world's query is first requested, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initialSearchQuery: SearchQuery
    val coroutineDispatcher = backgroundDispatcherProvider.backgroundDispatcher

    companion object {
        /**
         * Removes apartment detail criteria when APARTMENT is not chosen, and house detail
         * criteria when HOUSE is not chosen. Removals act on the result of copy(), not on the
         * argument.
         */
        fun removeRealEstateDetailTypeIfNecessary(searchQuery: SearchQuery): SearchQuery {
            val realEstateDetailTypesRemoved = searchQuery.copy()

            if (!searchQuery.realEstateTypes.contains(RealEstateType.APARTMENT)) {
                CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_APARTMENT.attributes
                    .forEach { realEstateDetailTypesRemoved.remove(it.criteria) }
            }
            if (!searchQuery.realEstateTypes.contains(RealEstateType.HOUSE)) {
                CriteriaGroupType.REAL_ESTATE_DETAIL_TYPE_HOUSE.attributes
                    .forEach { realEstateDetailTypesRemoved.remove(it.criteria) }
            }

            return realEstateDetailTypesRemoved
        }
    }

    /**
     * Created on first read and starts at RESIDENTIAL. updateSearchQuery and
     * RealEstateRemovedUpdate read its value when they run.
     */
    val currentWorld: MutableStateFlow<SearchWorld> by lazy(CurrentWorldInitializer)

    /**
     * Filled by searchQueryForWorld, so each world has one flow that later reads and updates
     * share.
     */
    val worldSearchQueryMap: MutableMap<SearchWorld, MutableStateFlow<SearchQuery>> = mutableMapOf()
    private val notInBuyRealEstateTypes = listOf(RealEstateType.ROOM)

    // Drops the types not offered for buying from buy-only queries.
    fun removeRealEstateTypeIfNecessary(searchQuery: SearchQuery): SearchQuery =
        if (searchQuery.transferTypes.containsOnly(TransferType.BUY)) {
            // A buy-only query holding ROOM and APARTMENT comes back with only APARTMENT.
            searchQuery.withRealEstateTypes(searchQuery.realEstateTypes - notInBuyRealEstateTypes)
        } else {
            searchQuery
        }

    internal fun searchQueryForWorld(world: SearchWorld): MutableStateFlow<SearchQuery> {
        // A cached flow is returned as is, so changing initialSearchQuery later does not affect a
        // world already built.
        return this.worldSearchQueryMap[world] ?: run {

            // First the types of other worlds are filtered out, then unfitting detail criteria are
            // removed. Only then are the default helpers applied, so they see the filtered lists.
            val searchQuery = initialSearchQuery.copy()
                .let { searchQuery ->
                    searchQuery.withRealEstateTypes(
                        searchQuery.realEstateTypes.filter { realEstateType -> realEstateType.world == world }
                    )
                }.let { searchQuery ->
                    searchQuery.copy(transferTypes = searchQuery.transferTypes.filter { transferType -> transferType.world == world }.toSet())
                }
                .let { removeRealEstateDetailTypeIfNecessary(it) }
                .addDefaultRealEstateTypeIfNecessary(world)
                .addDefaultTransferTypeIfNecessary(world)

            Logger.facade.d("creating new initial search query for world $world: $searchQuery")

            // The flow is stored before it is returned, so the next call gets the same instance.
            MutableStateFlow(searchQuery)
                .also { flow ->
                    worldSearchQueryMap[world] = flow
                }
        }
    }

    /** The real estate type group of the world, with the detail groups of a chosen apartment or house. */
    fun mapToRealEstateSections(world: SearchWorld): Flow<List<SectionType>> =
        searchQueryForWorld(world).map { searchQuery ->
            val realEstateTypeGroup = when (world) {
                SearchWorld.RESIDENTIAL -> CriteriaGroupType.REAL_ESTATE_TYPE_RESIDENTIAL
                SearchWorld.COMMERCIAL -> CriteriaGroupType.REAL_ESTATE_TYPE_COMMERCIAL
            }
            // The order is fixed: the type group first, then apartment details, then house
            // details. mapNotNull drops a detail group whose type is not chosen.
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
                    // Every real estate type shares one criterion; the query keeps its types in a set.
                    else -> SectionType.CriteriaGroup(
                        type,
                        type.attributes,
                        type.attributes.filter { it in searchQuery.realEstateTypes },
                    )
                }
            }
        }

    // Selected detail types of the group, or ALL when none of them is selected.
    private fun buildRealEstateDetailTypeSection(
        searchQuery: SearchQuery,
        type: CriteriaGroupType
    ): SectionType.CriteriaGroup {
        // Walks allAttributes, so the selection follows that order. It keeps the attributes of
        // this group whose criterion the query has. For example, a house with no detail set gives
        // [ALL].
        val selected = SearchAttributeMapper.allAttributes
            .filter { attribute -> type.attributes.contains(attribute) && searchQuery.has(attribute.criteria) }
            .ifEmpty { listOf(NewSearchAttributes.ALL) }
        return SectionType.CriteriaGroup(type, type.attributes, selected)
    }

    fun updateSearchQuery(
        searchQueryUpdate: (
        initialSearchQuery:SearchQuery
        ) -> SearchQuery
    ) {
        val world = currentWorld.value
        // The update receives copy() of the current value, with saved search metadata cleared
        // through clearSavedSearchMetaData.
        val updatedQuery = searchQueryUpdate(searchQueryForWorld(world).value.copy().clearSavedSearchMetaData())
        Logger.facade.i("updatedQuery for world $world: $updatedQuery")
        // The world is read once at the start, so the result goes to that world. StateFlow emits
        // only when the new query differs from the old one by equals, which then updates
        // collectors such as mapToRealEstateSections.
        searchQueryForWorld(world).value = updatedQuery
    }

}
