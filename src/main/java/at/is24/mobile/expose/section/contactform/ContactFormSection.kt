/*
 * Section model holding an optional expose, always typed as CONTACT_FORM.
 */
package at.is24.mobile.expose.section.contactform

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class ContactFormSection(
  val expose: BaseExpose?,
) : Section {
  override val type: Section.Type = Section.Type.CONTACT_FORM
}
