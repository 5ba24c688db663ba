/*
 * Calls a load-more callback when scrolling nears the end of a RecyclerView list. Each onScrolled
 * reads the total count and the last visible position from the layout manager. Once the count
 * grows past the recorded total, the loading flag clears. When the position plus a threshold
 * passes the count, the callback fires and the flag blocks further calls until the count grows
 * again.
 */
package at.is24.mobile.ui.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Helper class for enabling endless scrolling
 */
class EndlessRecyclerViewScrollListener(private val mLayoutManager: RecyclerView.LayoutManager,
                                        private val onLoadMoreListener: () -> Unit)
  : RecyclerView.OnScrollListener() {

  private var previousTotalItemCount = 0
  /**
   * Starting true makes the first scroll only record the current count as previousTotalItemCount.
   */
  private var loading = true
  /**
   * Scales with columns, so a grid with spanCount 3 keeps 12 items in reserve.
   */
  private val visibleThreshold: Int = when (mLayoutManager) {
    is GridLayoutManager -> 4 * mLayoutManager.spanCount
    is StaggeredGridLayoutManager -> 4 * mLayoutManager.spanCount
    else -> 4
  }

  override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
    val totalItemCount = mLayoutManager.itemCount

    val lastVisibleItemPosition: Int = when (mLayoutManager) {
      is LinearLayoutManager -> mLayoutManager.findLastVisibleItemPosition()
      is GridLayoutManager   -> mLayoutManager.findLastVisibleItemPosition()
      is StaggeredGridLayoutManager ->
        mLayoutManager.findLastVisibleItemPositions(null).reduceOrNull { maxValue, currentValue ->
          maxOf(maxValue, currentValue)
        } ?: 0
      else -> 0
    }

    if (loading && totalItemCount > previousTotalItemCount) {
      loading = false
      previousTotalItemCount = totalItemCount
    }

    // With 20 items and threshold 4, position 16 gives 20, not over 20, so nothing happens;
    // position 17 gives 21 and fires.
    if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
      onLoadMoreListener.invoke()
      loading = true
    }
  }
}
