/*
 * Retrofit service for financing partners and forecasts, with suspend calls that return parsed
 * results or throw on failure. The two partner calls share one endpoint and target header and
 * differ only in the filter query parameters.
 */
package at.is24.mobile.finance.api

import at.is24.mobile.finance.data.FinancingForecast
import at.is24.mobile.finance.data.FinancingPartner
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FinancingPartnerApi {

    /**
     * Filters partners by zip code, household income and own share, all sent as query parameters.
     */
    @Headers("target: portal-android")
    @GET("/api/partner/fin-partner")
    suspend fun getFinancingPartnersForPlz(
            @Query("localization.address.zip") plz: String,
            @Query("userInput.householdIncome") householdIncome: Long,
            @Query("userInput.ownShare") ownershipShare: Int,
    ): List<FinancingPartner>

    /**
     * Same endpoint and header as above, with no filter parameters.
     */
    @Headers("target: portal-android")
    @GET("/api/partner/fin-partner")
    suspend fun getAllFinancingPartners(): List<FinancingPartner>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null additionalCosts or
     * isCommissionFree is simply not sent.
     */
    @GET("/api/partner/financing-forecast")
    suspend fun getFinancingForecast(
            @Query("buyingPrice") purchasePrice: Double,
            @Query("ownFunds") equityCapital: Double,
            @Query("creditPeriod") creditPeriod: Int,
            @Query("additionalCosts") additionalCosts: Double?,
            @Query("isCommissionFree") isCommissionFree: Boolean?,
    ): FinancingForecast
}
