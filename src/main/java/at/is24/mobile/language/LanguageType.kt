package at.is24.mobile.language

import java.util.Locale

enum class LanguageType(val locale: Locale) {
    GERMAN(Locale.GERMAN), ENGLISH(Locale.ENGLISH);

    val restapiName: String
        get() = name

    val iso3Code: String
        get() = locale.isO3Language

    companion object {
        /**
         * Returns null when no entry matches, including when the code is null.
         */
        fun getByIso3Code(iso3Code: String?): LanguageType? = entries.firstOrNull { type ->
            type.iso3Code == iso3Code
        }
    }
}
