/*
 * Singleton RangeStringFormatter whose numbers go through the locale's currency formatter from
 * StringUtils and whose unit suffix is the euro-per-square-metre string resource.
 */
package at.is24.mobile.common.format;

import at.is24.android.R;
import at.is24.mobile.util.StringUtils;

import java.text.NumberFormat;
import java.util.Locale;

public final class PricePerSqmRangeStringFormatter extends RangeStringFormatter {
	public static final PricePerSqmRangeStringFormatter INSTANCE = new PricePerSqmRangeStringFormatter();

	@Override
	public final NumberFormat getNumberFormatter(Locale locale) {
		return StringUtils.getCurrencyFormatterForLocale(locale);
	}

	@Override
	public final int getUnitResId() {
		return R.string.suffix_euro_per_sqm;
	}
}
