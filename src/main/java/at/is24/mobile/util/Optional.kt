/*
 * Holds one value of T, which may be null when T is nullable.
 */
package at.is24.mobile.util

data class Optional<T>(val value: T)
