/*
 * Section model carrying the possibly absent expose for the statistics block.
 */
package at.is24.mobile.expose.section.statistics

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

public data class StatisticsSection(
    public val expose: BaseExpose?,
) : Section {
    override val type: Section.Type = Section.Type.STATISTICS
}
