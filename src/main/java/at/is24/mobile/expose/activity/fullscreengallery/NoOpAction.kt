/*
 * Shared callback object whose invocation does nothing and returns Unit.
 */
package at.is24.mobile.expose.activity.fullscreengallery

object NoOpAction : () -> Unit {
  override fun invoke() = Unit
}
