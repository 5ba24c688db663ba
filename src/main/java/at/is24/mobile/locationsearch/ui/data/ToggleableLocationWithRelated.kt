/*
 * Pairs a location with its three-state selection and a list of related locations, each carrying
 * its own checked flag.
 */
package at.is24.mobile.locationsearch.ui.data

import androidx.compose.ui.state.ToggleableState
import at.is24.mobile.domain.search.Location

data class ToggleableLocationWithRelated(
    val location: Location,
    val toggleableState: ToggleableState,
    val relatedSelectableSuggestions: List<CheckableLocationData>,
)
