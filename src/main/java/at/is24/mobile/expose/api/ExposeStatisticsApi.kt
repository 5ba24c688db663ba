/*
 * Declares a Retrofit suspend endpoint that fetches lifetime statistics for one expose by id, plus
 * the Moshi DTO the response is parsed into. Callers turn the DTO into the domain model with
 * toExposeStatisticData.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.domain.expose.ExposeStatisticsData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.http.GET
import retrofit2.http.Path

interface ExposeStatisticsApi {

  @GET("/api/data/{exposeId}/lifetime")
  suspend fun getExposeStatistics(
    @Path("exposeId") exposeId: String
  ): ExposeStatisticsDTO

  /**
   * Each counter defaults to 0 when the key is absent, but stays nullable because an explicit JSON
   * null is accepted and overrides that default.
   */
  @JsonClass(generateAdapter = true)
  data class ExposeStatisticsDTO(
    @Json(name = "companyClickouts") val companyClickouts: Int? = 0,
    @Json(name = "contactRequests") val contactRequests: Int? = 0,
    @Json(name = "exposeViews") val exposeViews: Int? = 0,
    @Json(name = "fulfillments") val fulfillments: Int? = 0,
    @Json(name = "phoneButtonClicks") val phoneButtonClicks: Int? = 0,
    @Json(name = "phoneRevealClicks") val phoneRevealClicks: Int? = 0,
    @Json(name = "resultlistViews") val resultlistViews: Int? = 0,
    @Json(name = "saves") val saves: Int? = 0,
    @Json(name = "homeowners") val homeowners: Int? = 0
  ) {
    /**
     * Null counters become 0; companyClickouts, phoneRevealClicks and homeowners are not carried
     * into the domain object.
     */
    fun toExposeStatisticData() =
      ExposeStatisticsData(
        contactRequests ?: 0,
        exposeViews ?: 0,
        fulfillments ?: 0,
        phoneButtonClicks ?: 0,
        resultlistViews ?: 0,
        saves ?: 0
      )
  }
}
