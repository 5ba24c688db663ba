/*
 * Defines empty vertical space to be used as the content of a lazy list item.
 */
package at.is24.mobile.expose.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only the height is set, so the gap is a constant 100 dp.
 */
val ExposeSectionsBottomGap: @Composable LazyItemScope.() -> Unit =
    {
      Spacer(Modifier.height(100.dp))
    }
