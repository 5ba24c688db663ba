package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class ExposeV3Response {
    // Area, room and count figures of an expose, together with its parking map.
    @JsonClass(generateAdapter = true)
    data class Area(
        @Json(name = "primaryArea")
        val primaryArea: Double? = null,
        @Json(name = "numberOfRoomsRange")
        val numberOfRoomsRange: Range? = null,
        @Json(name = "numberOfRooms")
        val numberOfRooms: Double? = null,
        @Json(name = "totalArea")
        val totalArea: Double? = null,
        @Json(name = "plotArea")
        val plotArea: Double? = null,
        @Json(name = "plotLength")
        val plotLength: Double? = null,
        @Json(name = "atticArea")
        val atticArea: Double? = null,
        @Json(name = "terraceArea")
        val terraceArea: Double? = null,
        @Json(name = "divisibleOfficeArea")
        val divisibleOfficeArea: Double? = null,
        @Json(name = "divisibleMinimumArea")
        val divisibleMinimumArea: Double? = null,
        @Json(name = "numberOfBalconies")
        val numberOfBalconies: Double? = null,
        @Json(name = "numberOfLoggia")
        val numberOfLoggia: Double? = null,
        @Json(name = "numberOfTerrace")
        val numberOfTerrace: Double? = null,
        @Json(name = "numberOfBathrooms")
        val numberOfBathrooms: Double? = null,
        @Json(name = "numberOfBedRooms")
        val numberOfBedRooms: Double? = null,
        @Json(name = "balconyArea")
        val balconyArea: Double? = null,
        @Json(name = "gardenArea")
        val gardenArea: Double? = null,
        @Json(name = "cellarArea")
        val cellarArea: Double? = null,
        @Json(name = "effectiveArea")
        val effectiveArea: Double? = null,
        @Json(name = "salesArea")
        val salesArea: Double? = null,
        @Json(name = "salesfloorArea")
        val salesfloorArea: Double? = null,
        @Json(name = "officeArea")
        val officeArea: Double? = null,
        @Json(name = "storageArea")
        val storageArea: Double? = null,
        @Json(name = "heatableArea")
        val heatableArea: Double? = null,
        @Json(name = "openArea")
        val openArea: Double? = null,
        @Json(name = "outdoorSpaces")
        val outdoorSpaces: List<String>? = null,
        @Json(name = "numberOfSeats")
        val numberOfSeats: Double? = null,
        @Json(name = "numberOfBeds")
        val numberOfBeds: Double? = null,
        @Json(name = "numberOfConferenceRooms")
        val numberOfConferenceRooms: Double? = null,
        @Json(name = "windowFacadeLength")
        val windowFacadeLength: Double? = null,
        @Json(name = "windowFacadeArea")
        val windowFacadeArea: Double? = null,
        @Json(name = "administrationArea")
        val administrationArea: Double? = null,
        @Json(name = "miscellaneousArea")
        val miscellaneousArea: Double? = null,
        @Json(name = "numberOfToilets")
        val numberOfToilets: Double? = null,
        @Json(name = "numberOfAppartments")
        val numberOfAppartments: Double? = null,
        @Json(name = "numberOfCommercialUnits")
        val numberOfCommercialUnits: Double? = null,
        @Json(name = "rentableArea")
        val rentableArea: Double? = null,
        @Json(name = "areaRangeFrom")
        val areaRangeFrom: Double? = null,
        @Json(name = "areaRangeTo")
        val areaRangeTo: Double? = null,
        @Json(name = "parking")
        val parking: Map<String, ParkingType>? = null,
    )
}
