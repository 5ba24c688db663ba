// Stand-in for the Usercentrics consent SDK (see com/usercentrics/sdk/Usercentrics.kt).
package com.usercentrics.sdk.services.deviceStorage.models

class StorageTCF(@JvmField val tcString: String, @JvmField val vendorsDisclosedMap: Map<Int, Boolean>)
