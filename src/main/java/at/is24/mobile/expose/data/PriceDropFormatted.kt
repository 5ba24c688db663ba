/*
 * Holds the old price and reduction percent as optional display strings.
 */
package at.is24.mobile.expose.data

data class PriceDropFormatted(
        val oldPrice: String?,
        val priceReductionPercent: String?,
)
