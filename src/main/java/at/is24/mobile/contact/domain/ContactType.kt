/*
 * Maps contact methods to their string values and back.
 */
package at.is24.mobile.contact.domain

/**
 * Represent the different expected contact method.
 */
public enum class ContactType(public val value: String) {
    EMAIL(value = "email"),
    SMS(value = "sms"),
    CALL(value = "call");

    public companion object {
        public fun fromValueOrDefault(value: String?, default: ContactType = EMAIL): ContactType {
            // Matching is exact and case-sensitive, so null or an unknown string such as "Email"
            // returns default, which is EMAIL unless a caller passes another value.
            return entries.firstOrNull { it.value == value } ?: default
        }
    }
}
