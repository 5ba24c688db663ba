/*
 * Scrolls the activity's list to a fixed position the first time items are inserted into its
 * adapter, then unregisters itself so later insertions leave the scroll alone.
 */
package at.is24.mobile.expose.activity.overviewgallery

import androidx.recyclerview.widget.RecyclerView

class InitialScrollObserver(
    private val activity: OverviewGalleryActivity,
    private val initialScrollPosition: Int,
) :
    RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(
        positionStart: Int,
        itemCount: Int,
    ) {
        activity.binding.recyclerView.layoutManager?.scrollToPosition(initialScrollPosition)
        activity.adapter.unregisterAdapterDataObserver(this)
    }
}
