package at.is24.mobile.reporting.logging;

import at.is24.mobile.config.SimpleConfig;

import com.valmelix.chameleon.LocalConfig;

public abstract class ReportingConfigKt {

    public static final SimpleConfig REPORTING_CRASH_LOGS_MIN_LOG_LEVEL;

    public static final SimpleConfig REPORTING_LOG_OUTPUT_CONFIG;

    static {
        // Both entries share the LocalConfig type.
        LocalConfig local = LocalConfig.TYPE;
        // Reporting logcat output is on by default, with the value Boolean.TRUE.
        REPORTING_LOG_OUTPUT_CONFIG = new SimpleConfig("enable_reporting_logcat_output", "Enable Reporting LogCat output", local, Boolean.TRUE);
        // The default is a Long (5L), so readers must treat it as a number, not a Boolean.
        REPORTING_CRASH_LOGS_MIN_LOG_LEVEL = new SimpleConfig("android_fail_logs_verbosity_level", "Min LogLevel of logs that are transferred to firebase crashlytics when a silent exception is captured", local, 5L);
    }
}
