/*
 * Renders one loaded carousel item and reports it as viewed each time it becomes fully visible.
 * Visibility is derived from the shared fully visible index list, and the item is looked up by
 * index in the Loaded state.
 */
package at.is24.mobile.carousel.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import at.is24.mobile.carousel.CarouselItem

class LazyItemContent(
    private val onItemViewed: (CarouselItem) -> Unit,
    private val onItemClick: (CarouselItem) -> Unit,
    private val testTag: String,
    private val fullyVisibleIndices: State<List<Int>>,
    private val state: CarouselWidgetState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // derivedStateOf reruns on every change to the index list, but readers are only
        // invalidated when the Boolean flips, so scrolling that keeps the item fully visible does
        // not restart the effect below.
        val isVisible by remember(index) { derivedStateOf(IsVisibleDerivation(index, fullyVisibleIndices)) }
        // The cast only holds because LazyRowContent builds this class in its Loaded branch alone;
        // any other state would throw here.
        val carouselItem = remember(state, index) { (state as CarouselWidgetState.Loaded).carouselItems[index] }
        // Keyed on the callback and item, so a new onItemViewed or item rebuilds the effect and relaunches it.
        val itemViewedEffect = remember(onItemViewed, carouselItem) { ItemViewedEffect(onItemViewed, carouselItem) }
        // Re-launched whenever the item's full visibility changes
        LaunchedEffect(isVisible, itemViewedEffect) {
            // Becoming visible fires onItemViewed once; becoming hidden relaunches a body that
            // does nothing, so scrolling the item back into full view reports it again.
            if (isVisible) itemViewedEffect.invoke(this)
        }
        // For example, testTag "carousel" and index 2 give "carousel:item2".
        val testTagNoIndex = "$testTag:item$index"
        CarouselItemWidget(carouselItem, onItemClick, testTagNoIndex)
    }
}
