/*
 * Section entry for the similar-listings carousel, carrying the listing it is based on.
 */
package at.is24.mobile.expose.section.similar

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class SimilarSearchSection(
    val expose: BaseExpose?,

) : Section {
    override val type = Section.Type.SIMILAR
}
