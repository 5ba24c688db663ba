/*
 * String helpers for null or empty text, trailing HTML and length caps.
 */
package at.is24.mobile.common.extensions

/**
 * Matches the whole trailing run of br tags, empty p pairs and whitespace.
 */
val trailingHtmlGarbage = Regex("(?:(<br ?/?>)|<p>\\s*</ ?p>|\\s)+$")

fun String?.emptyToNull(): String? = when(this?.length) {
    0 -> null
    else -> this
}

/**
 * [defaultValue] when this is null or empty, else this.
 */
inline fun String?.ifEmpty(defaultValue: () -> String): String = if (isNullOrEmpty()) defaultValue() else this

/**
 * Keeps at most this many characters, so 3.limit("abcdef") gives "abc".
 */
fun Int.limit(s: String): String = when {
    s.length > this -> s.substring(0, this.coerceAtMost(s.length))
    else -> s
}
