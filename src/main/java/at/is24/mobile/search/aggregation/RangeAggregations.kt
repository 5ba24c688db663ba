/*
 * Holds range-bucketed hit counts and derives from the bucket list the highest count, the last
 * bucket's lower bound and the even step between bounds.
 */
package at.is24.mobile.search.aggregation

data class RangeAggregations(
    val rangeHits: Long,
    val totalHits: Long,
    val items: ArrayList<Entry>
) {

    /**
     * Zero when there are no items.
     */
    val maxCount: Int = items.map { it.count }.maxOrNull() ?: 0

    val lastCountedValue: Float =
        if (items.isEmpty()) 0F
        else items.last().from

    /**
     * Froms 0, 100, 200 give 200 / (3 - 1) = 100; fewer than two items give 0.
     */
    val stepSize: Float =
        if (items.size < 2) 0F
        else lastCountedValue / (items.size - 1)

    data class Entry(
        val from: Float,
        val to: Float?,
        val count: Int
    )
}
