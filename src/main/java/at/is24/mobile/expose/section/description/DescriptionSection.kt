/*
 * Wraps a possibly null expose as a section whose type is always DESCRIPTION.
 */
package at.is24.mobile.expose.section.description

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class DescriptionSection(val expose: BaseExpose?) : Section {

    override val type: Section.Type
        get() = Section.Type.DESCRIPTION
}
