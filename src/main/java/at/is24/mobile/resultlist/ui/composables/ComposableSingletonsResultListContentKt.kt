/*
 * Holds reusable composable lambdas for the result list: an item showing the no-results widget, an
 * item adding a vertical gap of the default padding, and a house spinner.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaHouseSpinner

// Composable lambdas used by the result list content
object ComposableSingletonsResultListContentKt {
    val noResultsItem: @Composable LazyItemScope.() -> Unit = {
        ResultListNoResultsWidget()
    }

    val gapSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(CosmaPadding.DEFAULT_GAP))
    }

    /**
     * Its receiver is AnimatedVisibilityScope, so it serves as AnimatedVisibility content rather
     * than as a lazy list item.
     */
    val loadingSpinner: @Composable AnimatedVisibilityScope.() -> Unit = {
        CosmaHouseSpinner()
    }
}
