package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing or renaming this class, since Moshi finds the generated
 * adapter by the class name at runtime.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ExposeV3Response(
  private val type: Type
) {
  /**
   * Every field is nullable with a null default, so the generated adapter leaves missing keys as
   * null instead of failing. Counts such as numberOfRooms are typed Double, so a fractional value
   * like 2.5 still parses.
   */
  @JsonClass(generateAdapter = true)
  data class Area(
        @Json(name = "primaryArea") private val primaryArea: Double? = null,
        @Json(name = "numberOfRoomsRange") private val numberOfRoomsRange: Range? = null,
        @Json(name = "numberOfRooms") private val numberOfRooms: Double? = null,
        @Json(name = "totalArea") private val totalArea: Double? = null,
        @Json(name = "plotArea") private val plotArea: Double? = null,
        @Json(name = "plotLength") private val plotLength: Double? = null,
        @Json(name = "atticArea") private val atticArea: Double? = null,
        @Json(name = "terraceArea") private val terraceArea: Double? = null,
        @Json(name = "divisibleOfficeArea") private val divisibleOfficeArea: Double? = null,
        @Json(name = "divisibleMinimumArea") private val divisibleMinimumArea: Double? = null,
        @Json(name = "numberOfBalconies") private val numberOfBalconies: Double? = null,
        @Json(name = "numberOfLoggia") private val numberOfLoggia: Double? = null,
        @Json(name = "numberOfTerrace") private val numberOfTerrace: Double? = null,
        @Json(name = "numberOfBathrooms") private val numberOfBathrooms: Double? = null,
        @Json(name = "numberOfBedRooms") private val numberOfBedRooms: Double? = null,
        @Json(name = "balconyArea") private val balconyArea: Double? = null,
        @Json(name = "gardenArea") private val gardenArea: Double? = null,
        @Json(name = "cellarArea") private val cellarArea: Double? = null,
        @Json(name = "effectiveArea") private val effectiveArea: Double? = null,
        @Json(name = "salesArea") private val salesArea: Double? = null,
        @Json(name = "salesfloorArea") private val salesfloorArea: Double? = null,
        @Json(name = "officeArea") private val officeArea: Double? = null,
        @Json(name = "storageArea") private val storageArea: Double? = null,
        @Json(name = "heatableArea") private val heatableArea: Double? = null,
        @Json(name = "openArea") private val openArea: Double? = null,
        @Json(name = "outdoorSpaces") private val outdoorSpaces: List<String>? = null,
        @Json(name = "numberOfSeats") private val numberOfSeats: Double? = null,
        @Json(name = "numberOfBeds") private val numberOfBeds: Double? = null,
        @Json(name = "numberOfConferenceRooms") private val numberOfConferenceRooms: Double? = null,
        @Json(name = "windowFacadeLength") private val windowFacadeLength: Double? = null,
        @Json(name = "windowFacadeArea") private val windowFacadeArea: Double? = null,
        @Json(name = "administrationArea") private val administrationArea: Double? = null,
        @Json(name = "miscellaneousArea") private val miscellaneousArea: Double? = null,
        @Json(name = "numberOfToilets") private val numberOfToilets: Double? = null,
        @Json(name = "numberOfAppartments") private val numberOfAppartments: Double? = null,
        @Json(name = "numberOfCommercialUnits") private val numberOfCommercialUnits: Double? = null,
        @Json(name = "rentableArea") private val rentableArea: Double? = null,
        @Json(name = "areaRangeFrom") private val areaRangeFrom: Double? = null,
        @Json(name = "areaRangeTo") private val areaRangeTo: Double? = null,
        @Json(name = "parking") private val parking: Map<String, ParkingType>? = null
  ) {
        // Parking entries are keyed by the names in the JSON object. Rent, buy and count are each
        // optional, so a key mapped to an empty object yields a ParkingType with all nulls.
        @JsonClass(generateAdapter = true)
        data class ParkingType(
          @Json(name = "rent") val rent: Double? = null,
          @Json(name = "buy") val buy: Double? = null,
          @Json(name = "count") val count: Double? = null
      )
  }

    /**
     * All attachment fields default to null, so an entry without a url still parses, and callers
     * must check url before use.
     */
    @JsonClass(generateAdapter = true)
    data class Attachment(
      @Json(name = "url") val url: String? = null,
      @Json(name = "title") val title: String? = null,
      @Json(name = "contentType") val contentType: String? = null,
      @Json(name = "type") val type: String? = null
  )
}
