/*
 * Draws the error entry of the carousel row: a general error message centred above a ghost-style
 * retry button that calls onRetryClick. It takes the lazy item scope explicitly, because the width
 * modifier is only available inside that scope.
 */
package at.is24.mobile.carousel.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaTypography
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType

class LazyRetryContent(private val onRetryClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // fillParentMaxWidth is a LazyItemScope extension, so with(scope) is needed to reach it.
        // It makes the error block as wide as the row's viewport.
        Column(
            modifier = with(scope) { Modifier.fillParentMaxWidth() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.snackbar_msg_general_error),
                style = CosmaTypography.headlineMedium
            )
            // Vertical padding keeps the button apart from the message above and from the row's
            // edge below.
            CosmaButton(
                text = stringResource(id = R.string.expose_carousel_error_button),
                type = CosmaButtonType.GHOST,
                onClick = onRetryClick,
                modifier = Modifier.padding(vertical = CosmaPadding.HALF_GAP)
            )
        }
    }
}
