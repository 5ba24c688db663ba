/*
 * Wraps a possibly null expose as a section whose type is always DOCUMENTS.
 */
package at.is24.mobile.expose.section.documents

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class DocumentsSection(val expose: BaseExpose?) : Section {

    override val type: Section.Type
        get() = Section.Type.DOCUMENTS
}
