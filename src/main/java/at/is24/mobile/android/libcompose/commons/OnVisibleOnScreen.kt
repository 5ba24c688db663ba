/*
 * Tracks whether a composable overlaps the screen vertically and reports each change to a
 * callback. The size callback stores the measured height that the position callback reads, and the
 * effect keyed on the visibility flag calls the callback only when that flag flips.
 */
package at.is24.mobile.android.libcompose.commons

import android.util.DisplayMetrics
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow

/**
 * A Modifier that reports through [onVisibleOnScreen] whether the element lies within the
 * vertical bounds of the screen.
 */
public fun Modifier.onVisibleOnScreenChanges(
    onVisibleOnScreen: (Boolean) -> Unit,
    estimatedViewHeightPx: Int,
    metrics: DisplayMetrics,
): Modifier = composed {
    val sectionVisible = remember { mutableStateOf(false) }
    // Starts from the estimate so that a position check arriving before the first measured size
    // still has a height to use.
    val viewHeightPx = remember { mutableIntStateOf(estimatedViewHeightPx) }

    LaunchedEffect(sectionVisible.value) {
        onVisibleOnScreen(sectionVisible.value)
    }

    onSizeChanged { size ->
        viewHeightPx.intValue = size.height
    }
        .onGloballyPositioned { coordinates ->
            val verticalOffset = coordinates.positionInWindow().y

            // Example: with a height of 300, an offset of -250 gives 50 > 0, so visible; an offset
            // of -300 gives 0, so hidden.
            sectionVisible.value =
                (verticalOffset + viewHeightPx.intValue) > 0 && verticalOffset < metrics.heightPixels
        }
}
