/*
 * Moshi request body used to create or update a fulfillment subscription. It carries a title, a
 * label, an optional device id, string filter pairs and an optional notification type.
 */
package at.is24.mobile.android.data.api.i18n.fulfillment

import com.squareup.moshi.Json

data class FulfillmentSubscribeRequest(
    @Json(name = "title")
    val title: String,

    @Json(name = "label")
    val label: String,

    @Json(name = "is24DeviceId")
    val is24DeviceId: String?,

    @Json(name = "filter")
    val filter: Map<String, String>,

    @Json(name = "notificationType")
    val notificationType: String? = null
) {
    companion object {
        /**
         * Notification type value for latest-search subscriptions. The constant's name and its
         * string value differ.
         */
        const val TYPE_LASTSEARCH = "latestsearch"

        /**
         * Forwards its arguments to the constructor by name. Unlike the constructor, it has no
         * default for notificationType, so callers must pass it, even as null.
         */
        fun create(is24DeviceId: String?,
                   title: String,
                   label: String,
                   filter: Map<String, String>,
                   notificationType: String?) =
            FulfillmentSubscribeRequest(
                is24DeviceId = is24DeviceId,
                title = title,
                label = label,
                filter = filter,
                notificationType = notificationType)
    }
}
