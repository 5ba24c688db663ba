/*
 * Immutable values for the statistics section: online-since text and three counters.
 */
package at.is24.mobile.expose.section.statistics

data class StatisticsSectionData(
    val onlineSince: String,
    val seen: Int,
    val contacted: Int,
    val liked: Int,
)
