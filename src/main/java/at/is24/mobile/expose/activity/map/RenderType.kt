/*
 * Two-valued choice between a lite and a full map rendering mode.
 */
package at.is24.mobile.expose.activity.map

enum class RenderType {
  LITE,

  FULL
}
