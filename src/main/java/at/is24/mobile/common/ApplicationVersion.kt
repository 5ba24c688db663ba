/*
 * Contract that reports a dev-mode flag, a full name and a short name.
 */
package at.is24.mobile.common

interface ApplicationVersion {
    fun isDevMode(): Boolean
    fun fullName(): String
    fun name(): String
}
