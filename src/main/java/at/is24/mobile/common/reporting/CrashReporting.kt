/*
 * Contract for attaching string key-value pairs to crash reports, singly or in bulk.
 */
package at.is24.mobile.common.reporting

interface CrashReporting {

    fun track(parameters: Map<String, String>)

    fun track(key: String, value: String)
}
