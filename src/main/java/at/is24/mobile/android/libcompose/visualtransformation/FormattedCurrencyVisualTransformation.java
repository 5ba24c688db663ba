package at.is24.mobile.android.libcompose.visualtransformation;

import at.is24.mobile.util.CurrencyFormat;
import at.is24.mobile.util.StringUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Currency formatting for text fields.
 */
public final class FormattedCurrencyVisualTransformation extends IntegerVisualTransformation {
    public final CurrencyFormat formatter;

    public FormattedCurrencyVisualTransformation(Locale locale) {
        super();
        Intrinsics.checkNotNullParameter(locale, "locale");
        // The formatter is resolved once, from the constructor's locale. A locale change needs a
        // new instance.
        formatter = StringUtils.getCurrencyFormatterForLocale(locale);
    }

    /**
     * A typed whole amount gets the currency's grouping, such as 250000 shown as 250,000; other
     * input gives null and shows unformatted.
     */
    @Override
    public String transform(String s) {
        Long amount = StringsKt.toLongOrNull(s);
        return amount == null ? null : formatter.format(amount.longValue());
    }
}
