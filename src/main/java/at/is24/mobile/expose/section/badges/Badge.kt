/*
 * Holds a badge's label text and a flag marking it as highlighted.
 */
package at.is24.mobile.expose.section.badges

data class Badge(val label: String, val highlight: Boolean)
