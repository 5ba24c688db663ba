/*
 * Double helpers for null defaults, rounding and ungrouped US number text.
 */
package at.is24.mobile.common.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

fun Double?.orZero(): Double = this ?: 0.0

fun Double?.round(): Double? = this?.let { Math.rint(it) }
/**
 * Goes through the decimal string, so HALF_UP rounds 2.5 to 3.0 and -2.5 to -3.0, whereas round's
 * rint gives 2.0 for 2.5.
 */
fun Double.roundHalfUp(): Double = BigDecimal(toString()).setScale(0, RoundingMode.HALF_UP).toDouble()

fun Double?.toStringWithOptionalDecimalPlaces(): String = when {
    // A null value yields a non-breaking space.
    this != null -> numberFormatOptionalDecimal.format(this)
    else -> "\u00A0"
}

val numberFormatOptionalDecimal: NumberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
    minimumFractionDigits = 0
    isGroupingUsed = false
}
