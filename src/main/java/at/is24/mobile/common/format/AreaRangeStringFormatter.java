/*
 * Supplies the unit suffix and number format that RangeStringFormatter uses for range strings,
 * selected by classId; four shared instances cover area, euro per sqm, euro and rooms, with ids 0
 * to 3.
 */
package at.is24.mobile.common.format;

import at.is24.mobile.common.R;
import at.is24.mobile.util.StringUtils;

import java.text.NumberFormat;
import java.util.Locale;

public final class AreaRangeStringFormatter extends RangeStringFormatter {
    public static final AreaRangeStringFormatter INSTANCE = new AreaRangeStringFormatter(0);
    public static final AreaRangeStringFormatter INSTANCE_EURO_PER_SQM = new AreaRangeStringFormatter(1);
    public static final AreaRangeStringFormatter INSTANCE_EURO = new AreaRangeStringFormatter(2);
    public static final AreaRangeStringFormatter INSTANCE_ROOMS = new AreaRangeStringFormatter(3);
    /**
     * Values 0 to 3 come from the INSTANCE fields, but the public constructor accepts any int, and
     * the two switches below each send out-of-range values to their default branch.
     */
    public final int classId;

    public AreaRangeStringFormatter(int i) {
        this.classId = i;
    }

    @Override // at.is24.mobile.common.format.RangeStringFormatter
    public final int getUnitResId() {
        switch (this.classId) {
            case 0:
                return R.string.suffix_area;
            case 1:
                return R.string.suffix_euro_per_sqm;
            case 2:
                return R.string.suffix_euro;
            // Reached by classId 3 and by any value outside 0 to 2, so an unexpected id gets the
            // rooms suffix.
            default:
                return R.string.suffix_rooms;
        }
    }

    @Override // at.is24.mobile.common.format.RangeStringFormatter
    public NumberFormat getNumberFormatter(Locale locale) {
        switch (this.classId) {
            case 1:
                // Each call asks StringUtils for a formatter for the given locale rather than
                // keeping one on the instance.
                return StringUtils.getCurrencyFormatterForLocale(locale);
            case 2:
                return StringUtils.getCurrencyFormatterForLocale(locale);
            case 3:
                return StringUtils.getCurrencyFormatterForLocale(locale);
            // Reached by classId 0 (INSTANCE) and by any value outside 1 to 3.
            default:
                return super.getNumberFormatter(locale);
        }
    }
}
