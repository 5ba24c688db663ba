/*
 * Enumerates boot steps and defines two sets of them.
 */
package at.is24.mobile.booting

enum class BootingFeature {
    VERSION_INFO_DONE,
    FIREBASE_REMOTE_CONFIG_DONE,
    FIREBASE_BIGDATA_ENABLE_DISABLE,
    FIREBASE_SUBSCRIBED_DONE,
    CONSENT_INITIALIZED,
    ;

    companion object {
        /**
         * The basic set leaves out FIREBASE_BIGDATA_ENABLE_DISABLE and CONSENT_INITIALIZED.
         */
        internal val ALL_BASIC_DONE = setOf(
            VERSION_INFO_DONE,
            FIREBASE_REMOTE_CONFIG_DONE,
            FIREBASE_SUBSCRIBED_DONE
        )
        /**
         * Built from entries, so any constant added later joins this set automatically.
         */
        internal val ALL_DONE = BootingFeature.entries.toSet()
    }
}
