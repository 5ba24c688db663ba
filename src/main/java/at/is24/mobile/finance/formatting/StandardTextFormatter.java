package at.is24.mobile.finance.formatting;

import java.text.NumberFormat;

/**
 * Formatter holding a standard number format.
 */

public final class StandardTextFormatter {
    /**
     * The number format used for amount formatting.
     */
    public final NumberFormat format;

    /**
     * @param format The number format used for amount formatting.
     */
    public StandardTextFormatter(NumberFormat format) {
        // Stored as given. NumberFormat is not thread-safe, so concurrent use needs care.
        this.format = format;
    }
}
