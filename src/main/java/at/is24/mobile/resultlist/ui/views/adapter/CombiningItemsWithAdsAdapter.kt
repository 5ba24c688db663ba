/*
 * Merges a result-item adapter and an ad adapter into one RecyclerView list. The MergeStrategy
 * decides which merged positions hold ads and maps each merged position back to an index in the
 * child adapter that owns it. Ad view types are shifted up by Int.MAX_VALUE / 2 so that both
 * adapters' types fit in one range without clashing. isAdViewType uses that threshold to route
 * creation, binding and recycling to the right child adapter.
 */
package at.is24.mobile.resultlist.ui.views.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder

/**
 * indices for ad positions are defined as:
 * [0,1,2,3, ...]
 *
 * indices for items are defined as (incl. ad position):
 * [0,1,2,3,4, ...]
 *
 * indices for merge positions are defined as:
 * [0, ad, 1, 2, ad, 3, 4, ad ...]
 */
class CombiningItemsWithAdsAdapter(
    @JvmField val itemsAdapter: ResultListAdapter,
    @JvmField val adAdapter: Adapter<BaseListViewHolder>,
    @JvmField val strategy: MergeStrategy,
) : Adapter<ViewHolder>(), DifferentItemSpanSizeAdapter {

    init {
        // Any item change shifts the ad slots after it, so no range can be forwarded with its own
        // positions and the whole merged list is reported changed instead.
        itemsAdapter.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int) {
                notifyDataSetChanged()
            }
        })
    }

    /**
     * The merged size comes from the item count alone, and with no items the list stays empty even
     * where the strategy would still count an ad slot.
     */
    override fun getItemCount() = itemsAdapter.itemCount.let {
        if (it == 0) 0 else strategy.computeMergePosition(it)
    }

    /**
     * Ads take one span, while items fill the whole row only when their own view type is in
     * ResultListAdapter.fullWithItemsViewTypes.
     */
    override fun getItemSpanSize(position: Int, spanCount: Int) =
        if (isAdViewType(getItemViewType(position))) 1
        else itemsAdapter.getItemViewType(strategy.computeItemPosition(position)).let {
            if (it in ResultListAdapter.fullWithItemsViewTypes) spanCount else 1
        }

    /**
     * Ad types come back as the child type plus Int.MAX_VALUE / 2, and item types come back
     * unchanged; both must lie in 0 until Int.MAX_VALUE / 2, or require throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = if (strategy.isAd(position))
        adAdapter.getItemViewType(strategy.computeAdPosition(position)).checkAndOffset()
    else
        itemsAdapter.getItemViewType(strategy.computeItemPosition(position)).checkable()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast throws unless the holder is a BaseListViewHolder.
        val llh = holder as BaseListViewHolder
        if (isAdViewType(getItemViewType(position))) {
            adAdapter.onBindViewHolder(llh, strategy.computeAdPosition(position))
        } else {
            itemsAdapter.onBindViewHolder(llh, strategy.computeItemPosition(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = if (isAdViewType(viewType)) {
        // Removes the offset that getItemViewType added, so the ad adapter gets its own view type
        // back.
        adAdapter.onCreateViewHolder(parent, viewType - (Int.MAX_VALUE / 2))
    } else {
        itemsAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        val llh = holder as BaseListViewHolder
        // Only item holders are passed on; recycled ad holders are not forwarded to the ad
        // adapter.
        if (!isAdViewType(llh.itemViewType)) {
            itemsAdapter.onViewRecycled(llh)
        }
    }

    private fun Int.checkAndOffset(): Int {
        require(this in 0 until Int.MAX_VALUE / 2) { "child view type is invalid: negative or larger than: ${Int.MAX_VALUE / 2}" }
        return if (this >= 0) this + Int.MAX_VALUE / 2 else this
    }

    private fun Int.checkable(): Int {
        require(this in 0 until Int.MAX_VALUE / 2) { "child view type is invalid: negative or larger than: ${Int.MAX_VALUE / 2}" }
        return this
    }

    interface MergeStrategy {
        fun computeAdPosition(position: Int): Int
        fun computeItemPosition(position: Int): Int
        fun computeMergePosition(position: Int): Int
        fun isAd(position: Int): Boolean
    }

    companion object {
        fun isAdViewType(viewType: Int): Boolean = viewType >= (Int.MAX_VALUE / 2)
    }
}
