/*
 * Notification frequencies, each paired with the name the REST API uses.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class NotificationInterval(override val restapiName: String) : RestApiEnum {
    NEVER("never"),
    INSTANTLY("instantly"),
    ONCE_PER_DAY("oncePerDay"),

}
