/*
 * Normalizes names for Firebase Analytics: applies 40.limit, lowercases, replaces each non-word
 * character with an underscore, then strips ga_, firebase_ and google_ once each in that order, so
 * Ga-Firebase_x ends as x.
 */
package at.is24.mobile.reporting.firebase

import at.is24.mobile.common.extensions.limit
import java.util.Locale
import java.util.regex.Pattern

object FirebaseAnalyticsConverter {

    @JvmStatic
    fun convertName(name: String): String = 40.limit(name)
        .lowercase(Locale.ENGLISH)
        .let { NOT_ALLOWED_CHARACTERS_PATTERN.matcher(it).replaceAll("_") }
        .removePrefix("ga_")
        .removePrefix("firebase_")
        .removePrefix("google_")

    private val NOT_ALLOWED_CHARACTERS_PATTERN = Pattern.compile("[^\\w]")
}
