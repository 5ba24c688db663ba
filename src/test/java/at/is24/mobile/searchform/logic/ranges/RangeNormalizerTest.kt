/*
 * Checks RangeNormalizer with a maximum of 2,000,000 and 50 steps: bounds snap to step values and
 * are capped at the maximum, and bounds at 0 or at the maximum become open (null).
 */
package at.is24.mobile.searchform.logic.ranges

import at.is24.mobile.common.domain.Range
import org.junit.Assert.assertEquals
import org.junit.Test

class RangeNormalizerTest {
    private val normalizer = RangeNormalizer(2_000_000.0, 50)

    @Test
    fun snapsBoundsToNearestStepAndCapsAtMax() {
        assertEquals(Range(120_000.0, 2_000_000.0), normalizer.normalize(Range(130_000.0, 3_000_000.0)))
        // The expected values fit steps of 2,000,000 / 50 = 40,000: 130,000 rounds down to
        // 120,000, and 140,000, halfway between, rounds up to 160,000.
        assertEquals(Range(160_000.0, null), normalizer.normalize(Range(140_000.0, null)))
    }

    @Test
    fun dropsAbsoluteBounds() {
        assertEquals(Range(null, null), normalizer.nullifyAbsolutes(Range(0.0, 2_000_000.0)))
        assertEquals(Range(40_000.0, 80_000.0), normalizer.nullifyAbsolutes(Range(40_000.0, 80_000.0)))
    }
}
