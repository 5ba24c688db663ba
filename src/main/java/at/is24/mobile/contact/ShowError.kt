/*
 * Forwards the exception unchanged to the given callback; the function does not suspend itself.
 */
package at.is24.mobile.contact

public suspend fun showError(showError: (Throwable) -> Unit, exception: Throwable) {
  showError(exception)
}
