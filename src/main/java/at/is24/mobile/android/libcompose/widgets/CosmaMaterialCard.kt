/*
 * Wraps the Material clickable Card, passing each argument through unchanged, so callers get the
 * shared defaults of a 2 dp elevation, the theme's medium shape and no border.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Cosma styled clickable Card.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun CosmaMaterialCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    elevation: Dp = 2.dp,
    shape: Shape = MaterialTheme.shapes.medium,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    // The onClick overload of Card is experimental, which is why the function opts in to
    // ExperimentalMaterialApi.
    Card(
        onClick = onClick,
        modifier = modifier,
        elevation = elevation,
        shape = shape,
        border = border,
        content = content,
    )
}
