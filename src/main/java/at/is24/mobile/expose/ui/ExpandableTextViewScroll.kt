/*
 * Suspends until the given scroll function has run, then returns.
 */
package at.is24.mobile.expose.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.expandableTextViewScroll(scrollFunction: suspend () -> Unit) {
  scrollFunction.invoke()
}
