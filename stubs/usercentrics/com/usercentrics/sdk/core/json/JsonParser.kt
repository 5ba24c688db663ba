// Stand-in for the Usercentrics consent SDK (see com/usercentrics/sdk/Usercentrics.kt).
package com.usercentrics.sdk.core.json

import kotlinx.serialization.json.Json

@JvmField val json: Json = Json { encodeDefaults = true }
