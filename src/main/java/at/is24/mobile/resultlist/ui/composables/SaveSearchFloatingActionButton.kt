package at.is24.mobile.resultlist.ui.composables

import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable

/**
 * The floating button that saves the current search.
 */
@Composable
fun SaveSearchButton(onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, content = ComposableSingletonsSaveSearchFloatingActionButtonKt.saveSearchIcon)
}
