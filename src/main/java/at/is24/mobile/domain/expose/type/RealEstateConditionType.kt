/*
 * Lists the states a property can be in, such as gutted, modernized or well kept. Each state is
 * paired with the string used for it on the REST API, and that string equals the constant's own
 * name.
 */
package at.is24.mobile.domain.expose.type

import at.is24.mobile.domain.RestApiEnum

enum class RealEstateConditionType(override val restapiName: String) : RestApiEnum {
    DEMOLITION("DEMOLITION"),
    FIRST_TIME_USE("FIRST_TIME_USE"),
    FRAMING("FRAMING"),
    FULLY_REFURBISHED("FULLY_REFURBISHED"),
    FULLY_RENOVATED("FULLY_RENOVATED"),
    GUTTED("GUTTED"),
    MINT_CONDITION("MINT_CONDITION"),
    MODERNIZED("MODERNIZED"),
    NEED_OF_RENOVATION("NEED_OF_RENOVATION"),
    NEED_TO_DISCUSS("NEED_TO_DISCUSS"),
    PARTLY_REFURBISHED("PARTLY_REFURBISHED"),
    PROJECTPHASE("PROJECTPHASE"),
    REFURBISHED("REFURBISHED"),
    WELL_KEPT("WELL_KEPT"),
}
