/*
 * Lets Moshi read a Location from a related-location DTO by mapping its id, label and type;
 * writing one throws UnsupportedOperationException.
 */
package at.is24.mobile.locationsearch.api

import at.is24.mobile.domain.search.Location
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class RelatedLocationAdapter {
    @FromJson
    fun fromRelatedLocationDtoToLocation(dto: RelatedLocationDto): Location {
        // Exact, case-sensitive match on enum constant names; no match throws.
        val type = Location.Type.values().find { it.name == dto.type }
            ?: throw IllegalArgumentException("type value cannot be mapped to Location.Type enum value")

        return Location(dto.id, dto.label, type)
    }

    @ToJson
    fun toJson(dto: Location): RelatedLocationDto {
        throw UnsupportedOperationException()
    }
}
