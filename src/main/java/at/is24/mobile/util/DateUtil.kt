package at.is24.mobile.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ISO 8601 dates as the API sends them: date-times with or without milliseconds and offset, or
 * plain dates.
 */
object DateUtil {
    private val PATTERNS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd",
    )

    /**
     * The first pattern that reads the whole text wins; null when none does.
     */
    @JvmStatic
    fun parse(date: String): Date? = PATTERNS.firstNotNullOfOrNull { pattern ->
        val position = java.text.ParsePosition(0)
        SimpleDateFormat(pattern, Locale.US).parse(date, position)?.takeIf { position.index == date.length }
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun convertIsoDateTimeStringToLongTimestamp(date: String): Long =
        (parse(date) ?: throw ParseException("not an ISO date: $date", 0)).time

    /**
     * For example 2024-03-01T10:15:00Z.
     */
    @JvmStatic
    fun formatDateAsIsoDateTimeStringWithUtc(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
}
