/*
 * Tour option kinds; each REST name matches its constant's name.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class TourOptionsType(override val restapiName: String) : RestApiEnum {
    REMOTE_VIEWING("REMOTE_VIEWING"),
    VIDEO("VIDEO"),
    VIRTUAL_TOUR("VIRTUAL_TOUR");
}
