/*
 * Closed set of screen states for the location search UI: loading, suggestions with other
 * countries, the current selection, empty and error.
 */
package at.is24.mobile.locationsearch.ui

import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.ui.data.CheckableLocationData
import at.is24.mobile.locationsearch.ui.data.ToggleableLocationWithRelated

public sealed class LocationSearchComposeViewState {
    public data object LOADING : LocationSearchComposeViewState()

    /**
     * isInitialSuggestion and alreadyHasSelectedLocations are carried as flags for the UI to read.
     */
    public data class SUGGESTION(
        val suggestions: List<Location>,
        val otherCountries: List<Location>,
        val alreadyHasSelectedLocations: Boolean,
        val isInitialSuggestion: Boolean,
    ) : LocationSearchComposeViewState()

    /**
     * relatedLocation and locationToScrollTo default to null, so a plain selection list needs
     * neither.
     */
    public data class SELECTION(
        val selectedLocations: List<CheckableLocationData>,
        val relatedLocation: ToggleableLocationWithRelated? = null,
        val locationToScrollTo: Location? = null,
    ) : LocationSearchComposeViewState()

    public data object EMPTY : LocationSearchComposeViewState()

    public data object ERROR : LocationSearchComposeViewState()
}
