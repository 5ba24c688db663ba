/*
 * Accessibility features of a property, each mapped to a REST API string equal to its name.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class FittingAccessibility(override val restapiName: String) : RestApiEnum {
    HANDICAPPED_ACCESSIBLE("HANDICAPPED_ACCESSIBLE"),
    SENIOR_CARE("SENIOR_CARE"),
    SUITABLE_FOR_WHEELCHAIRS("SUITABLE_FOR_WHEELCHAIRS"),
}
