/*
 * Lists the states a draft can be in, each bound to the JSON string of the same name.
 */
package at.is24.mobile.offer

import com.squareup.moshi.Json

enum class DraftState {
    @Json(name = "INACTIVE") INACTIVE,
    @Json(name = "ACTIVE") ACTIVE,
    @Json(name = "FRAUD_CONFIRMED") FRAUD_CONFIRMED,
    @Json(name = "INACTIVE_FRAUD") INACTIVE_FRAUD,
    @Json(name = "PUBLISHABLE") PUBLISHABLE,
}
