/*
 * Pairs a possibly null expose with the KEYFACTS section type.
 */
package at.is24.mobile.expose.section.keyfacts

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

internal data class KeyfactsSection(val expose: BaseExpose?) : Section {
    override val type: Section.Type = Section.Type.KEYFACTS
}
