package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// The nested Description and Fitting data classes hold the texts and the fitting details of an expose.
@JsonClass(generateAdapter = true)
@Keep
class ExposeV3Response(
    @Json(name = "description")
    val description: Description?,
    @Json(name = "fitting")
    val fitting: Fitting?,
) {
    @JsonClass(generateAdapter = true)
    data class Description(
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "descriptionNote")
        val descriptionNote: String? = null,
        @Json(name = "fittingNote")
        val fittingNote: String? = null,
        @Json(name = "locationNote")
        val locationNote: String? = null,
        @Json(name = "miscellaneousNote")
        val miscellaneousNote: String? = null,
    )

    /**
     * Every field defaults to null, so a key left out of the payload and a key sent as null read
     * the same. An empty array still yields an empty list, so a list check must cover both null
     * and empty. The two counts are Double, so a whole number such as 3 arrives as 3.0.
     */
    @JsonClass(generateAdapter = true)
    data class Fitting(
        @Json(name = "kitchen")
        val kitchen: List<String>? = null,
        @Json(name = "facilities")
        val facilities: List<String>? = null,
        @Json(name = "firingType")
        val firingType: List<String>? = null,
        @Json(name = "heatingType")
        val heatingType: List<String>? = null,
        @Json(name = "accessibility")
        val accessibility: List<String>? = null,
        @Json(name = "serviceFeature")
        val serviceFeature: List<String>? = null,
        @Json(name = "lift")
        val lift: List<String>? = null,
        @Json(name = "category")
        val category: String? = null,
        @Json(name = "hallHeight")
        val hallHeight: Double? = null,
        @Json(name = "numberOfParkingSpaces")
        val numberOfParkingSpaces: Double? = null,
        @Json(name = "parkingSpace")
        val parkingSpace: String? = null,
        @Json(name = "furnishing")
        val furnishing: String? = null,
        @Json(name = "shapeOfRoof")
        val shapeOfRoof: List<String>? = null,
        @Json(name = "floor")
        val floor: List<String>? = null,
    )
}
