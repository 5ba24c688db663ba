/*
 * Turns a SearchQuery into a flat JSON object string, and turns such strings, including ones read
 * from a database cursor, back into a SearchQuery. Fixed fields are written first as plain or
 * comma-joined strings: real estate types, transfer types, sorting, saved search id, channels and
 * notification type. Then each attribute in SearchAttributeMapper.allAttributes is handled
 * according to its criteria's valueType and stored under the criteria name. Writing and reading
 * walk the same attribute list and share key names and encodings, so a change on one side needs
 * the matching change on the other.
 */
package at.is24.mobile.persistence.converters

import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.emptyToNull
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.type.LatLng
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.NotificationType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.SearchAttributeMapper
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.log.Logger
import at.is24.mobile.util.parseEnumValueByRestApiName

import com.squareup.moshi.Moshi

import java.io.IOException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Converter for SearchQuery.
 * Converts the searchQuery to a json String and parses it back.
 */
class SearchQueryJsonTransformer(val moshi: Moshi) {

    /**
     * Adds Location.Companion.LegacyLocationAdapter. Only parseJsonToGeoHierarchy uses this
     * instance, for reading; writing uses the plain moshi.
     */
    private val moshiWithLegacyLocationAdapter: Moshi = moshi.newBuilder()
        .add(Location.Companion.LegacyLocationAdapter)
        .build()

    fun searchQueryToJson(searchQuery: SearchQuery): String {

        // All fields and criteria go into this one flat object, each keyed by its name.
        val criteriaJson = JSONObject()

        try {
            // The types are sorted in enum order, so equal sets always give the same string
            // whatever the set's iteration order.
            criteriaJson.put(
                "realestatetype",
                searchQuery.realEstateTypes.sorted()
                    .joinToString(separator = ",", transform = ChannelConverterLambdas.realEstateTypeName),
            )
            // When emptyToNull gives null, org.json's put drops the key. parseTransferTypes then
            // falls back to looking for keys named after each TransferType.
            criteriaJson.put(
                "transferType",
                searchQuery.transferTypes.joinToString(separator = ",", transform = ChannelConverterLambdas.transferTypeName)
                    .emptyToNull(),
            )
            criteriaJson.put("sorting", searchQuery.sorting.name)
            // A null id leaves the key out, and the reader then returns null through its has
            // check.
            criteriaJson.put("savedSearchId", searchQuery.savedSearchId)
            criteriaJson.put(
                "channels",
                searchQuery.activeChannels.joinToString(separator = ",", transform = ChannelConverterLambdas.channelName)
                    .emptyToNull(),
            )
            criteriaJson.put("notificationType", searchQuery.notificationType?.restapiName)

            // The cast assumes every attribute's criteria is a SearchCriteria. The duplicate-key
            // IllegalArgumentException thrown by parseSearchCriteriaToJson is not caught here, so
            // it leaves this method.
            SearchAttributeMapper.allAttributes.forEach { attribute ->
                parseSearchCriteriaToJson(attribute.criteria as SearchCriteria, criteriaJson, searchQuery)
            }
        } catch (e: JSONException) {
            Logger.facade.e(e, "cannot create json String")
        }

        // The string is returned even after a JSONException, so it may lack every field that was
        // due after the failing put.
        return criteriaJson.toString()
    }

    /**
     * Builds a cursor row mapper over the json_object column. getColumnIndexOrThrow throws if that
     * column is missing.
     */
    fun toSearchQueryTransform(): (android.database.Cursor) -> SearchQuery? = { jsonToSearchQuery(it.getString(it.getColumnIndexOrThrow("json_object"))) }

    fun jsonToSearchQuery(searchQueryString: String?): SearchQuery? {

        return if (searchQueryString != null) {
            try {
                val jsonObject = JSONObject(searchQueryString)
                // A missing realestatetype key throws JSONException, which makes the whole result
                // null.
                val realEstateTypeString = jsonObject.getString("realestatetype")
                // Names with no matching constant are dropped, and an empty string yields no
                // types.
                val realEstateTypes = realEstateTypeString.split(',').mapNotNull { realEstateTypeName ->
                    RealEstateType.values().firstOrNull { it.name == realEstateTypeName }
                }

                val savedSearchId = if (jsonObject.has("savedSearchId")) {
                    jsonObject.getString("savedSearchId")
                } else {
                    null
                }

                val notificationType = if (jsonObject.has("notificationType")) {
                    // Notification types are written by restapiName, so they are looked up by that
                    // name here.
                    parseEnumValueByRestApiName(NotificationType::class.java, jsonObject.getString("notificationType"))
                } else {
                    null
                }

                // Channels are looked up by restapiName, matching the writer. A missing key gives
                // an empty set, not the SearchQuery default.
                val channels: Set<Channel> = if (jsonObject.has("channels")) {
                    jsonObject.getString("channels")
                        .split(',')
                        .mapNotNull<String, Channel> { channelName ->
                            parseEnumValueByRestApiName(Channel::class.java, channelName)
                        }
                        .toSet()
                } else {
                    emptySet()
                }

                val transferTypes = parseTransferTypes(jsonObject)

                // optString returns the default name only when the key is absent.
                val sortingName = jsonObject.optString("sorting", Sorting.DEFAULT.name)
                // unknown sorting names fall back to the default sorting
                val sorting = try {
                    Sorting.valueOf(sortingName)
                } catch (e: IllegalArgumentException) {
                    Sorting.DEFAULT
                }

                // Starts from a default SearchQuery. parseJsonToCriteria then puts criteria into
                // this same instance and returns nothing.
                val searchQuery = SearchQuery().copy(
                    savedSearchId = savedSearchId,
                    notificationType = notificationType,
                    activeChannels = channels,
                    sorting = sorting,
                    realEstateTypes = realEstateTypes.toSet(),
                    transferTypes = transferTypes,
                )

                SearchAttributeMapper.allAttributes.forEach { attribute ->
                    parseJsonToCriteria(
                        criteria = attribute.criteria as SearchCriteria,
                        criteriaJson = jsonObject,
                        searchQuery = searchQuery,
                    )
                }
                searchQuery
            } catch (e: JSONException) {
                // Any of these failures, such as a malformed range or a bad Moshi payload, drops
                // the whole query rather than returning a partial one.
                Logger.facade.e(e, "cannot parse search query from database")
                null
            } catch (e: IOException) {
                Logger.facade.e(e, "cannot parse search query from database")
                null
            } catch (e: IllegalArgumentException) {
                Logger.facade.e(e, "cannot parse search query from database")
                null
            }
        } else {
            null
        }
    }

    /**
     * Prefers the comma-joined transferType key. Without it, each TransferType whose name is
     * itself a key in the object is included. If neither is present, the set is empty.
     */
    private fun parseTransferTypes(jsonObject: JSONObject): Set<TransferType> {
        return if (jsonObject.has("transferType")) {
            jsonObject.getString("transferType")
                .split(",")
                .mapNotNull { transferTypeString -> TransferType.values().firstOrNull { it.name == transferTypeString } }
                .toSet()
        } else {
            TransferType.values().mapNotNull { transferType ->
                when {
                    jsonObject.has(transferType.name) -> transferType
                    else -> null
                }
            }.toSet()
        }
    }

    private fun parseJsonToCriteria(
        criteria: SearchCriteria,
        criteriaJson: JSONObject,
        searchQuery: SearchQuery,
    ) {
        // Criteria with no key are skipped, leaving the query without them.
        if (criteriaJson.has(criteria.name)) {
            when (criteria.valueType) {
                // Void criteria are flags. Only the key's presence matters, and the criteria
                // itself is stored as its value.
                Void::class.java -> searchQuery.put(criteria, criteria)
                String::class.java -> searchQuery.put(
                    criteria,
                    criteriaJson.getString(criteria.name),
                )
                Range::class.java -> {
                    val rangeJsonObject = criteriaJson.getJSONObject(criteria.name)
                    val from = rangeJsonObject?.optString("from")?.replace(',', '.')?.toDoubleOrNull()
                    val to = rangeJsonObject?.optString("to")?.replace(',', '.')?.toDoubleOrNull()
                    searchQuery.put(criteria, Range(from, to))
                }
                LatLng::class.java -> {
                    val jsonArray = criteriaJson.getJSONArray(criteria.name)
                    // The writer stores longitude at index 0 and latitude at index 1. Index 1 is
                    // passed first, then index 0.
                    searchQuery.put(criteria, LatLng(jsonArray.getDouble(1), jsonArray.getDouble(0)))
                }
                GeoHierarchies::class.java -> {
                    searchQuery.put(
                        criteria,
                        parseJsonToGeoHierarchy(criteria, criteriaJson),
                    )
                }
                GeoCoordinates::class.java -> {
                    searchQuery.put(
                        criteria,
                        parseJsonToGeoCoordinates(criteria, criteriaJson),
                    )
                }
                else -> {
                    // Unknown value types are logged and skipped, so the criteria is lost from the
                    // query.
                    Logger.facade.e(
                        "can parse SearchQuery criteria $criteria - unknown valueType \"${criteria.valueType}\"",
                    )
                }
            }
        }
    }

    private fun parseJsonToGeoHierarchy(criteria: SearchCriteria, jsonObject: JSONObject): GeoHierarchies {
        // The writer stores a nested JSONObject. org.json's getString returns its JSON text, which
        // Moshi then decodes.
        val geoHierarchyString: String = jsonObject.getString(criteria.name)
        // A null result from Moshi becomes an empty hierarchy instead of null.
        return moshiWithLegacyLocationAdapter.adapter(GeoHierarchies::class.java)
            .fromJson(geoHierarchyString) ?: GeoHierarchies(emptyList())
    }

    private fun parseJsonToGeoCoordinates(criteria: SearchCriteria, jsonObject: JSONObject): GeoCoordinates? {
        val geoCoordinatesString: String = jsonObject.getString(criteria.name)
        // Reverses the asValue() string that parseSearchCriteriaToJson writes.
        return GeoCoordinates.fromValue(geoCoordinatesString)
    }

    private fun parseSearchCriteriaToJson(
        criteria: SearchCriteria,
        criteriaJson: JSONObject,
        searchQuery: SearchQuery,
    ) {
        // Criteria the query lacks are left out, so on reading they stay unset.
        if (searchQuery.has(criteria)) {
            // Each criteria name may appear only once. A second writer for the same name throws
            // instead of overwriting.
            if (criteriaJson.has(criteria.name)) {
                throw IllegalArgumentException("the criteria exists more than one time in json object=$criteria")
            }

            when (criteria.valueType) {
                // A flag is written as its own name, and the reader only checks that the key
                // exists.
                Void::class.java -> criteriaJson.put(criteria.name, criteria.name)
                String::class.java -> criteriaJson.put(criteria.name, searchQuery.attributes[criteria] as String?)
                // The Range is written through its toJson. The reader expects "from" and "to" keys
                // in it.
                Range::class.java -> criteriaJson.put(criteria.name, (searchQuery.require(criteria) as Range).toJson())
                LatLng::class.java -> {
                    (searchQuery[criteria] as LatLng?)?.let { latLng ->
                        criteriaJson.put(
                            criteria.name,
                            JSONArray().apply {
                                // Longitude is written first, giving [longitude, latitude], which
                                // the reader reverses.
                                put(latLng.longitude)
                                put(latLng.latitude)
                            },
                        )
                    }
                }
                GeoHierarchies::class.java -> {
                    (searchQuery[criteria] as GeoHierarchies?)?.let { geoHierarchies ->
                        criteriaJson.put(
                            criteria.name,
                            JSONObject(moshi.adapter(GeoHierarchies::class.java).toJson(geoHierarchies)),
                        )
                    }
                }
                GeoCoordinates::class.java -> {
                    (searchQuery[criteria] as GeoCoordinates?)?.let { geoCoordinates ->
                        criteriaJson.put(
                            criteria.name,
                            geoCoordinates.asValue(),
                        )
                    }
                }
                else -> {
                    // Unknown value types are logged and left out of the JSON.
                    Logger.facade.e(
                        "can not create JSON for criteria %s - unknown valueType \"%s\"",
                        criteria,
                        criteria.valueType,
                    )
                }
            }
        }
    }
}
