/*
 * Bundles the FCM token with the is24DeviceId and an optional is24DeviceIdJwt.
 */
package at.is24.mobile.push.registration

data class TokenHolder(
    val fcmToken: String,
    val is24DeviceId: String,
    val is24DeviceIdJwt: String?,
)
