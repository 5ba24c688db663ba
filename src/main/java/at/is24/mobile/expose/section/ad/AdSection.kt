/*
 * Wraps an advertisement model as an expose section whose type is always AD.
 */
package at.is24.mobile.expose.section.ad

import at.is24.mobile.expose.Section

import de.is24.mobile.advertisement.matryoshka.core.model.Model

data class AdSection(val adModel: Model) : Section {
    override val type: Section.Type = Section.Type.AD
}
