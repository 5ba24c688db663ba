/*
 * Interface for reading first-start, new-install and upgrade state, and for storing the version.
 */
package at.is24.mobile.activation

interface VersionChecker {
    val isFirstStart: Boolean
    val isNewInstall: Boolean
    val versionName: String?
    fun hasBeenUpgradedSinceLastUpdate(): Boolean
    fun updateVersion()
}
