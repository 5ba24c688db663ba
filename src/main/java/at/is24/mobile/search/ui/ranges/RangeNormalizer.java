/*
 * Snaps range bounds to a grid of equal steps between 0 and max, and turns bounds that sit at
 * either end of that scale into null. The step is max divided by the step count, 50 by default.
 * With max 1000, each step is 20.
 */
package at.is24.mobile.search.ui.ranges;

import at.is24.mobile.common.domain.Range;

import kotlin.LazyKt__LazyKt;

public final class RangeNormalizer {
    public final double max;
    public final double modulo;
    public final double moduloHalf;

    public RangeNormalizer(double d, int i) {
        this.max = d;
        this.modulo = d / i;
        this.moduloHalf = this.modulo / 2.0d;
    }

    // Rounds both bounds to the nearest step; "from" is clamped to [0, max], "to" only to max.
    public final Range normalize(Range range) {
        LazyKt__LazyKt.checkNotNullParameter(range, "range");
        Number from = range.getFrom();
        Double d = null;
        Double mod;
        if (from != null) {
            double value = from.doubleValue();
            // Rounds half up: with step 20 and half 10, value 130 gives 6 plus 1 (remainder 10),
            // so 140; 129 gives 120. For -30 the cast truncates to -1 and the remainder -10 adds
            // nothing, so -20, then clamped to 0.
            double d4 = ((int) (value / this.modulo) + (value % this.modulo >= this.moduloHalf ? 1 : 0)) * this.modulo;
            if (d4 < 0.0d) {
                d4 = 0.0d;
            }
            mod = d4 > this.max ? this.max : d4;
        } else {
            mod = null;
        }
        Number to = range.getTo();
        if (to != null) {
            double value = to.doubleValue();
            // A negative to such as -30 keeps its rounded value -20, since this branch has no
            // lower clamp.
            double d4 = ((int) (value / this.modulo) + (value % this.modulo >= this.moduloHalf ? 1 : 0)) * this.modulo;
            d = d4 > this.max ? this.max : d4;
        }
        return new Range(mod, d);
    }

    /**
     * A from of 0 or less and a to exactly equal to max become null, so a range spanning the whole
     * scale comes out open on both sides.
     */
    public final Range nullifyAbsolutes(Range range) {
        LazyKt__LazyKt.checkNotNullParameter(range, "range");
        Double from = range.getFrom();
        Double d = null;
        Double d2 = from;
        if (from != null) {
            // NaN also fails the greater-than test and becomes null.
            if (!(((Number) from).doubleValue() > 0.0d)) {
                d2 = null;
            }
        }
        Double to = range.getTo();
        if (to != null) {
            // Only an exact match with max is dropped; 999.9 against max 1000 is kept.
            if (!LazyKt__LazyKt.areEqual(this.max, to)) {
                d = to;
            }
        }
        return new Range(d2, d);
    }

    /**
     * Float max widened to double, with the default of 50 steps.
     */
    public RangeNormalizer(float f) {
        this(f, 50);
    }
}
