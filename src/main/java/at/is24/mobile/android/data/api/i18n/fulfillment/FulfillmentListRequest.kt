/*
 * Moshi request body holding only the device id, which may be null.
 */
package at.is24.mobile.android.data.api.i18n.fulfillment

import com.squareup.moshi.Json

data class FulfillmentListRequest(
    @Json(name = "is24DeviceId") val is24DeviceId: String?
)
