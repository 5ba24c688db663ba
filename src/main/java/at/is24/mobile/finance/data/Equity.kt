/*
 * Equity amount paired with its ratio and a valuation rating.
 */
package at.is24.mobile.finance.data

data class Equity(val capital: Double, val ratio: Double, val valuationRating: EquityValuationRating)
