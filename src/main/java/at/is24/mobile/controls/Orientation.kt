/*
 * Picks the axis a Separator runs along; the ordinal matches the XML value.
 */
package at.is24.mobile.controls

enum class Orientation {
  HORIZONTAL,
  VERTICAL,
}
