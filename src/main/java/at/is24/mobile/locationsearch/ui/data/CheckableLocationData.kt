/*
 * Pairs a location with whether it is checked, as an immutable value.
 */
package at.is24.mobile.locationsearch.ui.data

import at.is24.mobile.domain.search.Location

data class CheckableLocationData(
    val location: Location,
    val checked: Boolean,
)
