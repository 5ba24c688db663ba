package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExposeV3Response(
    @Json(name = "type") val type: Type? = null,
    @Json(name = "description") val description: Description? = null,
    @Json(name = "area") val area: Area? = null,
    @Json(name = "condition") val condition: Condition? = null,
    @Json(name = "priceInformation") val priceInformation: PriceInformation? = null,
    @Json(name = "pictures") val pictures: List<Picture>? = null,
    @Json(name = "attachments") val attachments: List<Attachment>? = null,
    @Json(name = "localization") val localization: Localization? = null,
    @Json(name = "contact") val contact: Contact? = null,
    @Json(name = "meta") val meta: Meta? = null,
    @Json(name = "object") val `object`: _Object? = null,
    @Json(name = "fitting") val fitting: Fitting? = null,
    @Json(name = "project") val project: Project? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Area(
        val primaryArea: Double? = null,
        val numberOfRoomsRange: Range? = null,
        val numberOfRooms: Double? = null,
        val totalArea: Double? = null,
        val plotArea: Double? = null,
        val plotLength: Double? = null,
        val atticArea: Double? = null,
        val terraceArea: Double? = null,
        val divisibleOfficeArea: Double? = null,
        val divisibleMinimumArea: Double? = null,
        val numberOfBalconies: Double? = null,
        val numberOfLoggia: Double? = null,
        val numberOfTerrace: Double? = null,
        val numberOfBathrooms: Double? = null,
        val numberOfBedRooms: Double? = null,
        val balconyArea: Double? = null,
        val gardenArea: Double? = null,
        val cellarArea: Double? = null,
        val effectiveArea: Double? = null,
        val salesArea: Double? = null,
        val salesfloorArea: Double? = null,
        val officeArea: Double? = null,
        val storageArea: Double? = null,
        val heatableArea: Double? = null,
        val openArea: Double? = null,
        val outdoorSpaces: List<String>? = null,
        val numberOfSeats: Double? = null,
        val numberOfBeds: Double? = null,
        val numberOfConferenceRooms: Double? = null,
        val windowFacadeLength: Double? = null,
        val windowFacadeArea: Double? = null,
        val administrationArea: Double? = null,
        val miscellaneousArea: Double? = null,
        val numberOfToilets: Double? = null,
        val numberOfAppartments: Double? = null,
        val numberOfCommercialUnits: Double? = null,
        val rentableArea: Double? = null,
        val areaRangeFrom: Double? = null,
        val areaRangeTo: Double? = null,
        val parking: Map<String, ParkingType>? = null,
    )
}
