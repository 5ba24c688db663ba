/*
 * Fitting quality tiers, each with a REST API string equal to its name.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class FittingCategory(override val restapiName: String) : RestApiEnum {
    LUXURY("LUXURY"),
    UPPERCLASS("UPPERCLASS"),
    STANDARD("STANDARD"),
}
