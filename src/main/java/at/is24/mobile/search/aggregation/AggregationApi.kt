/*
 * Retrofit service for range aggregations of search results, with the Moshi models it returns.
 */
package at.is24.mobile.search.aggregation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AggregationApi {

    /**
     * Response body; when the "aggregations" field is missing, it falls back to an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class RangeAggregationsDto(
        @Json(name = "totalHits") val totalHits: Long,
        @Json(name = "aggregations") val aggregations: List<Entry> = emptyList()
    )

    /**
     * One bucket of the range; "to" may be null, and the other fields are required.
     */
    @JsonClass(generateAdapter = true)
    data class Entry(
        @Json(name = "key") val key: String,
        @Json(name = "from") val from: Float,
        @Json(name = "to") val to: Float?,
        @Json(name = "count") val count: Int
    )

    /**
     * Extra search filters are sent as query parameters through the map; the size argument goes
     * out as noOfIntervals.
     */
    @GET("/api/psa/is24/aggregate/range")
    @Headers("Accept: application/json")
    suspend fun getRangeAggregations(
        @Query("type") type: String,
        @Query("rangeUpperBound") rangeUpperBound: Int,
        @Query("noOfIntervals") size: Int,
        @Query("rangeLowerBound") rangeLowerBound: Int,
        @QueryMap parameters: Map<String, String>
    ): RangeAggregationsDto

}
