/*
 * Starts the widget collapsed: each call returns a new MutableState<Boolean> that holds false.
 */
package at.is24.mobile.expose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ExpandableTranslatableTextViewWidgetIsExpandedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
