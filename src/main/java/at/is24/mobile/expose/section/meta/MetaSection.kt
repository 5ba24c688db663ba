/*
 * Wraps a nullable expose as a section whose type is META_INFO.
 */
package at.is24.mobile.expose.section.meta

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class MetaSection(val expose: BaseExpose?) : Section {
    override val type get() = Section.Type.META_INFO
}
