/*
 * Pairs each facility's REST API name with the ExposeCriteria constant of the same name, so a
 * facility can be turned into a criterion. Unlike the other types here it has no string resource
 * and is not Parcelable; it implements only RestApiEnum. Every restapiName equals the constant's
 * own name, and the entries are declared in alphabetical order, so values() and ordinal follow
 * that order too.
 */
package at.is24.mobile.domain.expose.type

import at.is24.mobile.domain.RestApiEnum
import at.is24.mobile.domain.expose.ExposeCriteria

/**
 * exposeCriteria refers to ExposeCriteria constants by name, so adding a facility needs a matching
 * ExposeCriteria entry or the file will not compile.
 */
enum class FacilitiesType(
    val exposeCriteria: ExposeCriteria,
    override val restapiName: String,
) : RestApiEnum {
    AIR_CONDITIONING(ExposeCriteria.AIR_CONDITIONING, "AIR_CONDITIONING"),
    ATTIC(ExposeCriteria.ATTIC, "ATTIC"),
    BIKE_ROOM(ExposeCriteria.BIKE_ROOM, "BIKE_ROOM"),
    CABLE_DUCTS(ExposeCriteria.CABLE_DUCTS, "CABLE_DUCTS"),
    CELLAR(ExposeCriteria.CELLAR, "CELLAR"),
    CRANE(ExposeCriteria.CRANE, "CRANE"),
    EV_CHARGING_STATION(ExposeCriteria.EV_CHARGING_STATION, "EV_CHARGING_STATION"),
    FIREPLACE(ExposeCriteria.FIREPLACE, "FIREPLACE"),
    GARDEN(ExposeCriteria.GARDEN, "GARDEN"),
    GUEST_TERRACE(ExposeCriteria.GUEST_TERRACE, "GUEST_TERRACE"),
    GUEST_TOILET(ExposeCriteria.GUEST_TOILET, "GUEST_TOILET"),
    HOLIDAY_PROPERTY_PHONE(ExposeCriteria.HOLIDAY_PROPERTY_PHONE, "HOLIDAY_PROPERTY_PHONE"),
    LIBRARY(ExposeCriteria.LIBRARY, "LIBRARY"),
    LIFTING_PLATTFORM(ExposeCriteria.LIFTING_PLATTFORM, "LIFTING_PLATTFORM"),
    PARCEL_DELIVERY_BOX(ExposeCriteria.PARCEL_DELIVERY_BOX, "PARCEL_DELIVERY_BOX"),
    PHOTOVOLTAIC_SYSTEM(ExposeCriteria.PHOTOVOLTAIC_SYSTEM, "PHOTOVOLTAIC_SYSTEM"),
    RAMP(ExposeCriteria.RAMP, "RAMP"),
    SAUNA(ExposeCriteria.SAUNA, "SAUNA"),
    SHUTTER(ExposeCriteria.SHUTTER, "SHUTTER"),
    SMART_HOME_SYSTEM(ExposeCriteria.SMART_HOME_SYSTEM, "SMART_HOME_SYSTEM"),
    SPORTS_FACILITIES(ExposeCriteria.SPORTS_FACILITIES, "SPORTS_FACILITIES"),
    STOREROOM(ExposeCriteria.STOREROOM, "STOREROOM"),
    SWIMMING_POOL(ExposeCriteria.SWIMMING_POOL, "SWIMMING_POOL"),
    WASHING_DRYING_ROOM(ExposeCriteria.WASHING_DRYING_ROOM, "WASHING_DRYING_ROOM"),
    WELLNESS_AREA(ExposeCriteria.WELLNESS_AREA, "WELLNESS_AREA"),
    WINTER_GARDEN(ExposeCriteria.WINTER_GARDEN, "WINTER_GARDEN"),
}
