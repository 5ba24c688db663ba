// Stand-in for the Usercentrics consent SDK (see com/usercentrics/sdk/Usercentrics.kt): the SDK's
// holder of its storage, CCPA and JSON services.
package com.usercentrics.sdk.core.application

import com.usercentrics.sdk.core.json.json
import com.usercentrics.sdk.services.ccpa.Ccpa
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage
import com.usercentrics.sdk.services.deviceStorage.UsercentricsDeviceStorage

class MainApplication(settingsId: String) {
    val storage = UsercentricsDeviceStorage(settingsId)

    @JvmField val storageInstance: Lazy<DeviceStorage> = lazyOf(storage)
    @JvmField val ccpaInstance: Lazy<Ccpa> = lazy { Ccpa() }

    fun getJsonParserInstance() = json
}
