/*
 * Converts a SearchQuery to and from the JSON string used for database storage. The top-level keys
 * are "realestatetype" (comma-joined enum names), "locationType" and "sorting". Each criteria from
 * SearchAttributeMapper.allAttributes is then stored under its own name, and its encoding is
 * chosen by criteria.valueType. jsonToSearchQuery builds the base query and lets
 * parseJsonForCriteria fill in each criteria. searchQueryToJson writes the top-level keys and
 * calls parseQueryForCriteria for each criteria, using the same keys and shapes that the reader
 * expects.
 */
package at.is24.mobile.android.data.persistence

import at.is24.mobile.common.domain.GeoCoordinates
import at.is24.mobile.common.domain.Range
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.type.LatLng
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.SearchAttributeMapper
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.json.JsonIo
import com.squareup.moshi.Moshi
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SearchQueryTransformer(val jsonIo: JsonIo, val moshi: Moshi) {

    /**
     * Transforms the given [json] string containing a JSON object representing a SearchQuery into the corresponding
     * SearchQuery instance.
     *
     * @param json The JSON object representing a SearchQuery.
     */
    fun jsonToSearchQuery(json: String?): SearchQuery? {
        // A null input gives a null result without logging.
        json ?: return null

        try {
            val jsonObject = JSONObject(json)
            // A missing "realestatetype" or "locationType" key throws JSONException, and the
            // method then logs it and returns null.
            val realEstateTypeAsStrings = jsonObject.getString("realestatetype").split(',')
            // unknown names are skipped, the stored order is kept
            val realEstateTypes = realEstateTypeAsStrings
                    .mapNotNull { name -> RealEstateType.values().firstOrNull { it.name == name } }
                    .toTypedArray<RealEstateType>()

            // an unknown sorting falls back to the default one
            val sortingName = jsonObject.optString("sorting", Sorting.DEFAULT.name)
            val sorting = try {
                Sorting.valueOf(sortingName)
            } catch (e: IllegalArgumentException) {
                Sorting.DEFAULT
            }

            // The builder calls rely on sorting, types and search type being set before any
            // criteria is added.
            val searchQuery = SearchQuery()
                    .copy(sorting = sorting)
                    .withRealEstateType(*realEstateTypes)
                    .withSearchType(jsonObject.getInt("locationType"))

            // go through all criterias and look if jsonObject contains them
            for (attribute in SearchAttributeMapper.allAttributes) {
                // Each call adds its value to searchQuery through put, so the same instance
                // collects every criteria found.
                parseJsonForCriteria(attribute.criteria, jsonObject, searchQuery)
            }
            return searchQuery
        } catch (e: JSONException) {
            Logger.e(e, "cannot parse search query from database")
        } catch (e: IOException) {
            Logger.e(e, "cannot parse search query from database")
        } catch (e: IllegalArgumentException) {
            Logger.e(e, "cannot parse search query from database")
        }
        // Reached only after one of the caught exceptions has been logged.
        return null
    }

    @Throws(JSONException::class, IOException::class)
    fun parseJsonForCriteria(criteria: SearchCriteria<out Any>, jsonObject: JSONObject, searchQuery: SearchQuery) {
        // A key that is absent leaves the criteria unset in the query.
        if (!jsonObject.has(criteria.name)) {
            return
        }

        when (criteria.valueType) {
            // For flag-like criteria only the key's presence matters, and the criteria itself is
            // put as the value.
            Void::class.java -> searchQuery.put(criteria, criteria as SearchCriteria)
            java.lang.String::class.java -> searchQuery.put<String>(criteria, jsonObject.getString(criteria.name))
            Range::class.java -> {
                val range = jsonObject.getJSONObject(criteria.name)
                        .run {
                            // Commas become dots before parsing, so "1,5" reads as 1.5. A missing
                            // or unparsable bound gives null, so that side of the range stays
                            // open.
                            Range(optString("from").replace(',', '.').toDoubleOrNull(),
                                    optString("to").replace(',', '.').toDoubleOrNull())
                        }
                searchQuery.put<Range>(criteria, range)
            }
            LatLng::class.java -> {
                val latLng = jsonObject.getJSONArray(criteria.name)
                        .let { LatLng(it.getDouble(1), it.getDouble(0)) }
                searchQuery.put<LatLng>(criteria, latLng)
            }
            GeoHierarchies::class.java -> {
                val json = jsonObject.getString(criteria.name)
                val geoHierarchies = jsonIo.fromJson(json, GeoHierarchies::class.java)
                searchQuery.put<GeoHierarchies>(criteria, geoHierarchies)
            }
            GeoCoordinates::class.java -> {
                val json = jsonObject.getString(criteria.name)
                val geoCoordinates = GeoCoordinates.fromValue(json)
                searchQuery.put<GeoCoordinates>(criteria, geoCoordinates)
            }
            else -> {
                // The criteria is logged and skipped, and the query is still returned.
                Logger.e("can parse SearchQuery criteria $criteria - unknown valueType \"${criteria.valueType}\"")
            }
        }
    }

    /**
     * Transform the given [searchQuery] into a JSON object.
     *
     * @param searchQuery a search query
     */
    fun searchQueryToJson(searchQuery: SearchQuery): String {
        val jsonObject = JSONObject()
        try {
            // Sorting by ordinal makes the same set of types always produce the same string,
            // whatever order the query holds them in.
            val stringsToSave = searchQuery.realEstateTypes.sortedBy { it.ordinal }.joinToString(",") { it.name }

            jsonObject.put("realestatetype", stringsToSave)
            jsonObject.put("locationType", searchQuery.searchType)
            jsonObject.put("sorting", searchQuery.sorting.name)
            for (attribute in SearchAttributeMapper.allAttributes) {
                parseQueryForCriteria(attribute.criteria, jsonObject, searchQuery)
            }
        } catch (e: JSONException) {
            Logger.e(e, "cannot create json String")
        }
        return jsonObject.toString()
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(JSONException::class)
    fun parseQueryForCriteria(criteria: SearchCriteria<*>, jsonObject: JSONObject, searchQuery: SearchQuery) {
        // Criteria that are not set in the query produce no key.
        if (!searchQuery.has(criteria)) {
            return
        }
        // A name that is already present means two attributes share a criteria name. The
        // IllegalArgumentException is not caught by searchQueryToJson.
        if (jsonObject.has(criteria.name)) {
            throw IllegalArgumentException("the criteria exists more than one time in json object=" + criteria)
        }

        when {
            // The value written is only the criteria's own name; the reader checks only that the
            // key exists.
            Void::class.java == criteria.valueType -> jsonObject.put(criteria.name, criteria.name)
            String::class.java == criteria.valueType -> jsonObject.put(criteria.name, searchQuery.attributes[criteria] as String?)
            Range::class.java == criteria.valueType -> {
                val range = searchQuery.require<Range>(criteria as SearchCriteria)
                jsonObject.put(criteria.name, JSONObject().apply {
                    // putOpt skips null bounds, so an open side leaves no "from" or "to" key, and
                    // the reader turns it back into null.
                    putOpt("from", range.from)
                    putOpt("to", range.to)
                })
            }
            LatLng::class.java == criteria.valueType -> (searchQuery[criteria as SearchCriteria])?.let { jsonObject.put(criteria.name, JSONArray().apply {
                // Longitude goes first, matching the reversed read in parseJsonForCriteria.
                put(it.longitude)
                put(it.latitude)
            }) }
            GeoHierarchies::class.java == criteria.valueType -> (searchQuery[criteria as SearchCriteria])?.let {
                // The Moshi output is put as a nested JSON object, not as a quoted string.
                jsonObject.put(criteria.name, JSONObject(moshi.adapter(GeoHierarchies::class.java).toJson(it)))
            }
            // Stored in the string form from asValue, which GeoCoordinates.fromValue parses back
            // on read.
            GeoCoordinates::class.java == criteria.valueType -> (searchQuery[criteria as SearchCriteria])?.let { jsonObject.put(criteria.name, it.asValue()) }
            else -> Logger.e("can not create JSON for criteria %s - unknown valueType \"%s\"", criteria, criteria.valueType)
        }
    }
}
