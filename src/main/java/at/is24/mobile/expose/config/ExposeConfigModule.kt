/*
 * Declares an empty internal class with no members.
 */
package at.is24.mobile.expose.config

internal class ExposeConfigModule
