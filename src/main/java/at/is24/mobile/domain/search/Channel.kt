/*
 * Channels, each with its REST name and a bit mask. The three masks share no set bits, so they can
 * be combined with OR.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class Channel(
    override val restapiName: String,
    val fulfillmentTypeMask: Int,
) : RestApiEnum {
    BROWSER_PUSH("BROWSER_PUSH", 0x0001),
    PUSH("PUSH", 0x0010),
    EMAIL("EMAIL", 0x0100),
    ;

    companion object
}
