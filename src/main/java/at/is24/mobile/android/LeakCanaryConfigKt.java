package at.is24.mobile.android;

import at.is24.mobile.config.SimpleConfig;

import com.valmelix.chameleon.LocalConfig;

public abstract class LeakCanaryConfigKt {
    /**
     * Local boolean switch for enabling Leak Canary, off by default.
     */
    public static final SimpleConfig LEAK_CANARY_CONFIG = new SimpleConfig("enable_leak_canary", "Enable Leak Canary", LocalConfig.TYPE, Boolean.FALSE);
}
