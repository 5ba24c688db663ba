package at.is24.mobile.android.libcompose.visualtransformation;

import at.is24.mobile.util.CurrencyFormat;
import at.is24.mobile.util.StringUtils;

import java.util.Locale;

import kotlin.LazyKt__LazyKt;

import okio.Options$Companion;

/**
 * Currency formatting for text fields.
 */
public final class FormattedCurrencyVisualTransformation extends Options$Companion {
    public final CurrencyFormat formatter;

    public FormattedCurrencyVisualTransformation(Locale locale) {
        super();
        LazyKt__LazyKt.checkNotNullParameter(locale, "locale");
        // The formatter is resolved once, from the constructor's locale. A locale change needs a
        // new instance.
        formatter = StringUtils.getCurrencyFormatterForLocale(locale);
    }
}
