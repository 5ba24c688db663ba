/*
 * Moshi model for a fulfillment subscribe reply, mapping its trustToken and fulfillmentId JSON
 * fields.
 */
package at.is24.mobile.android.data.api.i18n.fulfillment

import com.squareup.moshi.Json

data class FulfillmentSubscribeResponse(

    @Json(name = "trustToken")
    val trustToken: String,

    @Json(name = "fulfillmentId")
    val fulfillmentId: String
)
