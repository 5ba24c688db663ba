/*
 * Country record mapped from the JSON keys countryCode, label and labelEn; it is Parcelable and
 * can be turned into a country-typed Location.
 */
package at.is24.mobile.locationsearch.countries

import android.os.Parcelable

import at.is24.mobile.domain.search.Location
import at.is24.mobile.networking.json.SupportsJsonIo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "countryCode") val code: String,
    @Json(name = "label") val label: String,
    @Json(name = "labelEn") val labelEn: String,
) : SupportsJsonIo,
    Parcelable {

    /**
     * When english is true, labelEn is used, and otherwise label; code and Location.Type.country
     * are passed through unchanged.
     */
    fun asLocation(english: Boolean): Location {
        return Location(
            code,
            if (english) labelEn else label,
            Location.Type.country,
        )
    }
}
