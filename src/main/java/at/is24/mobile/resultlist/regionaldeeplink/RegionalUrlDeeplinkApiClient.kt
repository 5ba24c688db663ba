/*
 * Turns a regional deeplink URL into either an outside redirect or a ready-made SearchQuery. The
 * URL's path and query go to RegionalDeeplinkApi on the IO dispatcher, and the response's redirect
 * type picks the branch. For result-list answers, the decoded params and location spots fill the
 * SearchQuery's core fields through copy. Optional criteria are then added one by one through the
 * static helpers on RegionalDeeplinkToSearchQueryConverter. The helpers run in a fixed order
 * against the same mutable query, so several calls can target the same criterion.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.log.Logger

import at.is24.mobile.util.parseEnumValueByRestApiName

import java.net.URI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/*
 * Two different results are possible: standard SearchQuery and redirect URL.
 */
class RegionalUrlDeeplinkApiClient(
    val api: RegionalDeeplinkApi,
    val converter: RegionalDeeplinkToSearchQueryConverter,
) {

    /**
     * Dispatcher for the whole conversion, so the blocking API call and the mapping run off the
     * caller's thread.
     */
    val context: CoroutineContext = Dispatchers.IO

    /**
     * Suspends until the API answers. A malformed url makes the URI constructor throw
     * URISyntaxException, and failures from the API call propagate to the caller, since nothing
     * here catches them.
     */
    suspend fun createSearchQueryFromUrl(url: String): RegionalDeepLinkResult = withContext(context) {
        val response = api.getDecodedDeeplinkParams(
            RegionalDeeplinkApi.RegionalDeeplinkApiRequest(
                URI(url).let { uri -> uri.path.replace("//", "/") + uri.query?.let { "?$it" }.orEmpty() }
            )
        )

        // Logs the whole decoded response at debug level, which helps when a deeplink maps to an
        // unexpected query.
        Logger.d("got response: $response")

        // The when produces the method's result, so the three values handled here must cover every
        // RedirectType. Both none and resultlist build a query.
        when (response.redirectType) {
            RegionalDeeplinkApi.RedirectType.outside -> {
                // An outside redirect only carries the target URL; none of the params or spots are
                // read.
                RegionalDeepLinkResult.Redirect(response.url)
            }

            RegionalDeeplinkApi.RedirectType.none,
            RegionalDeeplinkApi.RedirectType.resultlist,
            -> {
                // spots feeds the location hierarchy below, and params feeds every other field and
                // criterion.
                val deeplinkParams = response.params
                val locations = response.spots
                // A missing transfer type becomes an empty string, so the blank check further down
                // also covers null.
                val transferType = deeplinkParams.transferType.orEmpty()
                // The commercial checks come before the generic lookup. PROPERTY with COMMERCIAL
                // gives LAND_COMMERCIAL, and no estate type with COMMERCIAL gives COMMERCIAL_ALL.
                // Everything else is looked up by REST name, with LIVING_ALL passed as the
                // fallback.
                val realEstateType = when {
                    deeplinkParams.estateType == "PROPERTY" && deeplinkParams.useType == "COMMERCIAL" -> RealEstateType.LAND_COMMERCIAL
                    deeplinkParams.estateType == null && deeplinkParams.useType == "COMMERCIAL" -> RealEstateType.COMMERCIAL_ALL
                    else -> parseEnumValueByRestApiName(
                        RealEstateType::class.java,
                        deeplinkParams.estateType,
                        RealEstateType.LIVING_ALL
                    )
                }
                // Total area wins over primary area. If getRangeOrNullIfEmpty returns null for
                // both total bounds, the primary-area bounds are tried. For example, totalAreaFrom
                // and totalAreaTo both null with primaryAreaFrom 50 yields a range from the
                // primary fields.
                val areaRange =
                    RegionalDeeplinkToSearchQueryConverter.getRangeOrNullIfEmpty(deeplinkParams.totalAreaFrom, deeplinkParams.totalAreaTo)
                        ?: RegionalDeeplinkToSearchQueryConverter.getRangeOrNullIfEmpty(deeplinkParams.primaryAreaFrom, deeplinkParams.primaryAreaTo)

                // Starts from a default SearchQuery and overrides only the listed fields. Price
                // falls back from priceFrom/priceTo to the primary price fields. For rooms, the
                // lower bound prefers numberOfRoomsFrom over numberOfRoomsFromOld, while the upper
                // bound always comes from numberOfRoomsTo.
                val resultQuery = SearchQuery().copy(
                    realEstateType = realEstateType,
                    areaRange = areaRange,
                    plotRange = RegionalDeeplinkToSearchQueryConverter.getRangeOrNullIfEmpty(deeplinkParams.plotAreaFrom, deeplinkParams.plotAreaTo),
                    priceRange = RegionalDeeplinkToSearchQueryConverter.getRangeOrNullIfEmpty(deeplinkParams.priceFrom, deeplinkParams.priceTo)
                        ?: RegionalDeeplinkToSearchQueryConverter.getRangeOrNullIfEmpty(deeplinkParams.primaryPriceFrom, deeplinkParams.primaryPriceTo),
                    roomsRange = RegionalDeeplinkToSearchQueryConverter.getRangeOrNullIfEmpty(
                        deeplinkParams.numberOfRoomsFrom ?: deeplinkParams.numberOfRoomsFromOld,
                        deeplinkParams.numberOfRoomsTo
                    ),
                    transferTypes = transferType.run {
                        // A blank value yields no transfer types instead of a single empty name.
                        if (this.isBlank()) {
                            emptySet()
                        } else {
                            // Splits on bare commas without trimming, so "RENT,BUY" gives two
                            // names. These names are resolved together with useType, so the same
                            // name can depend on the use type.
                            this.split(",").let { TransferType.fromRestApiNames(deeplinkParams.useType, it) }
                        }
                    },
                    sorting = deeplinkParams.sort,
                    // construct geoHierarchies from dynamic spots if available
                    locations = if (locations.isNotEmpty()) {
                        // Every spot becomes one Location built from its value, label and mapped
                        // type. All of them go into a single GeoHierarchies in response order.
                        locations.map { dynamicLocation ->
                            Location(
                                dynamicLocation.value,
                                dynamicLocation.label,
                                when (dynamicLocation.type) {
                                    // Spot types map one-to-one onto Location types, except for
                                    // the street and null case below.
                                    RegionalDeeplinkApi.SpotType.region -> Location.Type.region
                                    RegionalDeeplinkApi.SpotType.postcode -> Location.Type.postcode
                                    RegionalDeeplinkApi.SpotType.city -> Location.Type.city
                                    RegionalDeeplinkApi.SpotType.quarterOrTown -> Location.Type.quarterOrTown
                                    RegionalDeeplinkApi.SpotType.country -> Location.Type.country
                                    RegionalDeeplinkApi.SpotType.customArea -> Location.Type.customArea
                                    RegionalDeeplinkApi.SpotType.district -> Location.Type.district
                                    // Street spots and spots without a type are both treated as
                                    // regions, since Location.Type offers no matching entry in
                                    // this mapping.
                                    RegionalDeeplinkApi.SpotType.street, null -> Location.Type.region
                                }
                            )
                        }.let { GeoHierarchies(it) }
                    } else {
                        // With no spots, the query is still returned but has null locations. The
                        // error log records the empty list that caused it.
                        Logger.e("extractLocations failed for response: $locations")
                        null
                    }
                ).also { query ->
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.BALCONY,
                        deeplinkParams.outdoorSpaces,
                        ".*BALCONY.*".toRegex(),
                        false
                    )
                    // Each outdoor-space pattern is checked against the same outdoorSpaces string
                    // on its own. A value listing several spaces, such as "TERRACE,BALCONY",
                    // therefore contains both TERRACE and BALCONY.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.TERRACE,
                        deeplinkParams.outdoorSpaces,
                        ".*TERRACE.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.GARDEN,
                        deeplinkParams.outdoorSpaces,
                        ".*GARDEN.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.LOGGIA,
                        deeplinkParams.outdoorSpaces,
                        ".*LOGGIA.*".toRegex(),
                        false
                    )

                    // BALCONY gets a second source here. The pattern only matches a positive
                    // integer without a leading zero, so "3" is a full match while "0" and "02"
                    // are not.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.BALCONY,
                        deeplinkParams.numberOfBalconies,
                        "[1-9]\\d*".toRegex(),
                        false
                    )
                    // Same positive-count pattern as for balconies, applied to the terrace count.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.TERRACE,
                        deeplinkParams.numberOfTerrace,
                        "[1-9]\\d*".toRegex(),
                        false
                    )
                    // facilities is read for GARDEN here, and for POOL and CELLAR further down, on
                    // top of the outdoorSpaces check above.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.GARDEN,
                        deeplinkParams.facilities,
                        ".*GARDEN.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.POOL,
                        deeplinkParams.facilities,
                        ".*SWIMMING_POOL.*".toRegex(),
                        false
                    )
                    // fittingBathroom and the bathroom field below are both checked with the same
                    // pattern for the BATHTUB criterion.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.BATHTUB,
                        deeplinkParams.fittingBathroom,
                        ".*BATHTUBE.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.BATHTUB,
                        deeplinkParams.bathroom,
                        ".*BATHTUBE.*".toRegex(),
                        false
                    )
                    // Unlike the balcony and terrace counts, this pattern also fully matches "0"
                    // and numbers with leading zeros.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.PARKING,
                        deeplinkParams.numberOfParkingSpaces,
                        "\\d+".toRegex(),
                        false
                    )
                    // The lift field is matched by substring, so any value containing LIFT
                    // qualifies.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.LIFT,
                        deeplinkParams.lift,
                        ".*LIFT.*".toRegex(),
                        false
                    )
                    // Inverts the flag so that hasCommission false becomes true for NO_COMMISSION.
                    // A missing flag stays null through the safe call.
                    RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(
                        query,
                        SearchCriteria.NO_COMMISSION,
                        deeplinkParams.hasCommission?.not()
                    )
                    // The boolean flags from here on are passed through unchanged, including null
                    // when the field is absent.
                    RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(
                        query,
                        SearchCriteria.IS_PRIVATE_INSERTION,
                        deeplinkParams.isPrivateInsertion
                    )
                    RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(
                        query,
                        SearchCriteria.PT_INVESTMENT,
                        deeplinkParams.isInvestmentProperty
                    )
                    RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(
                        query,
                        SearchCriteria.PT_DEVELOPER_PROJECT,
                        deeplinkParams.isDeveloperProject
                    )
                    // This flag and isVacationProperty in the next call both feed PT_HOLIDAY_HOME.
                    RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(
                        query,
                        SearchCriteria.PT_HOLIDAY_HOME,
                        deeplinkParams.isSuitableAsHolidayHome
                    )
                    RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(
                        query,
                        SearchCriteria.PT_HOLIDAY_HOME,
                        deeplinkParams.isVacationProperty
                    )
                    RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(
                        query,
                        SearchCriteria.PT_TEMPORARY_LIVING,
                        deeplinkParams.isShorttermRentable
                    )
                    RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(
                        query,
                        SearchCriteria.IS_COOPERATIVE_APARTMENTS_ONLY,
                        deeplinkParams.requiresFinancialContribution
                    )
                    // Three-way flag: null adds nothing, false adds IS_SOCIAL_HOUSING_EXCLUDED and
                    // true adds IS_SOCIAL_HOUSING_ONLY. Each criterion is stored as both key and
                    // value.
                    deeplinkParams.isSocialHousing?.let {
                        if (it.not()) {
                            query.put(
                                SearchCriteria.IS_SOCIAL_HOUSING_EXCLUDED,
                                SearchCriteria.IS_SOCIAL_HOUSING_EXCLUDED
                            )
                        } else {
                            query.put(
                                SearchCriteria.IS_SOCIAL_HOUSING_ONLY,
                                SearchCriteria.IS_SOCIAL_HOUSING_ONLY
                            )
                        }
                    }

                    // Read once and checked against three independent patterns, so one value can
                    // set several construction-method criteria.
                    val constructionMethod = deeplinkParams.constructionMethod
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.CM_WOOD,
                        constructionMethod,
                        ".*WOOD.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.CM_MASSIVE,
                        constructionMethod,
                        ".*MASSIVE.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.CM_PREFABRICATED,
                        constructionMethod,
                        ".*PREFABRICATED.*".toRegex(),
                        false
                    )

                    // Only the exact value "NEWBUILDING" selects NEWBUILDING; any other value
                    // selects OLDBUILDING. Either way, the raw conditionAge is passed along. For
                    // example, "OLD" puts OLDBUILDING with the value "OLD".
                    RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(
                        query,
                        if (deeplinkParams.conditionAge == "NEWBUILDING") {
                            SearchCriteria.NEWBUILDING
                        } else {
                            SearchCriteria.OLDBUILDING
                        },
                        deeplinkParams.conditionAge
                    )

                    // Each tour option is checked as a substring of the same string, so a value
                    // listing several options can set all three tour criteria.
                    val tourOptions = deeplinkParams.tourOptions
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.REMOTE_VIEWING_AVAILABLE,
                        tourOptions,
                        ".*REMOTE_VIEWING.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.TOURS_VIDEO,
                        tourOptions,
                        ".*VIDEO.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.TOURS_VIRTUAL,
                        tourOptions,
                        ".*VIRTUAL_TOUR.*".toRegex(),
                        false
                    )

                    // CELLAR can come from facilities, fittingFacilities or the cellar field, each
                    // checked with the same pattern.
                    val cellor = SearchCriteria.CELLAR
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        cellor,
                        deeplinkParams.facilities,
                        ".*CELLAR.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        cellor,
                        deeplinkParams.fittingFacilities,
                        ".*CELLAR.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        cellor,
                        deeplinkParams.cellar,
                        ".*CELLAR.*".toRegex(),
                        false
                    )

                    // A single accessibility string feeds three criteria: BARRIER_FREE,
                    // SENIOR_FRIENDLY and WHEELCHAIR_ACCESSIBLE.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.BARRIER_FREE,
                        deeplinkParams.accessibility,
                        ".*HANDICAPPED_ACCESSIBLE.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.SENIOR_FRIENDLY,
                        deeplinkParams.accessibility,
                        ".*SENIOR_CARE.*".toRegex(),
                        false
                    )
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.WHEELCHAIR_ACCESSIBLE,
                        deeplinkParams.accessibility,
                        ".*SUITABLE_FOR_WHEELCHAIRS.*".toRegex(),
                        false
                    )
                    // Any non-empty value counts here, whatever its content.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.FURNISHED,
                        deeplinkParams.furnished,
                        ".+".toRegex(), // if string present
                        false
                    )

                    // The last argument is true only here and for realtorId. The pattern allows
                    // only word characters and commas, so a value with a space such as "sea view"
                    // is not a full match.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.KEYWORDS,
                        deeplinkParams.keywords,
                        "[\\w,]+".toRegex(), // keywords, split by comma
                        true
                    )

                    // Allows word characters and dots, so ids in dotted form can match.
                    RegionalDeeplinkToSearchQueryConverter.putStringCriteriaIfAvailable(
                        query,
                        SearchCriteria.REALTOR_ID,
                        deeplinkParams.realtorId,
                        "[\\w.]+".toRegex(), // ids
                        true
                    )

                    // Match for enum values
                    parseEnumValueByRestApiName(SearchCriteria::class.java, deeplinkParams.estateDetailType)?.let { criteria ->
                        RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(query, criteria, deeplinkParams.estateDetailType)
                    }
                    // Like estateDetailType above, conditionType is looked up as a SearchCriteria
                    // by its REST name. A value with no matching constant yields null and adds
                    // nothing.
                    parseEnumValueByRestApiName(SearchCriteria::class.java, deeplinkParams.conditionType)?.let { criteria ->
                        RegionalDeeplinkToSearchQueryConverter.putCriteriaIfAvailable(query, criteria, deeplinkParams.conditionType)
                    }
                }

                // Wraps the finished query after all criteria have been applied to it inside also.
                RegionalDeepLinkResult.SearchResult(resultQuery)
            }
        }
    }
}
