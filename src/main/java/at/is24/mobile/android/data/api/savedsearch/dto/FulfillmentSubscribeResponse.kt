/*
 * Moshi response that maps the JSON "id" onto the property fulfillmentId.
 */
package at.is24.mobile.android.data.api.savedsearch.dto

import com.squareup.moshi.Json

data class FulfillmentSubscribeResponse(
    @Json(name = "id") val fulfillmentId: String,
)
