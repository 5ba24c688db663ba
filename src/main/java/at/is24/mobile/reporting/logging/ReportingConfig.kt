@file:JvmName("ReportingConfigKt")

package at.is24.mobile.reporting.logging

import at.is24.mobile.config.SimpleConfig

import com.valmelix.chameleon.LocalConfig

// Reporting logcat output is on by default, with the value true.
@JvmField val REPORTING_LOG_OUTPUT_CONFIG = SimpleConfig("enable_reporting_logcat_output", "Enable Reporting LogCat output", LocalConfig.TYPE, true)

// The default is a Long (5L), so readers must treat it as a number, not a Boolean.
@JvmField val REPORTING_CRASH_LOGS_MIN_LOG_LEVEL = SimpleConfig("android_fail_logs_verbosity_level", "Min LogLevel of logs that are transferred to firebase crashlytics when a silent exception is captured", LocalConfig.TYPE, 5L)
