/*
 * Loads one page of search results and turns it into result list items: listings, an extra
 * top-property item and AquiseBoost item on page 0, and ads at fixed global positions. It also
 * sends one tracking event per loaded page. Each expose loaded is stored in the shared exposeMap.
 * That map later lets applyExposeStates re-read the states and contact allowances of every loaded
 * listing inside the PagingData. Ad positions continue from totalCreatedItemsCount, which each
 * load of seven or more items advances, so they line up only when pages arrive in ascending order
 * from page 0.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map

import at.is24.android.advertisements.models.AdModels
import at.is24.android.advertisements.models.PositionedAdModel
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.expose.Listing
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostRepository
import at.is24.mobile.resultlist.reporting.ResultListReporter
import at.is24.mobile.resultlist.reporting.ResultListReportingData
import at.is24.mobile.resultlist.topproperty.TopPropertyRepository
import at.is24.mobile.util.VolatileCache

import kotlin.math.max

import kotlinx.collections.immutable.toImmutableMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds state that outlives a single load: the expose cache, the running item count used for ad
 * positions, and the page-0 extras that are fetched once and then reused.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class ResultListPagerWrapper(
    private val searchService: SearchService,
    private val aquiseBoostRepository: AquiseBoostRepository,
    private val topPropertyRepository: TopPropertyRepository,
    private val exposeService: ExposeService,
    val exposeMap: VolatileCache<ExposeId, Expose>,
    private val reporter: ResultListReporter,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    scope: CoroutineScope,
) {
    @Suppress("MagicNumber")
    val forceRefresh: MutableStateFlow<Int> = MutableStateFlow(0)
    val pagingSources: MutableList<PagingSource<*, ResultListItem>> = mutableListOf()
    /**
     * Read once at the start of each load's ad step, so all ads of one page share the same
     * targeting snapshot.
     */
    var adTargeting: Map<String, String> = emptyMap()
    /**
     * Number of items of every kind, including ads, emitted by earlier loads; global ad positions
     * are counted from here.
     */
    var totalCreatedItemsCount = 0
    /**
     * Called only on page 0, with the search's total hit count.
     */
    var updateResultCount: ((Int) -> Unit)? = null
    /**
     * Once set, later page-0 loads reuse it instead of asking the repository again; the same holds
     * for firstPageAquiseBoost below.
     */
    var firstPageTopProperty: ResultListItem.TopProperty? = null
    var firstPageAquiseBoost: ResultListItem.AquiseBoost? = null

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    suspend fun load(searchQuery: SearchQuery, page: Int): PagingSource.LoadResult.Page<Int, ResultListItem> {
        Logger.d("load page Numer $page: $searchQuery")
        val searchResults = searchService.searchResultWithPagination(searchQuery, page, PAGE_SIZE)
        // An expose that is already cached is still written to the map, so the cache holds the
        // latest copy, but it is dropped from the page; a page can therefore hold fewer than
        // PAGE_SIZE listings.
        val items: MutableList<ResultListItem> = searchResults.results.mapNotNull { expose ->
            val exposeId = ExposeId(expose.id)
            // The check must run before the write on the next line, otherwise every expose would
            // count as a duplicate.
            val exposeAlreadyPresent = exposeMap.containsKey(exposeId)
            exposeMap[exposeId] = expose
            when {
                exposeAlreadyPresent -> {
                    Logger.e("AAP-4072 - Duplicate expose found: $exposeId")
                    null
                }

                else -> {
                    val contactFeatureAllowanceForExpose = userFeatureAllowanceChecker.getContactFeatureAllowanceForExpose(expose)
                    val exposeState = exposeService.getExposeState(exposeId)
                    ResultListItem.ListingItem(
                        Listing.from(expose),
                        exposeState,
                        contactFeatureAllowanceForExpose,
                    )
                }
            }
        }.toMutableList()
        val listings: List<Listing> = items.filterIsInstance<ResultListItem.ListingItem>()
            .map {
                it.listing
            }
        val scoutIdsWithJson = listings.map {
            it.id.value
        }

        val firstRealEstateType = searchQuery.realEstateTypes.firstOrNull()
        // With no listings the joined string is empty, and the label and obj_ids become "-".
        val scoutIds = scoutIdsWithJson.joinToString(";").ifBlank { "-" }
        // With a real estate type, the page title is prefixed with that type's reporting name and
        // a slash.
        val trackingObject: ReportingEvent = if (firstRealEstateType != null) {
            val reportingData = ResultListReportingData.SEARCH_RESULT_PAGE
            val transferTypeTrackingObject = firstRealEstateType.getReportingParameterName() + "/" + reportingData.pageTitle
            reportingData
                .copy(pageTitle = transferTypeTrackingObject, label = scoutIds)
                .addParam("obj_ids", scoutIds)
        } else {
            ResultListReportingData.SEARCH_RESULT_PAGE.copy(label = scoutIds).addParam("obj_ids", scoutIds)
        }
        // The event's mandatory event_parameter_1 is the list's sorting.
        val trackingActionObj = trackingObject
            .addParam("pag_number", "page:$page")
            .copy(parameter1 = searchQuery.sorting.reportingName)
        trackingActionObj.addParam(ReportingParameter("obj_ozahl"), searchResults.maxItems.toString())
        trackingActionObj.addParam(ReportingParameter("pag_number"), page.toString())
        // Only the first three listing ids go here, joined with commas rather than the semicolons
        // used above.
        trackingActionObj.addParam(ReportingParameter("obj_scoutids"), scoutIdsWithJson.take(3).joinToString(","))
        val queryParams = reporter.resultListAdTargetingConverter.createAdTargetingParams(searchQuery)
        queryParams.forEach { (key, value) ->
            trackingActionObj.addParam(key, value)
        }
        val transferType: TransferType? = searchQuery.transferTypes.firstOrNull()
        val transferTypeName: String? = transferType?.restapiNames?.first()
        // With neither a real estate type nor a transfer type the value is just "_"; with only a
        // real estate type it ends in "_".
        val ityp = (firstRealEstateType?.restapiName ?: "") + "_" + (transferTypeName ?: "")
        trackingActionObj.addParam(ReportingParameter("obj_ityp"), ityp)
        reporter.reporting.trackEvent(trackingActionObj)

        // Page-0-only work: the result count callback and the two extra items.
        if (page == 0) {
            updateResultCount?.invoke(searchResults.maxItems)

            // The top property goes at index 1, after the first listing, so at least two listings
            // are needed.
            if (items.size > 1) {
                firstPageTopProperty = firstPageTopProperty ?: topPropertyRepository.getTopPropertyForRegion(searchQuery)?.let {
                    Logger.i("TopProperty found for searchQuery: $it")
                    ResultListItem.TopProperty(
                        title = it.title,
                        link = it.link,
                        companyName = it.companyName,
                        reportingKey = it.reportingKey,
                        pictures = it.pictures,
                        exposeId = it.exposeId,
                        realtorLogo = it.realtorLogo,
                        useType = it.useType,
                    )
                }

                firstPageTopProperty?.let { items.add(1, it) }
            }

            // This size already includes a top property added above; the AquiseBoost item takes
            // index 3.
            if (items.size > 3) {
                firstPageAquiseBoost = firstPageAquiseBoost ?: aquiseBoostRepository.getAquiseBoostStateForSearchQuery(searchQuery)?.let {
                    Logger.i("AquiseBoost found for searchQuery: $it")
                    ResultListItem.AquiseBoost(
                        logoImageUrl = it.logoImageUrl,
                        companyName = it.companyName,
                        cwid = it.cwid,
                        profileImageUrl = it.profileImageUrl,
                        profilePageUrl = it.profilePageUrl,
                        specializationType = it.specializationType,
                    )
                }

                firstPageAquiseBoost?.let { items.add(3, it) }
            }
        }

        val adTargetingData = adTargeting
        // A page with fewer than seven items gets no ads.
        if (items.size < 7) {
            Logger.d("AD_INSERT - not enough items to insert ads")
        } else {
            val firstGlobalIndex = totalCreatedItemsCount
            val lastGlobalIndex = firstGlobalIndex + items.size
            // The range reaches three past the page's end, so a slot falling right after the last
            // item, or one shifted there by earlier inserts, can still be filled. Example: first
            // page with 21 listings plus both extras gives 23 items, range 0..26, slots 6, 13 and
            // 20.
            val intRange = firstGlobalIndex..lastGlobalIndex + 3
            // Ad slots sit at every global position whose remainder modulo 7 is 6
            val adsToInsert = intRange
                .filter { index ->
                    index > 0 && index % 7 == 6
                }
            Logger.d("AD_INSERT - firstGlobalIndex:${firstGlobalIndex} lastGlobalIndex:${lastGlobalIndex} adSlotIndices:${adsToInsert} numberOfAds:${adsToInsert}")
            adsToInsert.forEachIndexed { index, globalAdIndex ->
                val adIndex = index + 1
                // Slots are handled in ascending order, and each insert shifts later items by one.
                // That matches the global numbering, which counts ads too: the 20 in the example
                // lands at relative 20 once two ads sit before it.
                val relativeItemListInsertionIndex: Int = globalAdIndex - totalCreatedItemsCount
                val adSuffix: Int = when {
                    // Slots before 21 use their order on the page, 1 to 3. Later slots alternate
                    // between 4 for odd and 5 for even positions. Example: a second page starting
                    // at 26 gets slots 27, 34, 41 and 48, with suffixes 4, 5, 4, 5.
                    globalAdIndex >= 21 -> if (globalAdIndex % 2 == 1) 4 else 5
                    else -> adIndex
                }
                // A slot beyond the current end of the list is skipped; a slot equal to the size
                // appends the ad.
                val isUniqueAd = relativeItemListInsertionIndex > items.size
                if (isUniqueAd.not()) {
                    val adModelForPosition: PositionedAdModel = AdModels.RESULT_LIST.copy(
                        unitId = AdModels.RESULT_LIST.unitId + adSuffix,
                        targeting = adTargetingData.toImmutableMap(),
                        position = adSuffix,
                    )

                    Logger.d(
                        "AD_INSERT - relative: $relativeItemListInsertionIndex global:$globalAdIndex adSuffix:$adSuffix adModelForPosition:$adModelForPosition",
                    )

                    val adResultListItem: ResultListItem.AdItem = ResultListItem.AdItem(
                        adIndex = globalAdIndex,
                        adModel = adModelForPosition,
                    )
                    items.add(relativeItemListInsertionIndex, adResultListItem)
                }
            }
            // Adds the final size, including the inserted ads and any page-0 extras, so the next
            // page's slots continue the same sequence.
            totalCreatedItemsCount += items.size
            Logger.d("AD_INSERT - END totalCreatedItemsCount:$totalCreatedItemsCount ")
        }

        // Example: with 5 pages, page 4 has no next key and paging stops there.
        val theNextKey: Int? = if (page + 1 < searchResults.numberOfPages) page + 1 else null

        return PagingSource.LoadResult.Page(
            data = items,
            prevKey = if (page != 0) max(0, page - 1) else null,
            nextKey = theNextKey,
        )
    }

    /**
     * Gives each listing of the page its current state. [exposeStatesChanged] only tells that some
     * state changed; the states are read again from the service for the listings loaded so far.
     */
    fun applyExposeStates(pagingData: PagingData<ResultListItem>, exposeStatesChanged: Any): PagingData<ResultListItem> =
        PageFlowStatesCombined().transform(pagingData, exposeMap.keys.associateWith { exposeService.getExposeState(it) })

    /**
     * Mapping applied to every item of the PagingData: listing items get a freshly computed
     * contact allowance from their cached expose, and OK_DEFAULT when the expose is not in the
     * map; all other items pass through unchanged.
     */
    private inner class PageFlowStatesCombinedItem(
        val exposeStates: Map<ExposeId, ExposeState>,
    ) : Function1<ResultListItem, ResultListItem> {
        override fun invoke(item: ResultListItem): ResultListItem {
            if (item is ResultListItem.ListingItem) {
                val exposeId = item.listing.id
                val expose: Expose? = exposeMap[exposeId]
                val contactFeatureAllowanceForExpose = expose?.let { userFeatureAllowanceChecker.getContactFeatureAllowanceForExpose(it) }
                    ?: ContactFeatureAllowance.OK_DEFAULT
                val state = exposeStates[exposeId]
                // Without a known state the item keeps its current one
                return if (state != null) {
                    item.copy(
                        state = state,
                        contactFeatureAllowance = contactFeatureAllowanceForExpose,
                    )
                } else {
                    item.copy(
                        contactFeatureAllowance = contactFeatureAllowanceForExpose,
                    )
                }
            }
            return item
        }
    }

    /**
     * Wraps the item mapper in a PagingData map; the result is a new PagingData, and the one
     * passed in is left as it is.
     */
    private inner class PageFlowStatesCombined {
        fun transform(
            mergeFlow: PagingData<ResultListItem>,
            exposeStates: Map<ExposeId, ExposeState>,
        ): PagingData<ResultListItem> {
            val itemMapper = PageFlowStatesCombinedItem(exposeStates)
            return mergeFlow.map { itemMapper(it) }
        }
    }

    companion object {
        /** The listings a page asks for; the pager's page size, so that it asks for the next page in time. */
        const val PAGE_SIZE = 21
    }
}
