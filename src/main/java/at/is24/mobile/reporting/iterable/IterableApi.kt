/*
 * Declares an internal interface that has no members of its own.
 */
package at.is24.mobile.reporting.iterable

internal interface IterableApi
