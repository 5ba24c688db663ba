package at.is24.mobile.common.extensions

val trailingHtmlGarbage = Regex("(?:(<br ?/?>)|<p>\\s*</ ?p>|\\s)+$")

fun String?.emptyToNull(): String? = when(this?.length) {
    0 -> null
    else -> this
}

/**
 * Cuts s to at most this many characters.
 */
fun Int.limit(s: String): String = when {
    s.length > this -> s.substring(0, this.coerceAtMost(s.length))
    else -> s
}
