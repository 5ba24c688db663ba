/*
 * Facility features a property can have, sent to the REST API by name.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class FittingFacilities : RestApiEnum {
    AIR_CONDITIONING,
    ATTIC,
    BIKE_ROOM,
    CABLE_DUCTS,
    CELLAR,
    CELLAR_PARTIAL,
    CRANE,
    FIREPLACE,
    GARDEN,
    GUEST_TERRACE,
    GUEST_TOILET,
    HOLIDAY_PROPERTY_PHONE,
    LIBRARY,
    LIFTING_PLATTFORM,
    RAMP,
    SAUNA,
    SHUTTER,
    SPORTS_FACILITIES,
    STOREROOM,
    SWIMMING_POOL,
    WASHING_DRYING_ROOM,
    WELLNESS_AREA,
    WINTER_GARDEN;

    /**
     * Derives restapiName from the constant name, so renaming a constant also changes the string
     * sent to the API.
     */
    override val restapiName = name
}
