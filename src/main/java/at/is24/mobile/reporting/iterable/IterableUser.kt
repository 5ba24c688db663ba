/*
 * Models an Iterable user as either anonymous or authenticated; the authenticated variant also
 * keeps a placeholder email and an anonymous id next to its own email and id.
 */
package at.is24.mobile.reporting.iterable

sealed class IterableUser {
    abstract val email: String
    abstract val userId: String

    data class Authenticated(
        override val email: String,
        override val userId: String,
        val placeholderEmail: String,
        val anonymousUserId: String,
    ) : IterableUser()

    data class Anonymous(
        override val email: String,
        override val userId: String,
    ) : IterableUser()
}
