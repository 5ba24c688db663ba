/*
 * Wraps a nullable expose as a section whose type is NOTES.
 */
package at.is24.mobile.expose.section.notes

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class NotesSection(val expose: BaseExpose?) : Section {
    override val type get() = Section.Type.NOTES
}
