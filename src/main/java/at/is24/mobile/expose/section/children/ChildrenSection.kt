/*
 * Wraps a nullable expose as the section model tagged with the CHILDREN type.
 */
package at.is24.mobile.expose.section.children

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class ChildrenSection(val expose: BaseExpose?) : Section {
    override val type: Section.Type = Section.Type.CHILDREN
}
