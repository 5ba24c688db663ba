/*
 * A suspending function with an empty body, so calling it does nothing.
 */
package at.is24.mobile.expose.ui

suspend fun expandableTextViewNoOp() {}
