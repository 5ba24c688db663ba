/*
 * Declares the Retrofit endpoints for contact requests: a GET that loads an account's contact
 * request configuration and a POST that submits a filled-in request.
 */
package at.is24.mobile.contact.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ContactApi {

    /**
     * The account id fills the path placeholder, and the response body decodes as a list of
     * configuration entries.
     */
    @GET("/accounts/{accountId}/contactRequestConfiguration")
    suspend fun getContactRequestConfig(
        @Path("accountId") accountId: String
    ): List<ContactRequestConfiguration>

    @POST("/api/lead-service/contactRequests")
    suspend fun sendContactRequest(
        @Body contactRequest: ContactRequest
    ): ContactResponse

}
