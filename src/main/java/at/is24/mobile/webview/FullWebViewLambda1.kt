/*
 * Packs three unrelated one-argument callbacks into one class, chosen by classId: 0 builds a
 * DefaultWebView for a Context, 1 draws an ImageBitmap over composed content, and every other
 * value appends quick filter chips for a SearchQuery to a list. The four stored fields change
 * meaning with the branch and are cast back on each call. An instance therefore only works for the
 * branch its constructor values were made for, and a mismatch ends in a cast exception. The second
 * constructor always yields the drawing branch.
 */
package at.is24.mobile.webview

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.scale
import androidx.fragment.app.FragmentActivity
import at.is24.android.R
import at.is24.mobile.common.format.AreaRangeStringFormatter
import at.is24.mobile.common.format.RangeStringFormatter
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.deeplink.NavControllerDeeplinkHandler
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.domain.search.criteria.supportsCriteria
import at.is24.mobile.resultlist.ui.composables.FilterChipData
import at.is24.mobile.resultlist.ui.composables.FilterChipDataType
import at.is24.mobile.resultlist.ui.viewmodel.ResultListSearchFormViewModel
import at.is24.mobile.searchform.logic.format.WhatTypeFormatter
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument lambda; [classId] selects the behaviour:
 * 0 creates the web view, 1 draws an image over the content, any other value builds the quick filter chips.
 */
class FullWebViewLambda1 : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Read on every invoke; any value other than 0 and 1 falls through to the chip branch.
     */
    private val classId: Int
    /**
     * Holds the PageLoadCallback for branch 0, the draw condition for branch 1 and the SearchQuery
     * for the chip branch.
     */
    private val wrappedCallback: Any?
    private val jsBridgeManager: Any?
    private val skipCmp: Boolean
    /**
     * Holds the NavControllerDeeplinkHandler for branch 0, the optional colour filter for branch 1
     * and the ready-made sort title String for the chip branch.
     */
    private val deeplinkHandler: Any?

    constructor(
        classId: Int,
        wrappedCallback: Any?,
        jsBridgeManager: Any?,
        deeplinkHandler: Any?,
        skipCmp: Boolean
    ) : super(1) {
        this.classId = classId
        this.wrappedCallback = wrappedCallback
        this.jsBridgeManager = jsBridgeManager
        this.skipCmp = skipCmp
        this.deeplinkHandler = deeplinkHandler
    }

    /**
     * Serves the drawing branch: the condition, mirror flag, image and optional filter are stored
     * in wrappedCallback, skipCmp, jsBridgeManager and deeplinkHandler.
     */
    constructor(
        function: () -> Boolean,
        skipCmp: Boolean,
        bitmap: ImageBitmap,
        filter: BlendModeColorFilter?
    ) : super(1) {
        this.classId = 1
        this.wrappedCallback = function
        this.skipCmp = skipCmp
        this.jsBridgeManager = bitmap
        this.deeplinkHandler = filter
    }

    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                val context = p1 as Context
                val result = DefaultWebView(context, null, 0)
                // The Context must also be a FragmentActivity, since it is cast to one here and
                // its application is passed to setupWebViewDefaults. The handler is cast to a
                // non-null type, so a stored null throws.
                val activity = context as FragmentActivity
                result.setupWebViewDefaults(
                    activity,
                    null,
                    wrappedCallback as DefaultWebView.PageLoadCallback,
                    jsBridgeManager as JavascriptBridgesManager?,
                    skipCmp,
                    deeplinkHandler as NavControllerDeeplinkHandler,
                    activity.application
                )
                return result
            }
            1 -> {
                val drawScope = p1 as ContentDrawScope
                // Content is drawn first so the image lands on top of it; when the condition
                // returns false, only the content appears.
                drawScope.drawContent()
                if ((wrappedCallback as () -> Boolean)()) {
                    val colorFilter = deeplinkHandler as BlendModeColorFilter?
                    val image = jsBridgeManager as ImageBitmap
                    // Here skipCmp means mirror. Scaling x by -1 around the centre maps x to 2·cx
                    // − x: on an area 100 px wide, an image 20 px wide drawn from x 0 to 20 ends
                    // up covering x 80 to 100, flipped at the right edge.
                    if (skipCmp) {
                        // Mirror the image horizontally around the centre
                        drawScope.scale(
                            scaleX = -1.0f,
                            scaleY = 1.0f,
                            pivot = drawScope.center
                        ) {
                            drawImage(
                                image = image,
                                topLeft = Offset.Zero,
                                alpha = 1.0f,
                                style = Fill,
                                colorFilter = colorFilter,
                                blendMode = DrawScope.Companion.DefaultBlendMode
                            )
                        }
                        // Returning here keeps the unmirrored draw below from also running.
                        return Unit
                    }

                    drawScope.drawImage(
                        image = image,
                        topLeft = Offset.Zero,
                        alpha = 1.0f,
                        style = Fill,
                        colorFilter = colorFilter,
                        blendMode = DrawScope.Companion.DefaultBlendMode
                    )
                }
                return Unit
            }
        }
        run {
            // Chips are appended in a fixed order: estate type, rent, buy, price, area, rooms,
            // sorting and all filters. The rent, buy and rooms chips can be left out.
            val chips = p1 as MutableList<FilterChipData>
            val query = wrappedCallback as SearchQuery
            val realEstateTypes = query.realEstateTypes
            // An empty type list or any LIVING_ALL entry counts as unset; the chip then shows the
            // generic title and is not marked filtered.
            val isEstateTypeShaky =
                realEstateTypes.isEmpty() || realEstateTypes.any { realEstateType -> realEstateType == RealEstateType.LIVING_ALL }
            val formatter = WhatTypeFormatter(0)

            val estateTypeTitle =
                if (isEstateTypeShaky) (jsBridgeManager as ResultListSearchFormViewModel).resources.getString(
                    R.string.resultlist_quick_filter_estate_type_title
                ) else formatter.formatRealEstateType(
                    realEstateTypes,
                    query.realEstateDetailTypes(),
                    (jsBridgeManager as ResultListSearchFormViewModel).resources
                )
            chips.add(
                FilterChipData(
                    filtered = !isEstateTypeShaky,
                    name = estateTypeTitle,
                    dataType = FilterChipDataType.RealEstateType
                )
            )
            // The rent chip is left out when hasBuySet is true and hasBuyAndRent is false.
            val isBuyRentShaky = query.hasBuySet() && !query.hasBuyAndRent()
            val transferTypes = query.transferTypes
            if (!isBuyRentShaky) {
                // The rent chip is marked filtered only when a rent-like transfer type is present
                // and buy is not set.
                val rentIsSet = arrayOf(
                    TransferType.RENT,
                    TransferType.RENT_LEASE,
                    TransferType.TEMPORARY_RENT
                ).any { it in transferTypes } && !query.hasBuySet()
                val rentTitle =
                    (jsBridgeManager as ResultListSearchFormViewModel).resources.getString(
                        R.string.resultlist_quick_filter_rent_title
                    )
                chips.add(FilterChipData(rentIsSet, rentTitle, FilterChipDataType.TransferType(false)))
            }
            // The buy chip appears when no rent-like type is present, or when hasBuyAndRent is
            // true. Example: transferTypes holding only RENT, with buy not set, gives a filtered
            // rent chip and, unless hasBuyAndRent returns true, no buy chip.
            if (!arrayOf(
                    TransferType.RENT,
                    TransferType.RENT_LEASE,
                    TransferType.TEMPORARY_RENT
                ).any { it in transferTypes } || query.hasBuyAndRent()
            ) {
                val buyIsSet = query.hasBuySet() && !arrayOf(
                    TransferType.RENT,
                    TransferType.RENT_LEASE,
                    TransferType.TEMPORARY_RENT
                ).any { it in transferTypes }
                val buyTitle =
                    (jsBridgeManager as ResultListSearchFormViewModel).resources.getString(
                        R.string.resultlist_quick_filter_buy_title
                    )
                chips.add(FilterChipData(buyIsSet, buyTitle, FilterChipDataType.TransferType(true)))
            }
            // The per-square-metre price formatter is used only when PRICE_SQM_FLAG is set in the
            // query.
            val priceLabelFactory: RangeStringFormatter = if (query.has(SearchCriteria.PRICE_SQM_FLAG))
                AreaRangeStringFormatter.PriceSqmPerMonth
            else
                AreaRangeStringFormatter.Price

            // A set range is formatted into the title, otherwise the generic title is used.
            // Formatting casts the view model's resources to StringResourceLoaderImpl to reach its
            // resources, so any other loader type throws here; the same holds for area and rooms
            // below.
            val priceTitle = if (query.priceRange != null)
                priceLabelFactory.format(
                    query.priceRange!!,
                    ((jsBridgeManager as ResultListSearchFormViewModel).resources as StringResourceLoaderImpl).resources
                )
            else (jsBridgeManager as ResultListSearchFormViewModel).resources.getString(
                R.string.resultlist_quick_filter_price_title
            )
            val priceIsSet = query.priceRange != null
            chips.add(FilterChipData(priceIsSet, priceTitle, FilterChipDataType.Price))
            val areaTitle = if (query.areaRange != null)
                AreaRangeStringFormatter.format(
                    query.areaRange!!,
                    ((jsBridgeManager as ResultListSearchFormViewModel).resources as StringResourceLoaderImpl).resources
                )
            else (jsBridgeManager as ResultListSearchFormViewModel).resources.getString(
                R.string.resultlist_quick_filter_area_title
            )
            val areaIsSet = query.areaRange != null
            chips.add(FilterChipData(areaIsSet, areaTitle, FilterChipDataType.Area))
            // The rooms chip is added only when the query supports ROOMS_RANGE; otherwise no rooms
            // chip is appended.
            if (query.supportsCriteria(
                    SearchCriteria.ROOMS_RANGE
                )
            ) {
                val roomTitle = if (query.roomsRange != null)
                    AreaRangeStringFormatter.Rooms.format(
                        query.roomsRange!!,
                        ((jsBridgeManager as ResultListSearchFormViewModel).resources as StringResourceLoaderImpl).resources
                    )
                else (jsBridgeManager as ResultListSearchFormViewModel).resources.getString(
                    R.string.resultlist_quick_filter_rooms_title
                )
                val roomIsSet = query.roomsRange != null
                chips.add(FilterChipData(roomIsSet, roomTitle, FilterChipDataType.Rooms))
            }
            // The sorting title is handed in ready-made
            val sortTitle = deeplinkHandler as String
            // Here skipCmp is inverted into the sorting chip's filtered state, so false marks it
            // filtered.
            chips.add(
                FilterChipData(
                    filtered = !skipCmp,
                    name = sortTitle,
                    dataType = FilterChipDataType.Sorting,
                    icon = R.drawable.resultlist_ic_sort
                )
            )
            // The counter adds 1 for the transfer type unless hasBuyAndRent is true.
            val transferTypeNumber = if (!query.hasBuyAndRent()) 1 else 0
            // The catch-all LIVING_ALL and COMMERCIAL_ALL entries are not counted; every other
            // listed type adds 1.
            val estateTypeOnlyNumber = realEstateTypes.filter { realEstateType ->
                realEstateType != RealEstateType.LIVING_ALL && realEstateType != RealEstateType.COMMERCIAL_ALL
            }.size
            // Counts each remaining SearchCriteria entry for which query.has returns true,
            // skipping the six listed here.
            val number = SearchCriteria.entries.filter { criteria: SearchCriteria ->
                criteria !in arrayOf(
                    SearchCriteria.LOCATIONS,
                    SearchCriteria.RADIUS,
                    SearchCriteria.REALESTATE_TYPE,
                    SearchCriteria.PRICE_SQM_FLAG,
                    SearchCriteria.REALTOR_ID,
                    SearchCriteria.EMPTY
                )
            }.count { criteria: SearchCriteria ->
                query.has(criteria)
            }
            // Example: hasBuyAndRent false gives 1, two specific estate types give 2 and one
            // counted criterion gives 1, so the counter reads 4 and the chip is filtered. With
            // hasBuyAndRent true, only LIVING_ALL as type and no counted criteria, the total is 0
            // and the chip reads 0, unfiltered.
            val numberOfChangedFilters = transferTypeNumber + estateTypeOnlyNumber + number
            val filtered = numberOfChangedFilters > 0
            val allFiltersTitle =
                (jsBridgeManager as ResultListSearchFormViewModel).resources.getString(
                    R.string.resultlist_quick_filter_all_filters_title
                )
            chips.add(
                FilterChipData(
                    filtered = filtered,
                    name = allFiltersTitle,
                    dataType = FilterChipDataType.All,
                    icon = R.drawable.brand_ic_settings,
                    counterText = numberOfChangedFilters.toString()
                )
            )
            return Unit
        }
    }
}
