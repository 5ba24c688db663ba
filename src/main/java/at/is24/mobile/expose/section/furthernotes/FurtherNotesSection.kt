/*
 * Section model for the further notes block; the expose may be null.
 */
package at.is24.mobile.expose.section.furthernotes

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class FurtherNotesSection(val expose: BaseExpose?) : Section {
  override val type: Section.Type = Section.Type.FURTHER_NOTES
}
