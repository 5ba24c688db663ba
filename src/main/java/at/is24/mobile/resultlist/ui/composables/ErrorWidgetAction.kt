/*
 * Declares a private no-op lambda that only this file can call.
 */
package at.is24.mobile.resultlist.ui.composables

private val ErrorWidgetAction: () -> Unit = {}
