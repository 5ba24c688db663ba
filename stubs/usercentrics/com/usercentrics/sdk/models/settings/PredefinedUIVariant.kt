// Stand-in for the Usercentrics consent SDK (see com/usercentrics/sdk/Usercentrics.kt).
package com.usercentrics.sdk.models.settings

enum class PredefinedUIVariant { FIRST_LAYER, SECOND_LAYER }
