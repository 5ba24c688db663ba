/*
 * Declares two locally stored settings for tracking verification as shared static constants. Both
 * are built once when the class initializes.
 */
package at.is24.mobile.reporting;

import at.is24.mobile.config.SimpleConfig;

import com.valmelix.chameleon.LocalConfig;

public abstract class ReportingConfigs {
    public static final SimpleConfig TRACKING_MIRROR;
    public static final SimpleConfig TRACKING_VERIFICATION_ID;

    static {
        LocalConfig localConfig = LocalConfig.TYPE;
        // Defaults to Boolean.FALSE, so mirroring stays off until the setting is changed. Its
        // description says a restart is needed before a change applies.
        TRACKING_MIRROR =
                new SimpleConfig<>(
                        "tracking_verification_mirror",
                        "Mirror tracking events to web console. (Restart required)",
                        localConfig,
                        Boolean.FALSE);
        TRACKING_VERIFICATION_ID =
                new SimpleConfig<>(
                        "tracking_verification_session_id",
                        "Override the tracking verification session id (empty to auto-generate)",
                        localConfig,
                        "");
    }
}
