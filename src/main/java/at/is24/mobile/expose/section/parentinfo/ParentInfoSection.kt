/*
 * Section model holding a possibly null expose, whose type is always PARENT.
 */
package at.is24.mobile.expose.section.parentinfo

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class ParentInfoSection(val expose: BaseExpose?) : Section {
  override val type: Section.Type = Section.Type.PARENT
}
