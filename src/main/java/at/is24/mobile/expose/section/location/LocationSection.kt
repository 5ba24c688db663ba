/*
 * Holds the optional expose that the location section shows, tagged with the LOCATION type.
 */
package at.is24.mobile.expose.section.location

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class LocationSection(
        val expose: BaseExpose?
) : Section {
    override val type = Section.Type.LOCATION
}
