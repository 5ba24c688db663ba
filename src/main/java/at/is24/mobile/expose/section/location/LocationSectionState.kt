/*
 * Holds what a location section shows: map visibility and render data, contact button, address and
 * optional region.
 */
package at.is24.mobile.expose.section.location

import at.is24.mobile.expose.activity.map.data.MapRenderData

data class LocationSectionState(
    val showMap: Boolean,
    val showContactButton: Boolean,
    val contactButtonTitleResId: Int,
    val addressString: String,
    val regionString: String?,
    val mapRenderData: MapRenderData?
)
