/*
 * Declares one config entry, which Java reads as a static field of LeakCanaryConfigKt.
 */
@file:JvmName("LeakCanaryConfigKt")

package at.is24.mobile.android

import at.is24.mobile.config.SimpleConfig

import com.valmelix.chameleon.LocalConfig

@JvmField val LEAK_CANARY_CONFIG = SimpleConfig("enable_leak_canary", "Enable Leak Canary", LocalConfig.TYPE, false)
