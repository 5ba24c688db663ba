/*
 * Wraps the Material 3 TopAppBar in Cosma styling: a title from a string resource in H5 bold, a
 * white bar, and charcoal for the title, navigation icon and action icons. The back arrow appears
 * only when a handler is given. Actions are placed unchanged in the bar's trailing row.
 */
package at.is24.mobile.android.libcompose.scaffold

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts

/** Top bar with a title, a back arrow when [onBackPressed] is given, and trailing [actions]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CosmaTopBar(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    onBackPressed: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The ExperimentalMaterial3Api opt-in is needed because TopAppBar carries that marker.
    TopAppBar(
        title = { Text(text = stringResource(title), style = CosmaFonts.H5_BOLD) },
        modifier = modifier,
        navigationIcon = {
            if (onBackPressed != null) {
                // With onBackPressed null the slot stays empty, so no arrow and no touch target
                // are drawn.
                IconButton(onClick = onBackPressed) {
                    // The auto-mirrored arrow flips in right-to-left layouts. With a null
                    // description the button has no spoken label.
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = CosmaColors.White,
            titleContentColor = CosmaColors.Charcoal,
            navigationIconContentColor = CosmaColors.Charcoal,
            actionIconContentColor = CosmaColors.Charcoal,
        ),
    )
}
