/*
 * Renders an image gallery that scrolls sideways and snaps into place inside a BoxWithConstraints
 * scope, with an optional sliding indicator drawn along the bottom edge. One LazyListState is
 * shared by the LazyRow, its snap fling behavior, the scroll side effect that hands index changes
 * to text, and the indicator, so they all follow the same scroll position. An empty list shows
 * GalleryErrorImage in place of the row.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import at.is24.mobile.android.libcompose.imagegallery.CosmaImageGalleryItemContent
import at.is24.mobile.android.libcompose.imagegallery.GalleryErrorImage
import at.is24.mobile.android.libcompose.imagegallery.ImageGallerySlidingIndicator
import at.is24.mobile.android.libcompose.imagegallery.UpdateIndexOnScrollingSideEffect
import com.skydoves.landscapist.ImageOptions

@OptIn(ExperimentalFoundationApi::class)
internal class CosmaButtonGalleryContent(
    private val maxTextLines: Int,
    private val list: List<Any>,
    private val text: (Int) -> Unit,
    private val alternativeText: Dp?,
    private val contentDescription: ImageOptions,
    private val icon: (Int) -> Unit,
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // maxTextLines holds the index of the image shown first
        val listState = rememberLazyListState(initialFirstVisibleItemIndex = maxTextLines)
        val screenWidth = scope.fromBoxConstraints()
        if (list.isNotEmpty()) {
            // Snapping at SnapPosition.Start ends each fling with an item aligned to the row's
            // start edge, so firstVisibleItemIndex matches the image on screen.
            LazyRow(
                state = listState,
                flingBehavior = rememberSnapFlingBehavior(lazyListState = listState, snapPosition = SnapPosition.Start),
                content = CosmaImageGalleryItemContent(list, contentDescription, screenWidth, icon)
            )
        } else {
            GalleryErrorImage()
        }

        // This runs after both branches, even when list is empty, so text stays tied to the same
        // listState that drives the row and the indicator.
        listState.UpdateIndexOnScrollingSideEffect(text)

        // draw the slidingIndicator if an indicator height is given and the gallery contains more than one image
        if (alternativeText != null && list.size > 1) {
            // derivedStateOf makes readers recompose only when firstVisibleItemIndex changes, not
            // on every change of the scroll offset, and remember keeps the derived state across
            // recompositions.
            val visibleItemsIndex by remember { derivedStateOf { listState.firstVisibleItemIndex } }
            val modifier =
                with(scope) {
                    Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .height(alternativeText)
                }

            ImageGallerySlidingIndicator(
                imageCount = list.size,
                selectedItem = visibleItemsIndex,
                lazyListState = listState,
                modifier = modifier
            )
        }
    }
}
