/*
 * Retrofit service that fetches a credibility report with one suspending GET request.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.domain.credibility.CredibilityReport

import retrofit2.http.GET

interface CredibilityReportApi {
    @GET("/api/financial/credibility/report")
    suspend fun getCredibilityReport(): CredibilityReport
}
