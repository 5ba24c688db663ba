/*
 * Lazy-list item content that emits only a Spacer whose height is CosmaPadding.DEFAULT_GAP.
 * ComposableSingletonsListingsContent wraps it as lambda_2.
 */
package at.is24.mobile.expose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import at.is24.mobile.android.libcompose.theme.CosmaPadding

internal val ListingsContentItemSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(CosmaPadding.DEFAULT_GAP))
}
