/*
 * Turns a SearchQuery into an insertion-ordered map of API query parameters. Location criteria
 * come first, then radius, estate types, use type and transfer types. Every other attribute comes
 * last: ranges become From/To pairs, and string or Void-typed values are joined into comma lists
 * under their paramName. Geo values are formatted through the shared DecimalFormat, and
 * getPlzParameter and getShapeParameter are public for zip and shape ids.
 */
package at.is24.mobile.domain.api

import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.emptyToNull
import at.is24.mobile.common.extensions.toStringWithOptionalDecimalPlaces
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.criteria.SearchCriteria
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

object SearchQueryToApiParameterConverter {

    // Generates a LinkedHashMap of parameters where each entry is a (parameter, value) pair.
    fun convertToApiParameterMap(searchQuery: SearchQuery): LinkedHashMap<String, String> {
        // The capacity of one only sizes the map at first. LinkedHashMap keeps the order in which
        // each key was first put, even when its value is later replaced.
        val params = LinkedHashMap<String, String>(1)

        // put locations if any.
        searchQuery.get<GeoHierarchies>(SearchCriteria.LOCATIONS)?.let { geoHierarchies ->
            val countryCode = geoHierarchies.countryCodes
            val regionIds = geoHierarchies.regions
            // Country codes win over regions, so region ids are not sent when any country location
            // exists; zip codes and shape ids are added independently of both.
            when {
                !countryCode.isNullOrEmpty() -> {
                    params["countryCode"] = countryCode
                }
                !regionIds.isNullOrEmpty() -> {
                    params["localizationGeoHierarchy"] = regionIds
                }
            }
            // Returns an empty string, not null, when locations exist but none is a post code, so
            // isNullOrEmpty covers both cases.
            val zipCodes = getPlzParameter(geoHierarchies)
            if (!zipCodes.isNullOrEmpty()) {
                params["zipCode"] = zipCodes
            }
            val shapeIds = getShapeParameter(geoHierarchies)
            if (!shapeIds.isNullOrEmpty()) {
                params["shapeId"] = shapeIds
            }
        }

        // put location radius if any
        searchQuery.get<GeoCoordinates>(SearchCriteria.RADIUS)?.let { circleRadius ->
            params.putAll(
                hashMapOf(
                    "lat" to circleRadius.formattedLatitude,
                    "lon" to circleRadius.formattedLongitude,
                    "radius" to circleRadius.formattedRadius
                )
            )
        }

        // put real estate types (enums)
        val realEstateTypes: Set<RealEstateType> = searchQuery.realEstateTypes
        val estateTypes = ArrayList<String>()
        for (type: RealEstateType in realEstateTypes) {
            val apiName = type.restapiName
            // Types without a REST API name are skipped; if none remain, typesStr is empty and no
            // typeEstateType is sent.
            if (apiName != null) {
                estateTypes.add(apiName)
            }
        }
        val typesStr = estateTypes.joinToString(",")
        if (typesStr.isNotEmpty()) {
            params["typeEstateType"] = typesStr
        }


        // put real estate use type (chosen based on the real estate types world, or the transfer types world if there are none).
        var useTypeEnumName: String? = null
        val transferTypes = searchQuery.transferTypes
        // With no estate types, the transfer types decide. Two transfer types both in COMMERCIAL
        // give COMMERCIAL, while mixed worlds give no typeUseType. No transfer types at all, or
        // any single world other than COMMERCIAL, gives RESIDENTIAL.
        if (realEstateTypes.isEmpty()) {
            val searchWorlds = transferTypes.map { it.world }
            val slimSearchWorlds: List<SearchWorld> = searchWorlds.distinct()
            if (slimSearchWorlds.size > 1) useTypeEnumName = null
            else if (slimSearchWorlds.size == 1 && slimSearchWorlds.first() == SearchWorld.COMMERCIAL) {
                useTypeEnumName = SearchWorld.COMMERCIAL.name
            } else useTypeEnumName = SearchWorld.RESIDENTIAL.name

        } else {
            val searchWorlds = realEstateTypes.map { it.world }
            // The set is non-empty in this branch, so distinct().first() always has an element;
            // mixed worlds send no typeUseType.
            if (searchWorlds.distinct().size > 1) useTypeEnumName = null
            else if (searchWorlds.distinct().first() == SearchWorld.COMMERCIAL) {
                useTypeEnumName = SearchWorld.COMMERCIAL.name
            } else useTypeEnumName = SearchWorld.RESIDENTIAL.name
        }
        if (!useTypeEnumName.isNullOrEmpty()) params["typeUseType"] = useTypeEnumName

        // put transfer types (enums)
        val transferTypesStr = transferTypes.map { it.restapiNames }.flatten().distinct().joinToString(",")
        // A transfer type can yield several API names; duplicates across types are removed before
        // joining, keeping the first-seen order.
        if (transferTypesStr.isNotEmpty()) {
            params["typeTransferType"] = transferTypesStr
        }

        // put other attributes or parameters
        val attributes = searchQuery.attributes
        // Range keys are always handled in the when branch and then skipped with continue; all
        // other keys need a paramName to be sent.
        for ((key, value) in attributes) {
            when {
                // check if range value
                Range::class.java == key.valueType -> {
                    if (searchQuery.has(key)) {
                        val highLow = searchQuery.require<Range>(key)
                        var paramName = key.paramName
                        // A price range chosen per square metre is sent as priceSqmFrom/priceSqmTo
                        // instead of under the key's own name.
                        if (key == SearchCriteria.PRICE_RANGE && searchQuery.isPricePerSqm) {
                            paramName = "priceSqm" // set sqm param if price per sqm was chosen
                        }
                        val to = highLow.to
                        val from = highLow.from
                        // skip a missing, zero or NaN lower bound
                        if (from != null && from != 0.0 && !java.lang.Double.isNaN(from)) {
                            params["${paramName}From"] = highLow.from.toStringWithOptionalDecimalPlaces()
                        }

                        // Unlike the lower bound, an upper bound of zero is still sent.
                        if (to != null && !java.lang.Double.isNaN(to)) {
                            params["${paramName}To"] = highLow.to.toStringWithOptionalDecimalPlaces()
                        }
                    }
                    continue
                }
            }

            // Non-range keys without a paramName are dropped.
            val paramName = key.paramName ?: continue

            // check value type == Void or value type == string
            val parsedValue : String? = when (key.valueType){
                // Keys with a Void value type send their own restapiName as the value and ignore
                // the stored value.
                Void::class.java -> key.restapiName
                String::class.java -> {
                    (value as String?).emptyToNull()  // if null or empty, it will be immediately skipped below
                }
                else -> {
                    // Any other value type aborts the whole conversion, so a new non-Range,
                    // non-String criterion type needs its own branch here.
                    throw IllegalArgumentException("cannot parse unknown type: ${key.valueType}")
                }
            }

            // add parameters, with values trimmed of leading and trailing commas.
            if (parsedValue != null) {
                // A comma followed by one whitespace character collapses to a comma, so "flat,
                // garden" becomes "flat,garden"; keywords overwrite any earlier value under the
                // same name.
                if (paramName == SearchCriteria.KEYWORDS.paramName) {
                    val pattern = Pattern.compile(",\\s")
                    val keywords = pattern.matcher(parsedValue).replaceAll(",")
                    params[paramName] = keywords
                } else if (params.containsKey(paramName)) { // parameter order by selection
                    // Several keys can share one paramName, and each later value is put in front:
                    // "A" then "B" gives "B,A". trim(',') strips commas at either end.
                    params[paramName] = (parsedValue + ',' + (params[paramName] ?: "")).trim(',')
                } else {
                    params[paramName] = parsedValue
                }
            }
        }

        return params
    }

    /**
     * Allows up to seven decimal places without grouping. US symbols keep the decimal separator a
     * dot whatever the device locale, so 48.2 formats as "48.2".
     */
    @JvmField
    val DF: DecimalFormat = DecimalFormat("0.#######", DecimalFormatSymbols(Locale.US))


    /**
     * Returns null when geoHierarchies or its locations is null, and an empty string when no
     * location matches.
     */
    fun getPlzParameter(geoHierarchies: GeoHierarchies?): String? =
        geoHierarchies?.locations
            ?.filter { it.isPostCodeType }
            ?.joinToString(separator = ",") { it.id }

    fun getShapeParameter(geoHierarchies: GeoHierarchies?): String? =
        geoHierarchies?.locations
            ?.filter { it.isCustomAreaType }
            ?.joinToString(separator = ",") { it.id }

    // region helpers
    private val GeoHierarchies.countryCodes
        get() = locations?.filter { it.isCountryType }?.joinToString(separator = ",") { it.id }

    /**
     * Joined like countryCodes; used only when no country location is present.
     */
    private val GeoHierarchies.regions
        get() = locations?.filter { it.isRegionType }?.joinToString(separator = ",") { it.id }


    private val GeoCoordinates.formattedLatitude get() = DF.format(latitude)
    private val GeoCoordinates.formattedLongitude get() = DF.format(longitude)
    /**
     * The radius is multiplied by 1000 before formatting, so 2.5 is sent as "2500".
     */
    private val GeoCoordinates.formattedRadius get() = DF.format(radius * 1000.0)
}
