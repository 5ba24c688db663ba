// Stand-in for the Usercentrics consent SDK (see com/usercentrics/sdk/Usercentrics.kt): the stored
// consent state. The stand-in knows no services, so it stores no consents.
package com.usercentrics.sdk.services.deviceStorage

import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import java.util.Locale
import java.util.UUID

interface DeviceStorage

class UsercentricsDeviceStorage(val settingsId: String) : DeviceStorage {
    val controllerId: String = UUID.randomUUID().toString()
    val consents: List<UsercentricsServiceConsent> = emptyList()

    @JvmField val settings = StorageSettings(Locale.getDefault().language)
    @JvmField val tcfData = StorageTCF("", emptyMap())

    fun getUserSessionDataConsents(): ArrayList<UsercentricsServiceConsent> = ArrayList(consents)
    fun getCcpaTimestampInMillis(): Long? = null

    class StorageSettings(@JvmField val language: String)
}
