/*
 * Bathroom fittings, each paired with a REST API string matching its constant name.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class FittingBathroom(override val restapiName: String) : RestApiEnum {
    BATHTUBE("BATHTUBE"),
    BIDET("BIDET"),
    SHOWER("SHOWER"),
    URINAL("URINAL"),
    WINDOW("WINDOW"),
}
