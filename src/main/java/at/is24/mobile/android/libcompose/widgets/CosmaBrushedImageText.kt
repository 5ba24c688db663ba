/*
 * Places a row of content on the teal brand-brush image, which is stretched to the row's bounds.
 * The flag lowers the brush and the vertical padding for a compact look.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.is24.android.R

/** Puts [content] on the teal brand brush; [smallSized] uses a lower brush. */
@Composable
fun CosmaBrushedImageText(
    modifier: Modifier = Modifier,
    smallSized: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // Children using matchParentSize do not size the Box, so its size comes from the Row, and both
    // are centred.
    Box(modifier, contentAlignment = Alignment.Center) {
        // FillBounds stretches the image to the box without keeping its aspect ratio. The missing
        // description keeps it out of accessibility.
        Image(
            painter = painterResource(R.drawable.brand_brush_teal_new),
            contentDescription = null,
            modifier = Modifier.matchParentSize().height(if (smallSized) 32.dp else 55.dp),
            contentScale = ContentScale.FillBounds,
        )
        // Vertical padding is 2 dp when small and 8 dp otherwise; horizontal padding is always 8
        // dp.
        Row(modifier = Modifier.padding(horizontal = 8.dp, vertical = if (smallSized) 2.dp else 8.dp), verticalAlignment = Alignment.CenterVertically, content = content)
    }
}
