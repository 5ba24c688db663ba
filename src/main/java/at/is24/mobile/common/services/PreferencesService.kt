package at.is24.mobile.common.services

/**
 * Stored push and fulfillment values, with the members that its callers read and write.
 */
interface PreferencesService {
  val pushToken: String?

  val hashedDeviceIdTrustToken: String?

  var lastSearchFulfillmentId: String?

  fun is24DeviceId(): String?

  fun is24DeviceIdJwt(): String?

  fun saveHashedDeviceIdTrustToken(hashedDeviceIdTrustToken: String)
}
