/*
 * Formats numeric ranges in which an upper bound of 5 or more means open-ended, and treats 0 the
 * same as a missing value. formatRange chooses between the default string, a from-only text and
 * the parent's range text. formatFromTo adds an exact-value case when both ends match, and
 * getUnitResId supplies an empty unit suffix.
 */
package at.is24.mobile.search.logic.format;

import android.content.res.Resources;

import at.is24.android.R;
import at.is24.mobile.common.domain.Range;
import at.is24.mobile.common.format.RangeStringFormatter;

import java.text.NumberFormat;

import kotlin.LazyKt__LazyKt;

public final class IntegerNumberRangeStringFormatter extends RangeStringFormatter {
    /**
     * Threshold for both ends: a to value at or above it is treated as unbounded.
     */
    public final double max = (double) 5;

    @Override
    public final String formatFromTo(Resources resources, Range range, NumberFormat df) {
        LazyKt__LazyKt.checkNotNullParameter(df, "df");
        LazyKt__LazyKt.checkNotNullParameter(range, "range");
        LazyKt__LazyKt.checkNotNullParameter(resources, "resources");
        String str;
        // Example: from 3 and to 3 give the range_exact string with the formatted 3 wrapped in the
        // unit. From 0 and to 0 go to the parent, because 0 counts as null.
        if (!isNull(range.getFrom()) && LazyKt__LazyKt.areEqual(range.getFrom(), range.getTo())) {
            Object[] objArr = new Object[1];
            String format = df.format(range.getFrom());
            LazyKt__LazyKt.checkNotNullExpressionValue(format, "format(...)");
            objArr[0] = wrapInUnit(format, resources);
            str = resources.getString(R.string.range_exact, objArr);
            LazyKt__LazyKt.checkNotNull(str);
        } else {
            str = super.formatFromTo(resources, range, df);
        }
        return str;
    }

    @Override
    public final String formatRange(Resources resources, Range range, NumberFormat df) {
        LazyKt__LazyKt.checkNotNullParameter(df, "df");
        LazyKt__LazyKt.checkNotNullParameter(resources, "resources");
        boolean z;
        if (range == null) {
            return RangeStringFormatter.defaultString(resources);
        }
        Double to = range.getTo();
        double d = 0.0;
        double doubleValue = to != null ? to.doubleValue() : 0.0;
        // Traced cases: from 0 with to 7 gives the default string, and so does from 6 with to 8.
        // From 2 with to 5 gives formatFromOnly. From 2 with to 4, or with a null to (read as 0),
        // goes to the parent.
        if (!isNull(range.getFrom()) || !isNull(range.getTo())) {
            if (isNull(range.getFrom()) && doubleValue >= this.max) {
                return RangeStringFormatter.defaultString(resources);
            }
            Double from = range.getFrom();
            if (from != null) {
                d = from.doubleValue();
            }
            if (d >= this.max && doubleValue >= this.max) {
                return RangeStringFormatter.defaultString(resources);
            }
            if (doubleValue >= this.max) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                return formatFromOnly(resources, range, df);
            }
            return super.formatRange(resources, range, df);
        } else {
            return RangeStringFormatter.defaultString(resources);
        }
    }

    @Override
    public final boolean isNull(Double d) {
        // Because zero counts as missing, a bound of 0 behaves like an unset bound in both
        // formatting methods.
        return d == null || LazyKt__LazyKt.areEqual(0.0, d);
    }

    @Override // at.is24.mobile.common.format.RangeStringFormatter
    public final int getUnitResId() {
        return R.string.suffix_empty;
    }
}
