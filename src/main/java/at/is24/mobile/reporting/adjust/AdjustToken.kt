/*
 * Gives each named constant a fixed six-character code string, which differs from the constant's
 * own name.
 */
package at.is24.mobile.reporting.adjust

/**
 * Read value, not name or ordinal, to get the code.
 */
enum class AdjustToken(val value: String) {
    ADD_TO_SHORTLIST("ezixis"),
    CONTACT_MAIL_BUY("2chohq"),
    CONTACT_MAIL_RENT("1jiwas"),
    CONTACT_PHONE_BUY("8y5f4c"),
    CONTACT_PHONE_RENT("76j0ss"),
    EXPOSE("lio53e"),
    LEAD_FINANCE("1kp5r1"),
    LOGIN("iq58nt"),
    MARKLERSUCHE("k4a07v"),
    PLUS_CLICKOUT("ubi1en"),
    PPA_CLICKOUT("j1nzqi"),
    RESULT_LIST("o7s293"),
    SAVE_SEARCH("xwa00d"),
    UMZUGSANFRAGE("r5pm8k")
}
