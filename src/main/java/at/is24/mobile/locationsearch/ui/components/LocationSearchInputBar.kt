/*
 * A close icon composable that is 24dp in size and tinted with the theme's onBackground color.
 */
package at.is24.mobile.locationsearch.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.cosmaColors

/**
 * Accessibility services read the contentDescription out as the literal text "closeIcon".
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "closeIcon",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.cosmaColors.material.onBackground
    )
}
