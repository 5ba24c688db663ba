/*
 * Singleton RangeStringFormatter whose numbers go through the locale's currency formatter from
 * StringUtils and whose unit suffix is the rooms string resource.
 */
package at.is24.mobile.common.format;

import at.is24.android.R;
import at.is24.mobile.util.StringUtils;

import java.text.NumberFormat;
import java.util.Locale;

public final class RoomRangeStringFormatter extends RangeStringFormatter {
  public static final RoomRangeStringFormatter INSTANCE = new RoomRangeStringFormatter();

  @Override
  public final NumberFormat getNumberFormatter(Locale locale) {
    return StringUtils.getCurrencyFormatterForLocale(locale);
  }

  @Override
  public final int getUnitResId() {
    return R.string.suffix_rooms;
  }
}
