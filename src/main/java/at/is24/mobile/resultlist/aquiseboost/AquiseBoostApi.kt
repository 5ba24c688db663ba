/*
 * Retrofit endpoint that fetches the acquisition boost config as JSON. Search parameters from the
 * map are added as query parameters next to the fixed profile=android.
 */
package at.is24.mobile.resultlist.aquiseboost

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

private const val ACCEPT_RESPONSE_JSON = "Accept: application/json"

private const val AQUISE_BOOST_CONFIG_URL = "/api/accounts/ACQUISITION_BOOST?profile=android"

interface AquiseBoostApi {

    @Headers(ACCEPT_RESPONSE_JSON)
    @GET(AQUISE_BOOST_CONFIG_URL)
    suspend fun aquiseConfigForSearchParams(@QueryMap queryMap: Map<String, String>): AquiseBoostState

}
