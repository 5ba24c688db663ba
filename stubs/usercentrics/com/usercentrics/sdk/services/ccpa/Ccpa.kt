// Stand-in for the Usercentrics consent SDK (see com/usercentrics/sdk/Usercentrics.kt): CCPA is never
// enabled in the stand-in, so its privacy string says "not applicable".
package com.usercentrics.sdk.services.ccpa

class Ccpa {
    @JvmField val ccpaInstance = CcpaApi()

    class CcpaApi {
        fun getPrivacyDataAsString(): String = "1---"
    }
}
