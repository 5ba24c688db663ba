/*
 * Section model carrying the possibly absent expose for the virtual tours block.
 */
package at.is24.mobile.expose.section.tours

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

public data class ToursSection(
    public val expose: BaseExpose?,
) : Section {
    override val type: Section.Type = Section.Type.VIRTUAL_TOURS
}
