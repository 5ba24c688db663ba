/*
 * Fills the lazy row according to the carousel state. Loaded gives one entry per item, plus an
 * optional more button at the end; Loading gives placeholder entries; Error gives a single retry
 * entry. The fully visible index list is passed on to each item so it can report being viewed.
 */
package at.is24.mobile.carousel.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import at.is24.mobile.carousel.CarouselItem

class LazyRowContent(
    private val state: CarouselWidgetState,
    private val showMoreButton: Boolean,
    private val onItemViewed: (CarouselItem) -> Unit,
    private val onItemClick: (CarouselItem) -> Unit,
    private val testTag: String,
    private val fullyVisibleIndices: State<List<Int>>,
    private val onActionButtonClick: () -> Unit,
    private val onRetryClick: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (state) {
            is CarouselWidgetState.Loaded -> scope.apply {
                // One LazyItemContent instance is shared by all item slots; each slot passes its
                // own scope and index.
                val itemContent = LazyItemContent(onItemViewed, onItemClick, testTag, fullyVisibleIndices, state)
                items(
                    count = state.carouselItems.size,
                    itemContent = { index -> itemContent(this, index) }
                )

                if (showMoreButton) {
                    // Only this entry has a fixed key; the item entries above keep the default
                    // index-based keys.
                    item(key = "moreButton") {
                        MoreButton(onActionButtonClick)
                    }
                }
            }
            is CarouselWidgetState.Loading -> scope.apply {
                // Exactly five loadingItemWidget entries with no keys, whatever the number of
                // items that may load later.
                items(5) { loadingItemWidget() }
            }
            is CarouselWidgetState.Error -> scope.apply {
                val retryContent = LazyRetryContent(onRetryClick)
                // One entry only, whose scope is handed to the retry content so it can size itself
                // to the row.
                item {
                    retryContent(this)
                }
            }
        }
    }
}
