/*
 * Turns a saved-search DTO into a SearchQuery. createSearchQueryFromDto reads the DTO's filter: it
 * splits the comma-separated estate and transfer types, builds from/to ranges, and tests many
 * free-text fields against substring patterns to put SearchCriteria entries on a query copied from
 * a default SearchQuery. It calls getLocations for the location criterion. That method suspends on
 * the location service and may throw, and any exception it throws passes up to the caller. The
 * companion's patterns and helpers hold no state, so one converter can serve many DTOs.
 */
package at.is24.mobile.savedsearch

import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.emptyToNull
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.location.LocationService
import at.is24.mobile.location.LocationServiceImpl
import at.is24.mobile.log.Logger
import at.is24.mobile.savedsearch.dto.SavedSearchDto
import at.is24.mobile.savedsearch.dto.SearchFilterDto
import at.is24.mobile.util.UiHelper
import at.is24.mobile.util.parseEnumValueByRestApiName
import java.util.regex.Pattern
import kotlin.coroutines.cancellation.CancellationException

/**
 * Keeps only the location service, which getLocations uses to resolve geo ids. No per-call state
 * is stored between conversions.
 */
class SearchParamsDtoToSearchQueryConverter(val locationService: LocationService) {

    /**
     * Steps run in a fixed order: types, ranges and channels go into the copied query first, then
     * criteria are put one by one with q.put. Where two filter fields put the same key (BALCONY,
     * TERRACE, GARDEN), the later put runs last.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    suspend fun createSearchQueryFromDto(searchParamsDto: SavedSearchDto): SearchQuery {

        val filter = searchParamsDto.filter

        val transferType = filter.transferType
        val typeUseType = filter.typeUseType
        // A null estateType keeps the list null. Otherwise each comma part is mapped on its own
        // with the shared typeUseType, e.g. "APARTMENT,HOUSE" gives two lookups.
        val estateType = filter.estateType?.split(",")

        // toSet collapses parts that map to the same RealEstateType. An example is two unparseable
        // names that both end on the LIVING_ALL default.
        val realEstateTypeList = estateType?.map { getRealEstateType(it, typeUseType) }?.toSet()
        var filteredFor: Set<RealEstateType> = realEstateTypeList.orEmpty()

        var targetedFor: Set<TransferType> = setOf()

        // Only a null estateType reaches this branch, since split always yields at least one part.
        // The fallback gives COMMERCIAL_ALL for a COMMERCIAL use type. Otherwise it parses null
        // with LIVING_ALL as the default.
        if (filteredFor.isEmpty()) {
            filteredFor = setOf(getRealEstateType(null, typeUseType))
        }
        // A null transferType leaves targetedFor empty. Otherwise all comma parts go together with
        // typeUseType to fromRestApiNames.
        if (transferType != null) {
            targetedFor = transferType
                .split(",")
                .let { transferTypeSplitted ->
                    if (transferTypeSplitted.isNotEmpty()) {
                        TransferType.Companion.fromRestApiNames(typeUseType, transferTypeSplitted)
                    } else {
                        emptySet()
                    }
                }
        }

        // Each range is null when Range.isEmpty reports true for its from/to pair, so empty ranges
        // never reach the query.
        val areaPlot: Range? = getRangeOrNullIfEmpty(filter.areaPlotAreaFrom, filter.areaPlotAreaTo)
        val areaLiving: Range? = getRangeOrNullIfEmpty(filter.primaryAreaFrom, filter.primaryAreaTo)

        // Living area is preferred for areaRange, while plot area still goes to plotRange on its
        // own. Example: primaryAreaFrom=50 and areaPlotAreaFrom=300 give areaRange 50.. and
        // plotRange 300..
        val premises: Range? = areaLiving ?: areaPlot

        val price: Range? = getRangeOrNullIfEmpty(filter.priceFrom, filter.priceTo)
        val priceSqm: Range? = getRangeOrNullIfEmpty(filter.priceSqmFrom, filter.priceSqmTo)
        // An absolute price wins over a per-sqm price. The priceSqm flag is set whenever a per-sqm
        // range exists, even when priceRange came from the absolute range. Example: priceFrom=100000
        // and priceSqmFrom=2000 give priceRange = the 100000 range and priceSqm = true.
        val priceRange: Range? = price ?: priceSqm

        // The rooms range is kept only when it is not empty, as with the other ranges.
        val rooms: Range? = getRangeOrNullIfEmpty(filter.numberOfRoomsFrom, filter.numberOfRoomsTo)

        // Repeated channels collapse into one entry of activeChannels.
        val planOptions = searchParamsDto.channels.toSet()
        val notificationSchedule = searchParamsDto.notificationType

        // Start from a default query and set the saved search's fields on it.
        val q = SearchQuery().copy(
            savedSearchId = searchParamsDto.id,
            notificationType = notificationSchedule,
            activeChannels = planOptions,
            transferTypes = targetedFor,
            realEstateTypes = filteredFor,
            priceRange = priceRange,
            roomsRange = rooms,
            areaRange = premises,
            plotRange = areaPlot,
            isPricePerSqm = priceSqm != null,
        )

        // The LOCATIONS criterion is put only when getLocations returns a value. A failure for
        // several geo ids is rethrown there and leaves this method unfinished.
        val geoHierarchies = getLocations(filter, searchParamsDto.label)
        if (geoHierarchies != null) {
            q.put(SearchCriteria.LOCATIONS, geoHierarchies)
        }
        // Each pattern has the form .*NAME.*, so matches acts as a contains check. For example,
        // "BALCONY,GARDEN" puts both BALCONY and GARDEN.
        val areaOutdoorSpaces: String? = filter.areaOutdoorSpaces
        if (areaOutdoorSpaces != null) {
            if (BALCONY_REGEX.matches(areaOutdoorSpaces)) {
                q.put(SearchCriteria.BALCONY, SearchCriteria.BALCONY)
            }
        }
        if (areaOutdoorSpaces != null) {
            if (TERRACE_REGEX.matches(areaOutdoorSpaces)) {
                q.put(SearchCriteria.TERRACE, SearchCriteria.TERRACE)
            }
        }
        if (areaOutdoorSpaces != null) {
            if (GARDEN_REGEX.matches(areaOutdoorSpaces)) {
                q.put(SearchCriteria.GARDEN, SearchCriteria.GARDEN)
            }
        }
        if (areaOutdoorSpaces != null) {
            if (LOGGIA_REGEX.matches(areaOutdoorSpaces)) {
                q.put(SearchCriteria.LOGGIA, SearchCriteria.LOGGIA)
            }
        }
        // A non-null, non-zero count is put under the BALCONY key with the count as its value.
        // This runs after the flag put from areaOutdoorSpaces. A count of 0 puts nothing.
        if (filter.numberOfBalconies != null && filter.numberOfBalconies != 0) {
            q.put(SearchCriteria.BALCONY, filter.numberOfBalconies)
        }
        // Same rule as balconies: a zero or null terrace count puts nothing.
        if (filter.numberOfTerrace != null && filter.numberOfTerrace != 0) {
            q.put(SearchCriteria.TERRACE, filter.numberOfTerrace)
        }
        // facilities is checked for GARDEN under the same key used by areaOutdoorSpaces, and for
        // SWIMMING_POOL.
        val facilities: String? = filter.facilities
        if (facilities != null) {
            if (GARDEN_REGEX.matches(facilities)) {
                q.put(SearchCriteria.GARDEN, SearchCriteria.GARDEN)
            }
        }
        if (facilities != null) {
            if (SWIMMING_POOL_REGEX.matches(facilities)) {
                q.put(SearchCriteria.POOL, SearchCriteria.POOL)
            }
        }
        // fittingBathroom is tested against BATHTUB_REGEX, whose exact pattern is defined in the
        // companion.
        val fittingBathroom: String? = filter.fittingBathroom
        if (fittingBathroom != null) {
            if (BATHTUB_REGEX.matches(fittingBathroom)) {
                q.put(SearchCriteria.BATHTUB, SearchCriteria.BATHTUB)
            }
        }
        if (fittingBathroom != null) {
            if (BATHTUB_REGEX.matches(fittingBathroom)) {
                q.put(SearchCriteria.BATHTUB, SearchCriteria.BATHTUB)
            }
        }
        // The parking count is put as the value only when it is non-null and non-zero.
        if (filter.numberOfParkingSpaces != null && filter.numberOfParkingSpaces != 0) {
            q.put(SearchCriteria.PARKING, filter.numberOfParkingSpaces)
        }
        // Any fittingLift value containing LIFT puts the LIFT flag.
        val fittingLift: String? = filter.fittingLift
        if (fittingLift != null) {
            if (LIFT_REGEX.matches(fittingLift)) {
                q.put(SearchCriteria.LIFT, SearchCriteria.LIFT)
            }
        }
        // hasCommission is inverted: false becomes true and puts NO_COMMISSION, while true or null
        // puts nothing.
        val withCommissionCriteria = filter.hasCommission?.not()
        putFlagCriteriaIfAvailable(q, SearchCriteria.NO_COMMISSION, withCommissionCriteria)

        // Each of these flags is put only when the DTO value is exactly true.
        putFlagCriteriaIfAvailable(q, SearchCriteria.IS_PRIVATE_INSERTION, filter.isPrivateInsertion)
        putFlagCriteriaIfAvailable(q, SearchCriteria.PT_INVESTMENT, filter.isInvestmentProperty)
        putFlagCriteriaIfAvailable(q, SearchCriteria.PT_DEVELOPER_PROJECT, filter.isDeveloperProject)
        putFlagCriteriaIfAvailable(q, SearchCriteria.PT_HOLIDAY_HOME, filter.isSuitableAsHolidayHome)
        putFlagCriteriaIfAvailable(q, SearchCriteria.FORCED_SALE, filter.isForcedSale)
        putFlagCriteriaIfAvailable(
            q,
            SearchCriteria.IS_COOPERATIVE_APARTMENTS_ONLY,
            filter.requiresFinancialContribution,
        )

        // This is a three-state field: true puts the ONLY criterion, false puts the EXCLUDED
        // criterion, and null puts neither.
        if (filter.isSocialHousing != null) {
            if (filter.isSocialHousing) {
                q.put(SearchCriteria.IS_SOCIAL_HOUSING_ONLY, SearchCriteria.IS_SOCIAL_HOUSING_ONLY)
            } else {
                q.put(SearchCriteria.IS_SOCIAL_HOUSING_EXCLUDED, SearchCriteria.IS_SOCIAL_HOUSING_EXCLUDED)
            }
        }

        // One construction-method string can match several patterns, e.g. "WOOD,MASSIVE" puts both
        // CM_WOOD and CM_MASSIVE.
        val fittingConstructionMethod: String? = filter.fittingConstructionMethod
        if (fittingConstructionMethod != null) {
            if (WOOD_REGEX.matches(fittingConstructionMethod)) {
                q.put(SearchCriteria.CM_WOOD, SearchCriteria.CM_WOOD)
            }
        }
        if (fittingConstructionMethod != null) {
            if (MASSIVE_REGEX.matches(fittingConstructionMethod)) {
                q.put(SearchCriteria.CM_MASSIVE, SearchCriteria.CM_MASSIVE)
            }
        }
        if (fittingConstructionMethod != null) {
            if (PREFABRICATED_REGEX.matches(fittingConstructionMethod)) {
                q.put(SearchCriteria.CM_PREFABRICATED, SearchCriteria.CM_PREFABRICATED)
            }
        }

        // The comparison is exact and case-sensitive. Any other non-null value, such as
        // "newbuilding" or "", maps to OLDBUILDING.
        val conditionAge = filter.conditionAge
        var ageCriteria: SearchCriteria? = null
        if (conditionAge != null) {
            if ("NEWBUILDING" == conditionAge) {
                ageCriteria = SearchCriteria.NEWBUILDING
            } else {
                ageCriteria = SearchCriteria.OLDBUILDING
            }
        }
        if (ageCriteria != null) {
            q.put(ageCriteria, ageCriteria)
        }

        // These are substring checks, so one tourOptions string can put several tour criteria.
        val tourOptions = filter.tourOptions
        if (tourOptions != null) {
            if (REMOTE_VIEWING_REGEX.matches(tourOptions)) {
                q.put(SearchCriteria.REMOTE_VIEWING_AVAILABLE, SearchCriteria.REMOTE_VIEWING_AVAILABLE)
            }
        }
        if (tourOptions != null) {
            if (VIDEO_REGEX.matches(tourOptions)) {
                q.put(SearchCriteria.TOURS_VIDEO, SearchCriteria.TOURS_VIDEO)
            }
        }
        if (tourOptions != null) {
            if (VIRTUAL_TOUR_REGEX.matches(tourOptions)) {
                q.put(SearchCriteria.TOURS_VIRTUAL, SearchCriteria.TOURS_VIRTUAL)
            }
        }

        // CELLAR is looked up in the same facilities string used for GARDEN and POOL.
        if (facilities != null) {
            if (CELLAR_REGEX.matches(facilities)) {
                q.put(SearchCriteria.CELLAR, SearchCriteria.CELLAR)
            }
        }

        // Each accessibility pattern is tested on its own, so one value can put several of the
        // three criteria.
        val accessibility = filter.accessibility
        if (accessibility != null) {
            if (HANDICAPPED_ACCESSIBLE_REGEX.matches(accessibility)) {
                q.put(SearchCriteria.BARRIER_FREE, SearchCriteria.BARRIER_FREE)
            }
        }

        if (accessibility != null) {
            if (SENIOR_CARE_REGEX.matches(accessibility)) {
                q.put(SearchCriteria.SENIOR_FRIENDLY, SearchCriteria.SENIOR_FRIENDLY)
            }
        }

        if (accessibility != null) {
            if (SUITABLE_FOR_WHEELCHAIRS_REGEX.matches(accessibility)) {
                q.put(SearchCriteria.WHEELCHAIR_ACCESSIBLE, SearchCriteria.WHEELCHAIR_ACCESSIBLE)
            }
        }

        // ".+" matches any non-empty value without line breaks, so nearly any furnishing text puts
        // FURNISHED.
        val fittingFurnishing = filter.fittingFurnishing
        if (fittingFurnishing != null) {
            if (Pattern.compile(".+").matcher(fittingFurnishing).matches()) {
                q.put(SearchCriteria.FURNISHED, SearchCriteria.FURNISHED)
            }
        }
        // Keywords are put only when the whole string is word characters and commas. For example,
        // "garage,sauna" is put, but "two words" with a space is not.
        val keywords = filter.keywords
        if (keywords != null) {
            if ("[\\w,]+".toRegex().matches(keywords)) {
                q.put(SearchCriteria.KEYWORDS, keywords)
            }
        }
        // Each comma part is parsed to a SearchCriteria by its REST API name. Parts that parse to
        // null are skipped, and the rest are put with themselves as the value.
        val typeEstateDetailType = filter.typeEstateDetailType
        if (typeEstateDetailType != null) {
            for (s in typeEstateDetailType.split(",")) {
                val criteria: SearchCriteria? = parseEnumValueByRestApiName(SearchCriteria::class.java, s)
                if (criteria != null) {
                    q.put(criteria, criteria)
                }
            }
        }
        // conditionType parts are handled the same way as typeEstateDetailType parts.
        val conditionType = filter.conditionType
        if (conditionType != null) {
            for (s in conditionType.split(",")) {
                val criteria: SearchCriteria? = parseEnumValueByRestApiName(SearchCriteria::class.java, s)
                if (criteria != null) {
                    q.put(criteria, criteria)
                }
            }
        }

        return q
    }

    // we try to get the location text description via the location service, but if that fails
    // for a single geo id, we just fall back to generic dummy text
    suspend fun getLocations(searchParamsDto: SearchFilterDto, searchInfo: String?): GeoHierarchies? {
        // A blank country code counts as absent, so the code falls through to the geo-id path.
        val countryCode = searchParamsDto.countryCode?.takeIf { !it.isBlank() }
        // Any non-blank code other than "AT" ends the method here, and the geo-id fields are
        // ignored. The single country location uses searchInfo as its name, or an empty string
        // when searchInfo is null.
        if (countryCode != null && searchParamsDto.countryCode != "AT") {
            return GeoHierarchies(
                listOf(Location.LocationJson(countryCode, searchInfo.orEmpty(), Location.Type.country, null, null, null)),
            )
        }

        // Ids are gathered from the three fields in this order. Example: hierarchy "a, b", zipCode
        // null and shapeId "s" give [a, b, s].
        val geoIds =
            splitToGeoIds(searchParamsDto.localizationGeoHierarchy) +
                splitToGeoIds(searchParamsDto.zipCode) +
                splitToGeoIds(searchParamsDto.shapeId)

        if (geoIds.isEmpty()) {
            return null
        }

        // These are the ids of the federal-state locations, used in the containsOnly check below.
        val georegionIds = Location.ALL_FEDERAL_STATES.map { it.id }

        // When UiHelper.containsOnly holds for geoIds against the federal-state ids, no LOCATIONS
        // criterion is produced.
        return if (UiHelper.containsOnly(geoIds, georegionIds)) {
            null
        } else {
            // An empty result from the service also gives null rather than an empty
            // GeoHierarchies.
            try {
                (locationService as LocationServiceImpl).getLocationsForIds(geoIds)
                    .takeIf { it.isNotEmpty() }
                    ?.let { locations -> GeoHierarchies(locations) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the generic catch so that the coroutine's
                // cancellation is not handled as a lookup failure.
                throw e
            } catch (e: Exception) {
                // The fallback is used only for a single id. That location is named after the
                // filter's label, or "Ort" when the label is null, with type region. With several
                // ids the error is rethrown.
                if (geoIds.size == 1) {
                    Logger.e(e, "Could not get locations for single GeoId $geoIds, using fallback")
                    GeoHierarchies(
                        geoIds.map { id ->
                            Location(id, searchParamsDto.label ?: "Ort", Location.Type.region)
                        },
                    )
                } else {
                    throw e
                }
            }
        }
    }

    companion object {

        /**
         * Each pattern is built once and wraps its keyword in .*, so Regex.matches succeeds
         * whenever the keyword appears anywhere in a single-line value.
         */
        private val HANDICAPPED_ACCESSIBLE_REGEX = Regex(".*HANDICAPPED_ACCESSIBLE.*")
        private val SENIOR_CARE_REGEX = Regex(".*SENIOR_CARE.*")
        private val SUITABLE_FOR_WHEELCHAIRS_REGEX = Regex(".*SUITABLE_FOR_WHEELCHAIRS.*")

        private val CELLAR_REGEX = Regex(".*CELLAR.*")
        private val VIRTUAL_TOUR_REGEX = Regex(".*VIRTUAL_TOUR.*")
        private val VIDEO_REGEX = Regex(".*VIDEO.*")
        private val REMOTE_VIEWING_REGEX = Regex(".*REMOTE_VIEWING.*")

        private val WOOD_REGEX = Regex(".*WOOD.*")
        private val MASSIVE_REGEX = Regex(".*MASSIVE.*")
        private val PREFABRICATED_REGEX = Regex(".*PREFABRICATED.*")

        private val LIFT_REGEX = Regex(".*LIFT.*")
        private val BATHTUB_REGEX = Regex(".*BATHTUBE.*")
        private val SWIMMING_POOL_REGEX = Regex(".*SWIMMING_POOL.*")
        private val GARDEN_REGEX = Regex(".*GARDEN.*")

        private val LOGGIA_REGEX = Regex(".*LOGGIA.*")
        private val TERRACE_REGEX = Regex(".*TERRACE.*")
        private val BALCONY_REGEX = Regex(".*BALCONY.*")

        /**
         * Range.isEmpty decides whether the pair is dropped. The caller then treats null as "no
         * range set".
         */
        fun getRangeOrNullIfEmpty(from: Double?, to: Double?): Range? =
            Range(from, to).takeIf { !it.isEmpty() }

        /**
         * A null or false flag is ignored. Only true puts the criterion, with the criterion
         * itself as the value.
         */
        fun putFlagCriteriaIfAvailable(
            q: SearchQuery,
            searchCriteria: SearchCriteria,
            flag: Boolean?,
        ) {
            if (flag == true) {
                q.put(searchCriteria, searchCriteria)
            }
        }

        /**
         * Examples: ("PROPERTY", "COMMERCIAL") gives LAND_COMMERCIAL, and (null, "COMMERCIAL")
         * gives COMMERCIAL_ALL. Any other pair is parsed by REST API name with LIVING_ALL as the
         * default. The !! assumes the parse never returns null when a default is given.
         */
        fun getRealEstateType(realEstateType: String?, typeUseType: String?): RealEstateType =
            if (realEstateType == "PROPERTY" && typeUseType == "COMMERCIAL") {
                RealEstateType.LAND_COMMERCIAL
            } else if (realEstateType == null && typeUseType == "COMMERCIAL") {
                RealEstateType.COMMERCIAL_ALL
            } else {
                parseEnumValueByRestApiName(
                    RealEstateType::class.java,
                    realEstateType,
                    RealEstateType.LIVING_ALL,
                )!!
            }

        // splits on commas
        // then trims and turns empty strings into null
        // sorts out null values
        fun splitToGeoIds(commaSeperatedString: String?): List<String> =
            if (commaSeperatedString != null) {
                // Example: "1, ,2" gives [1, 2]. The blank middle part is trimmed to empty, turned
                // into null and filtered out.
                commaSeperatedString.split(",")
                    .map { it.trim().emptyToNull() }
                    .filterNotNull()
            } else {
                emptyList()
            }
    }
}
