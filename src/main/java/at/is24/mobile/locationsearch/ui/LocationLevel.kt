/*
 * Three location levels; declaration order fixes their ordinal values.
 */
package at.is24.mobile.locationsearch.ui

public enum class LocationLevel {
    Level1,
    Level2,
    Level3,
}
