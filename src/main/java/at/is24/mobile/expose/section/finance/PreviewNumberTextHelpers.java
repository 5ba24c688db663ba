/*
 * Minimal NumberTextHelpers with no locale handling: prices get a euro prefix and text is parsed
 * as a plain Java double.
 */
package at.is24.mobile.expose.section.finance;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class PreviewNumberTextHelpers implements NumberTextHelpers {

    @Override
    public final Regex getDecimalNumberInputCharsContraints() {
        return new Regex("");
    }

    @Override
    public final String formatPriceWithCurrency(double number) {
        // Uses Double.toString on the number, so 1500 becomes "€ 1500.0".
        return "€ " + number;
    }

    @Override
    public final double parseString(String string, boolean removeSuffix) {
        Intrinsics.checkNotNullParameter(string, "string");
        // Text such as "1,5" makes Double.parseDouble throw NumberFormatException.
        return Double.parseDouble(string);
    }

}
