/*
 * A named feature read from JSON through Moshi; if active is missing, it stays null.
 */
package at.is24.mobile.domain.user

import com.squareup.moshi.Json

data class Feature(
    @Json(name = "name")
    val name: String,

    @Json(name = "active")
    val active: Boolean? = null,
)
