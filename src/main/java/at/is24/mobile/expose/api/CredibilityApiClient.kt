/*
 * Wraps the credibility report endpoint so that any failure while fetching reaches callers as an
 * ApiException built by the converter, with one fixed message.
 */
package at.is24.mobile.expose.api

import at.is24.mobile.domain.credibility.CredibilityReport
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiExceptionConverter

class CredibilityApiClient(
    private val credibilityReportApi: CredibilityReportApi,
    private val converter: ApiExceptionConverter
) {
    @Throws(ApiException::class)
    suspend fun loadCredibilityReport(): CredibilityReport = try {
        credibilityReportApi.getCredibilityReport()
    } catch (e: Exception) {
        throw converter.convert("Cannot load credibility report", e)
    }
}
