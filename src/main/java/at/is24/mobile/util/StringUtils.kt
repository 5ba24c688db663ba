package at.is24.mobile.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan

import androidx.core.os.ConfigurationCompat

import at.is24.mobile.common.extensions.trailingHtmlGarbage
import at.is24.mobile.log.Logger
import at.is24.mobile.ui.ImprovedBulletSpan

import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

object StringUtils {

    @JvmField
    val REGEX_NUMBER = "[\\d]+".toRegex()
    private val HEX_CHARS = "0123456789abcdef".toCharArray()
    private val md5Digest by lazy { MessageDigest.getInstance("MD5") }

    /**
     * Optionally strips trailing HTML garbage from the given HTML and formats
     * it for display on the current android version.
     */
    @Suppress("DEPRECATION")
    fun fromHtml(html: String, doTrim: Boolean): Spanned {
        val text = if (doTrim) html.replace(trailingHtmlGarbage, "") else html
        // Legacy mode separates block elements the same way the older single-argument call does,
        // so output matches across versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }
    }

    /**
     * See [fromHtml] for more info. In addition sets an improved bullet span.
     */
    fun fromHtmlWithUnorderedList(html: String, doTrim: Boolean): SpannableStringBuilder {
        val spanned = fromHtml(html, doTrim)
        val sb = SpannableStringBuilder(spanned)
        // Each BulletSpan is swapped for an ImprovedBulletSpan over the same range. Sizes scale
        // with system density: at density 3.0 they become 6 and 24 px.
        sb.getSpans(0, sb.length, BulletSpan::class.java)
            .forEach { span ->
                val start = sb.getSpanStart(span)
                val end = sb.getSpanEnd(span)
                // Removed first so each range carries a single bullet span.
                sb.removeSpan(span)
                sb.setSpan(
                    ImprovedBulletSpan(
                        (2 * Resources.getSystem().displayMetrics.density).toInt(),
                        (8 * Resources.getSystem().displayMetrics.density).toInt()
                    ),
                    start,
                    end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        return sb
    }

    fun getCurrencyFormatterForCurrentLocale(context: Context): CurrencyFormat =
        getCurrencyFormatterForLocale(ConfigurationCompat.getLocales(context.resources.configuration)[0]!!)

    @JvmStatic
    fun getCurrencyFormatterForLocale(locale: Locale): CurrencyFormat =
        CurrencyFormat(locale)

    /**
     * @return a formatter appropriate to format decimals for display, for the default locale.
     *
     * By design it is a formatter tweaked to display values rounded to the 2nd decimal,
     * and with no minimum fraction digits to be shown.
     */
    fun getDecimalFormatterForDefaultLocale(configuration: Configuration): NumberFormat {
        val locale = ConfigurationCompat.getLocales(configuration)[0]!!
        return getDecimalFormatterForLocale(locale)
    }

    /**
     * See [getDecimalFormatterForDefaultLocale] for more info.
     */
    fun getDecimalFormatterForLocale(locale: Locale): NumberFormat {
        val numberFormat = NumberFormat.getInstance(locale)
        // Matches every German-language locale, including regional variants. Example: 1234567.891
        // formats as "1.234.567,89".
        if (locale.language == Locale.GERMAN.language) {
            // Germany wants a dot as a thousands separator
            (numberFormat as? DecimalFormat)?.let { decimalFormat ->
                val decimalFormatSymbols = decimalFormat.decimalFormatSymbols
                decimalFormatSymbols.groupingSeparator = '.'
                decimalFormat.decimalFormatSymbols = decimalFormatSymbols
            }
        }
        // Whole values print without decimals and others round to two places: 3.0 gives "3", 3.456
        // gives "3.46" in English.
        numberFormat.apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }
        return numberFormat
    }

    /**
     * Checks if the given string is `null` or empty
     */
    fun isNullOrEmpty(string: String?): Boolean {
        return string == null || string.isEmpty()
    }

    /**
     * Checks if the given string is not null and only covers numeric values.
     */
    fun isNumeric(string: String?): Boolean {
        // matches() needs the whole string to be ASCII digits: "123" passes, "12a", "-1" and "1.5"
        // fail.
        return string != null && string.isNotEmpty() && string.matches(REGEX_NUMBER)
    }

    /**
     * @return String which is stripped from HTML elements and unwanted frames
     */
    fun stripHtml(stringWithHtml: String): String =
        try {
            // trim() drops the line breaks fromHtml appends after block elements.
            fromHtml(stringWithHtml, doTrim = false).trim().toString()
        } catch (e: Exception) {
            Logger.facade.e(e, "Stripping HTML failed, fallback to simple regex")

            // fall back to the simple but slow regex version in case of an exception
            stringWithHtml
                .replace(Pattern.compile("<.*?>").toRegex(), "")
                .replace(Pattern.compile("&.*?;").toRegex(), "")
        }
}

// The string's HTML markup as styled text, untrimmed.
fun String.fromHtml(): Spanned = StringUtils.fromHtml(this, false)
