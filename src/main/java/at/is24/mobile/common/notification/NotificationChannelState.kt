/*
 * Pairs a channel with whether it was enabled when read.
 */
package at.is24.mobile.common.notification

data class NotificationChannelState(
    val channel: Channel,
    val isActive: Boolean,
)
