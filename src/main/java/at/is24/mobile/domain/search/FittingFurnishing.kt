/*
 * Furnishing levels. restapiName is the constant name, so a rename changes the API value.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class FittingFurnishing : RestApiEnum {
    FULL,
    PART,
    ;

    override val restapiName = name
}
