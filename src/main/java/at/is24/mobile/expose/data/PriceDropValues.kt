/*
 * Holds the old price and reduction percent as optional raw numbers.
 */
package at.is24.mobile.expose.data

data class PriceDropValues(
        val oldPrice: Double?,
        val priceReductionPercent: Int?,
)
