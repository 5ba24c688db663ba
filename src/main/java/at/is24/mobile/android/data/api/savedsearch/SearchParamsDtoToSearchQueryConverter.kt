/*
 * Turns a saved-search DTO from the API into a domain SearchQuery. createSearchQueryFromDto first
 * derives the constructor arguments: estate types, ranges and transfer types. It then fills
 * criteria into the new query in an apply block, mostly through the two put helpers in the
 * companion. Locations are resolved separately by getLocations, which may call LocationService and
 * so makes the conversion suspend. Comma-separated string fields in the filter are split into
 * tokens or matched against regexes to decide which criteria are stored.
 */
package at.is24.mobile.android.data.api.savedsearch

import at.is24.mobile.android.data.api.savedsearch.dto.SavedSearchDto
import at.is24.mobile.android.data.api.savedsearch.dto.SearchFilterDto
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.emptyToNull
import at.is24.mobile.common.extensions.parseEnumValueByRestApiName
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.location.LocationService
import at.is24.mobile.util.UiHelper

@Suppress("ReturnCount")
class SearchParamsDtoToSearchQueryConverter(
    private val locationService: LocationService,
) {
    /**
     * Each criterion is stored with itself as the value, except the counts, KEYWORDS and
     * LOCATIONS, which carry data. Criteria are put in the order written, so a later put for the
     * same key comes after an earlier one.
     */
    suspend fun createSearchQueryFromDto(dto: SavedSearchDto): SearchQuery {
        val dtoSearchFilter = dto.filter

        val typeUseType = dtoSearchFilter.typeUseType

        // Each comma token maps through getRealEstateType, and duplicates collapse in the set. A
        // null estateType falls back to a single type derived from null. For example,
        // "HOUSE,PROPERTY" with typeUseType COMMERCIAL puts LAND_COMMERCIAL in the set for the
        // PROPERTY token.
        val realEstateTypes = dtoSearchFilter.estateType
            ?.split(',')
            ?.map { getRealEstateType(it, typeUseType) }
            ?.toSet()
            .orEmpty()
            .ifEmpty { setOf(getRealEstateType(null, typeUseType)) }

        val areaPlotFrom = getRangeOrNullIfEmpty(
            from = dtoSearchFilter.areaPlotAreaFrom,
            to = dtoSearchFilter.areaPlotAreaTo,
        )
        val areaLivingFrom = getRangeOrNullIfEmpty(
            from = dtoSearchFilter.primaryAreaFrom,
            to = dtoSearchFilter.primaryAreaTo,
        )

        // The living-area range wins over the plot range. With no living bounds and a plot range
        // of 500 to 1000, both area and plotArea receive the plot range.
        val areaRange = areaLivingFrom ?: areaPlotFrom
        val priceRange = getRangeOrNullIfEmpty(
            from = dtoSearchFilter.priceFrom,
            to = dtoSearchFilter.priceTo,
        )
        val priceSqmRange = getRangeOrNullIfEmpty(
            from = dtoSearchFilter.priceSqmFrom,
            to = dtoSearchFilter.priceSqmTo,
        )
        val roomCount = getRangeOrNullIfEmpty(
            from = dtoSearchFilter.numberOfRoomsFrom,
            to = dtoSearchFilter.numberOfRoomsTo,
        )

        // A null field gives an empty list, which skips fromRestApiNames in the next step.
        val transferTypes = dtoSearchFilter.transferType
            ?.split(',')
            .orEmpty()

        val filterTransferTypes = if (transferTypes.isNotEmpty()) {
            TransferType.fromRestApiNames(typeUseType, transferTypes)
        } else {
            emptySet()
        }

        // price falls back to the per-square-metre range when no absolute price range exists. pqm
        // is true whenever a per-square-metre range exists, even if priceRange is the one used.
        return SearchQuery(
            id = dto.id,
            notificationType = dto.notificationType,
            channels = dto.channels.toSet(),
            realEstateType = realEstateTypes,
            price = priceRange ?: priceSqmRange,
            roomCount = roomCount,
            area = areaRange,
            plotArea = areaPlotFrom,
            pqm = priceSqmRange != null,
            transferTypes = filterTransferTypes,
        ).apply {
            // The location lookup runs inside apply because it needs the label as well as the
            // filter. The LOCATIONS key is left unset when getLocations returns null.
            getLocations(dtoSearchFilter, dto.label)
                ?.let { put(SearchCriteria.LOCATIONS, it) }

            val outdoorSpaces = dtoSearchFilter.areaOutdoorSpaces

            if (outdoorSpaces != null) {
                // Each outdoor-space regex is tested against the whole field string, so one value
                // such as "BALCONY,GARDEN" can set several criteria.
                putStringCriteriaIfAvailable(
                    criteria = SearchCriteria.BALCONY,
                    criteriaParam = outdoorSpaces,
                    regex = ".*BALCONY.*".toRegex(),
                )

                putStringCriteriaIfAvailable(
                    criteria = SearchCriteria.TERRACE,
                    criteriaParam = outdoorSpaces,
                    regex = ".*TERRACE.*".toRegex(),
                )

                putStringCriteriaIfAvailable(
                    criteria = SearchCriteria.GARDEN,
                    criteriaParam = outdoorSpaces,
                    regex = ".*GARDEN.*".toRegex(),
                )

                putStringCriteriaIfAvailable(
                    criteria = SearchCriteria.LOGGIA,
                    criteriaParam = outdoorSpaces,
                    regex = ".*LOGGIA.*".toRegex(),
                )
            }

            // A zero count is treated as absent. These puts run after the outdoor-space regex
            // pass, so BALCONY and TERRACE are put again here, with the count as the value.
            dtoSearchFilter.numberOfBalconies.takeIf { it != 0 }?.let { balconyCount ->
                put(SearchCriteria.BALCONY, balconyCount)
            }
            dtoSearchFilter.numberOfTerrace.takeIf { it != 0 }?.let { terraceCount ->
                put(SearchCriteria.TERRACE, terraceCount)
            }

            // GARDEN can also be put here from facilities, in addition to the outdoor-space match
            // above.
            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.GARDEN,
                criteriaParam = dtoSearchFilter.facilities,
                regex = ".*GARDEN.*".toRegex(),
            )

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.POOL,
                criteriaParam = dtoSearchFilter.facilities,
                regex = ".*SWIMMING_POOL.*".toRegex(),
            )

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.BATHTUB,
                criteriaParam = dtoSearchFilter.fittingBathroom,
                regex = ".*BATHTUBE.*".toRegex(),
            )

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.BATHTUB,
                criteriaParam = dtoSearchFilter.fittingBathroom,
                regex = ".*BATHTUBE.*".toRegex(),
            )

            dtoSearchFilter.numberOfParkingSpaces.takeIf { it != 0 }?.let { parkingCount ->
                put(SearchCriteria.PARKING, parkingCount)
            }

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.LIFT,
                criteriaParam = dtoSearchFilter.fittingLift,
                regex = ".*LIFT.*".toRegex(),
            )

            // hasCommission is inverted: false becomes true and adds NO_COMMISSION, true becomes
            // false and adds nothing, and null stays null and adds nothing.
            putFlagCriteriaIfAvailable(
                criteria = SearchCriteria.NO_COMMISSION,
                criteriaParam = dtoSearchFilter.hasCommission?.not(),
            )
            putFlagCriteriaIfAvailable(
                criteria = SearchCriteria.IS_PRIVATE_INSERTION,
                criteriaParam = dtoSearchFilter.isPrivateInsertion,
            )
            putFlagCriteriaIfAvailable(
                criteria = SearchCriteria.PT_INVESTMENT,
                criteriaParam = dtoSearchFilter.isInvestmentProperty,
            )
            putFlagCriteriaIfAvailable(
                criteria = SearchCriteria.PT_DEVELOPER_PROJECT,
                criteriaParam = dtoSearchFilter.isDeveloperProject,
            )

            putFlagCriteriaIfAvailable(
                criteria = SearchCriteria.PT_HOLIDAY_HOME,
                criteriaParam = dtoSearchFilter.isSuitableAsHolidayHome,
            )

            putFlagCriteriaIfAvailable(
                criteria = SearchCriteria.IS_COOPERATIVE_APARTMENTS_ONLY,
                criteriaParam = dtoSearchFilter.requiresFinancialContribution,
            )

            // The three-state flag maps to two criteria: true adds IS_SOCIAL_HOUSING_ONLY, false
            // adds IS_SOCIAL_HOUSING_EXCLUDED, and null adds neither.
            if (dtoSearchFilter.isSocialHousing != null) {
                if (dtoSearchFilter.isSocialHousing!!) {
                    put(SearchCriteria.IS_SOCIAL_HOUSING_ONLY, SearchCriteria.IS_SOCIAL_HOUSING_ONLY)
                } else {
                    put(SearchCriteria.IS_SOCIAL_HOUSING_EXCLUDED, SearchCriteria.IS_SOCIAL_HOUSING_EXCLUDED)
                }
            }

            val constructionMethod = dtoSearchFilter.fittingConstructionMethod
            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.CM_WOOD,
                criteriaParam = constructionMethod,
                regex = ".*WOOD.*".toRegex(),
            )

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.CM_MASSIVE,
                criteriaParam = constructionMethod,
                regex = ".*MASSIVE.*".toRegex(),
            )

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.CM_PREFABRICATED,
                criteriaParam = constructionMethod,
                regex = ".*PREFABRICATED.*".toRegex(),
            )

            val conditionAge = dtoSearchFilter.conditionAge
            // Any non-null value other than exactly "NEWBUILDING" is treated as OLDBUILDING.
            val conditionAgeCriterion = if (conditionAge == null) {
                null
            } else if (conditionAge == "NEWBUILDING") {
                SearchCriteria.NEWBUILDING
            } else {
                SearchCriteria.OLDBUILDING
            }
            conditionAgeCriterion?.let { put(it, it) }

            val tourOptions = dtoSearchFilter.tourOptions
            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.REMOTE_VIEWING_AVAILABLE,
                criteriaParam = tourOptions,
                regex = ".*REMOTE_VIEWING.*".toRegex(),
            )
            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.TOURS_VIDEO,
                criteriaParam = tourOptions,
                regex = ".*VIDEO.*".toRegex(),
            )
            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.TOURS_VIRTUAL,
                criteriaParam = tourOptions,
                regex = ".*VIRTUAL_TOUR.*".toRegex(),
            )

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.CELLAR,
                criteriaParam = dtoSearchFilter.facilities,
                regex = ".*CELLAR.*".toRegex(),
            )

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.BARRIER_FREE,
                criteriaParam = dtoSearchFilter.accessibility,
                regex = ".*HANDICAPPED_ACCESSIBLE.*".toRegex(),
            )

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.SENIOR_FRIENDLY,
                criteriaParam = dtoSearchFilter.accessibility,
                regex = ".*SENIOR_CARE.*".toRegex(),
            )

            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.WHEELCHAIR_ACCESSIBLE,
                criteriaParam = dtoSearchFilter.accessibility,
                regex = ".*SUITABLE_FOR_WHEELCHAIRS.*".toRegex(),
            )

            // The ".+" pattern matches any non-empty string, so any furnishing value at all sets
            // FURNISHED.
            putStringCriteriaIfAvailable(
                criteria = SearchCriteria.FURNISHED,
                criteriaParam = dtoSearchFilter.fittingFurnishing,
                regex = ".+".toRegex(),
            )

            // Keywords are stored with their text, not as a flag
            val keywords = dtoSearchFilter.keywords
            // The whole string must consist of word characters and commas only. Text containing a
            // space or other punctuation is dropped entirely rather than trimmed.
            if (keywords != null && keywords.matches("[\\w,]+".toRegex())) {
                put(SearchCriteria.KEYWORDS, keywords)
            }

            // Each comma token is looked up as a SearchCriteria by its REST API name. Tokens with
            // no match give null and are skipped without error.
            dtoSearchFilter.typeEstateDetailType?.split(',')?.forEach {
                val criterion = parseEnumValueByRestApiName(SearchCriteria::class.java, it)
                if (criterion != null) {
                    put(criterion, criterion)
                }
            }

            dtoSearchFilter.conditionType?.split(',')?.forEach {
                val criterion = parseEnumValueByRestApiName(SearchCriteria::class.java, it)
                if (criterion != null) {
                    put(criterion, criterion)
                }
            }
        }
    }

    /**
     * Returns null when no location filter applies, so the caller leaves LOCATIONS unset.
     */
    private suspend fun getLocations(dtoSearchFilter: SearchFilterDto, label: String?): GeoHierarchies? {
        val locationSuggestions: List<Location>
        // A non-blank country code other than "AT" short-circuits to a single country Location.
        // Its name is the saved search label, and LocationService is not called.
        if (!dtoSearchFilter.countryCode.isNullOrBlank() && dtoSearchFilter.countryCode != "AT") {
            locationSuggestions = listOf(
                Location(
                    id = dtoSearchFilter.countryCode!!,
                    name = label,
                    type = Location.Type.country,
                ),
            )
        } else {
            // Ids are concatenated in the order geo hierarchy, zip code, shape id. Blank tokens
            // are removed by splitToGeoIds.
            val ids = dtoSearchFilter.localizationGeoHierarchy.splitToGeoIds() +
                dtoSearchFilter.zipCode.splitToGeoIds() +
                dtoSearchFilter.shapeId.splitToGeoIds()

            if (ids.isEmpty()) {
                return null
            }

            // No location filter when only federal states are selected
            if (UiHelper.containsOnly(ids, Location.ALL_FEDERAL_STATES.map { it.id })) {
                return null
            }

            locationSuggestions = locationService.getLocationsForIds(ids)
        }

        // An empty lookup result is turned into null instead of an empty GeoHierarchies.
        return if (locationSuggestions.isNotEmpty()) {
            GeoHierarchies(locationSuggestions)
        } else {
            null
        }
    }

    companion object {
        /**
         * Builds a Range from both bounds and returns null when Range.isEmpty() reports true.
         * Callers can then use ?: to fall back to another range.
         */
        private fun getRangeOrNullIfEmpty(from: Double?, to: Double?): Range? {
            val range = Range(from, to)
            return if (range.isEmpty()) null else range
        }

        private fun getRealEstateType(estateType: String?, typeUseType: String?): RealEstateType {
            // The checks are evaluated in order. PROPERTY combined with COMMERCIAL gives
            // LAND_COMMERCIAL, and a null estate type with COMMERCIAL gives COMMERCIAL_ALL.
            // Everything else is resolved by REST API name, with LIVING_ALL passed as the
            // fallback.
            return when {
                estateType == "PROPERTY" && typeUseType == "COMMERCIAL" -> RealEstateType.LAND_COMMERCIAL
                estateType == null && typeUseType == "COMMERCIAL" -> RealEstateType.COMMERCIAL_ALL
                else -> parseEnumValueByRestApiName(RealEstateType::class.java, estateType, RealEstateType.LIVING_ALL)
            }
        }

        /**
         * A null or false parameter is ignored. Only a true value adds the criterion.
         */
        private fun SearchQuery.putFlagCriteriaIfAvailable(criteria: SearchCriteria, criteriaParam: Boolean?) {
            // Comparing against true handles the nullable Boolean in one check.
            if (criteriaParam == true) {
                put(criteria, criteria)
            }
        }

        private fun SearchQuery.putStringCriteriaIfAvailable(criteria: SearchCriteria, criteriaParam: String?, regex: Regex) {
            // Regex.matches needs the entire string to match, which is why the patterns are
            // wrapped in ".*". A null parameter yields null, which is not equal to true, so
            // nothing is put.
            if (criteriaParam?.matches(regex) == true) {
                put(criteria, criteria)
            }
        }

        private fun String?.splitToGeoIds(): List<String> {
            // Splits on commas, trims each piece and drops pieces that emptyToNull turns into
            // null. For example, " 1, ,2" becomes ["1", "2"], and a null receiver yields an empty
            // list.
            return this?.split(",")
                ?.mapNotNull { it.trim().emptyToNull() }
                .orEmpty()
        }
    }
}
