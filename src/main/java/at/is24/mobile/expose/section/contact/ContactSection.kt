/*
 * Carries an optional expose and reports the CONTACT section type.
 */
package at.is24.mobile.expose.section.contact

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

internal data class ContactSection(val expose: BaseExpose?) : Section {
    override val type: Section.Type = Section.Type.CONTACT
}
