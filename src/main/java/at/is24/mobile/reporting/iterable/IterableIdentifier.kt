/*
 * A sealed pair of cases that identify a user by email or by user id.
 */
package at.is24.mobile.reporting.iterable

internal sealed class IterableIdentifier {
    data class Email(val identifier: String) : IterableIdentifier()

    data class UserId(val identifier: String) : IterableIdentifier()
}
