/*
 * Holds what an empty-list screen shows: an image, a title, and optional description and actions.
 */
package at.is24.mobile.expose.composables

import androidx.compose.ui.graphics.painter.Painter

data class EmptyListViewConfig(
    val image: Painter,
    val title: String,
    val mainAction: NamedAction? = null,
    val description: String? = null,
    val secondaryAction: NamedAction? = null,
    val imageContentDescription: String = "",
)
