/*
 * Turns a nullable numeric Range into a localized string with a unit, using a number formatter for
 * the first locale of the resources. Subclasses supply only the unit string resource through
 * getUnitResId. format is the entry point: it picks the formatter and hands off to formatRange,
 * which chooses among the open-ended, closed and empty forms. The class also acts as a Firebase
 * ComponentContainer, resolving get and setOf through its providers.
 */
package androidx.transition

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.util.StringUtils
import com.google.firebase.components.ComponentContainer
import com.google.firebase.inject.Provider
import java.text.NumberFormat
import java.util.Locale

public abstract class TransitionPropagation protected constructor(): ComponentContainer {
    open fun getNumberFormatter(locale: Locale): NumberFormat {
        return StringUtils.getDecimalFormatterForLocale(locale)
    }
    open fun formatFromTo(df: NumberFormat, range: Range, `res`: Resources): String {
        val args = arrayOfNulls<Any>(2)
        args[0] = df.format(range.from)
        // Only the upper bound carries the unit, so a range of 50 to 100 shows the unit once,
        // after 100.
        args[1] = wrapInUnit(df.format(range.to), `res`)
        return `res`.getString(R.string.range_from_to_new, *args)
    }
    open fun formatRange(range: Range?, df: NumberFormat, res: Resources): String {
        // The cases work like this: a null range or two null ends gives defaultString; from=null,
        // to=100 uses range_to; from=50, to=null uses formatFromOnly; two set ends use
        // formatFromTo.
        return if (range != null && !(isNull(range.from) && isNull(range.to))) {
            if (isNull(range.from)) {
                res.getString(R.string.range_to, wrapInUnit(df.format(range.to), res))
            } else if (isNull(range.to)) {
                formatFromOnly(df, range, res)
            } else {
                formatFromTo(df, range, res)
            }
        } else {
            defaultString(res)
        }
    }

    open fun isNull(from: Double?): Boolean {
        return from == null
    }

    abstract fun getUnitResId(): Int
    open fun wrapInUnit(value: String, resources: Resources): String {
        return resources.getString(getUnitResId(), value)
    }
    open fun formatFromOnly(df: NumberFormat, range: Range, res: Resources): String {
        return res.getString(R.string.range_from_new, wrapInUnit(df.format(range.from), res))
    }

    open fun format(range: Range?, resources: Resources): String {
        return formatRange(
            range,
            getNumberFormatter(
                ConfigurationCompat.getLocales(resources.configuration).get(0)!!
            ),
            resources
        )
    }

    open fun defaultString(resources: Resources): String {
        return resources.getString(R.string.search_range_all)
    }

    override fun <T> get(c: Class<T>): T? {
        val provider: Provider<T>? = getProvider(c)
        // A missing provider yields null rather than an exception.
        if (provider == null) {
            return null
        }
        return provider.get()
    }

    override fun <T> setOf(c: Class<T>): Set<T> {
        return setOfProvider(c).get()
    }
}
