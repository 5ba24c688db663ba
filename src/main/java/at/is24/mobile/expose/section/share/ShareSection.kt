/*
 * Section data for the share button, holding an optional expose to share.
 */
package at.is24.mobile.expose.section.share

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

internal data class ShareSection(
    val expose: BaseExpose?,
) : Section {
    override val type = Section.Type.SHARE
}
