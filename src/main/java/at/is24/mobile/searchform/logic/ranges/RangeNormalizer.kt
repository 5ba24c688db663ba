package at.is24.mobile.searchform.logic.ranges

import at.is24.mobile.common.domain.Range

class RangeNormalizer(
    maxRange: Double,
    maxBuckets: Int,
) {
    val max = maxRange

    /**
     * Width of one slider step. For example, max 2_000_000 with 50 steps gives 40_000, and half of
     * that is 20_000.
     */
    val modulo = max / maxBuckets
    val moduloHalf = modulo / 2.0

    constructor(max: Float) : this(max.toDouble(), 50)
    constructor(maxRange: Float, maxBuckets: Int) : this(maxRange.toDouble(), maxBuckets)

    /** Snaps values to the nearest step, such that it fits into the slider API */
    fun normalize(range: Range): Range {
        fun Double.compute(isFrom: Boolean): Double {
            val mod = this % modulo
            var value = this / modulo
            value = value.toInt().toDouble()
            // Rounds half up to the nearest step. For example, 130_000 becomes 120_000 and 140_000
            // becomes 160_000 when the step is 40_000.
            if (mod >= moduloHalf) {
                value += 1.0
            }
            var result = value * modulo
            // Only the lower bound is clamped at 0. Both bounds are capped at max.
            if (isFrom && result < 0.0) {
                result = 0.0
            }
            if (result > max) {
                result = max
            }
            return result
        }

        val from = range.from?.compute(true)
        val to = range.to?.compute(false)
        return Range(from, to)
    }

    /** Turns a non-positive lower bound and an upper bound equal to [max] into null (convenience for building nicer labels) */
    fun nullifyAbsolutes(range: Range): Range {
        val from = range.from?.takeIf { it > 0.0 }
        val to = range.to.takeIf { it != max }
        return Range(from, to)
    }
}
