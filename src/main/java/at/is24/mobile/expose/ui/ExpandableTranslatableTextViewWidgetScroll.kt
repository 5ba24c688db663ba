/*
 * Suspends until the given scroll function finishes, then returns its result.
 */
package at.is24.mobile.expose.ui

suspend fun scrollExpandableTextView(scrollFunction: suspend () -> Unit) = scrollFunction.invoke()
