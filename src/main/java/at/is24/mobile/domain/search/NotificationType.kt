/*
 * Notification kinds, each paired with its lowercase REST API name.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class NotificationType(override val restapiName: String) : RestApiEnum {
    FULFILLMENT("fulfillment"),
    LATESTSEARCH("latestsearch");

}
