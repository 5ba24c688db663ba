package at.is24.mobile.carousel.compose

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * Returns the indices of items lying completely inside the viewport; a clipped first or last item
 * is left out.
 */
class FullyVisibleIndicesLambda(private val lazyListState: LazyListState) : (() -> List<Int>) {
    override fun invoke(): List<Int> {
        val layoutInfo = lazyListState.layoutInfo
        // The early return keeps last() from throwing on an empty list.
        return layoutInfo.visibleItemsInfo.ifEmpty { return emptyList() }
            .toMutableList().apply {
                // Drop the last item if it is cut off at the end of the viewport
                val last = last()
                if (last.offset + last.size > layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset) {
                    removeAt(lastIndex)
                }
                // Drop the first item if it is cut off at the start of the viewport
                val first = firstOrNull()
                // firstOrNull because dropping the last item can empty the list, e.g. one item
                // wider than the viewport.
                if (first != null && first.offset < layoutInfo.viewportStartOffset) {
                    removeAt(0)
                }
            }.map { listItemInfo: LazyListItemInfo ->
                listItemInfo.index
            }
    }
}
