/*
 * Extracts numeric audience ids from a visitor profile and joins them; null or unmatched audiences
 * yield an empty string.
 */
package at.is24.mobile.reporting.tealium

import com.tealium.visitorservice.VisitorProfile

object TealiumVisitorProfileConverter {
    /**
     * Greedy match captures the digits after the last underscore, e.g. "a_1_22" gives "22"; keys
     * not ending in digits are dropped.
     */
    private val TEALIUM_CDP_AUDIENCE_IDENTIFIER_REGEX = Regex(""".*_(\d+)$""")
    fun convert(profile: VisitorProfile, separator: String): String {
        return profile.audiences.orEmpty().keys
            .map { key -> TEALIUM_CDP_AUDIENCE_IDENTIFIER_REGEX.find(key)?.groupValues?.get(1).orEmpty() }
            .filter { it.isNotEmpty() }
            .joinToString(separator)
    }
}
