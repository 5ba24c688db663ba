/*
 * Retrofit service that posts one FinanceAutoLeadRequest as the body and suspends until the
 * FinanceAutoLeadResponse arrives.
 */
package at.is24.mobile.finance.api

import retrofit2.http.Body
import retrofit2.http.POST

interface FinancingLeadApi {

    @POST("/api/finance/autoDistributedLead")
    suspend fun submitAutomaticFinanceRequest(
            @Body financeAutoLeadRequest: FinanceAutoLeadRequest,
    ): FinanceAutoLeadResponse
}
