/*
 * Pairs each supported app language with its locale and display string resource, and finds a
 * language from a three-letter ISO language code.
 */
package at.is24.mobile.language

import androidx.annotation.StringRes
import at.is24.android.R
import java.util.Locale

enum class LanguageType(val locale: Locale, @StringRes val resId: Int) {
    GERMAN(Locale.GERMAN, R.string.language_german), ENGLISH(Locale.ENGLISH, R.string.language_english);

    val restapiName: String
        get() = name

    val iso3Code: String
        get() = locale.isO3Language

    companion object {
        /**
         * A null or unknown code gives null.
         */
        fun getByIso3Code(iso3Code: String?): LanguageType? = entries.firstOrNull { type ->
            type.iso3Code == iso3Code
        }
    }
}
