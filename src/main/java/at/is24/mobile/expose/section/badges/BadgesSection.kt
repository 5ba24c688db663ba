/*
 * Wraps a nullable expose as the section model tagged with the BADGES type.
 */
package at.is24.mobile.expose.section.badges

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class BadgesSection(val expose: BaseExpose?) : Section {
    override val type: Section.Type = Section.Type.BADGES
}
