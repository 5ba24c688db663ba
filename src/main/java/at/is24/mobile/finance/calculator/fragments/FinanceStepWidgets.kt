package at.is24.mobile.finance.calculator.fragments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Top bar action icon of the calculator steps that keeps the inputs for later.
 */
@Composable
fun SaveIcon() {
    Icon(imageVector = Icons.Filled.Favorite, contentDescription = null)
}

@Composable
fun saveForLaterIcon() = SaveIcon()

/**
 * Shown while the calculator loads the stored inputs.
 */
@Composable
fun LoadingPlaceholderView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
