/*
 * Declares string lookup, plural lookup and number formatting behind one interface, and also hands
 * out the Resources object itself.
 */
package at.is24.mobile.common.resources

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Loads strings and formats numbers for the app's current locale.
 */
interface StringResourceLoader {
    fun getString(@StringRes resourceId: Int, vararg formatArgs: Any): String

    /**
     * Unlike getString, the format arguments come as an array, and the quantity that picks the
     * plural form is passed on its own.
     */
    fun getQuantityString(@PluralsRes resourceId: Int, formatArgs: Array<Any?>, quantity: Int): String

    fun formatCurrency(currencyValue: Double): String

    fun formatCurrencyWithSign(currencyValue: Double): String

    fun formatDecimal(value: Double): String

    /**
     * Gives direct access to Resources for lookups the methods above don't cover.
     */
    val resources: Resources
}
