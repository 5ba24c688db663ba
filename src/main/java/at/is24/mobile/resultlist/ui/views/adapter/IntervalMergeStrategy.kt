/*
 * Places one ad after every intervalSize items, with the first ad at merged position offset, and
 * converts between merged, item and ad indices.
 */
package at.is24.mobile.resultlist.ui.views.adapter

class IntervalMergeStrategy(
    @JvmField val intervalSize: Int,
    @JvmField val offset: Int,
) : CombiningItemsWithAdsAdapter.MergeStrategy {

    init {
        require(intervalSize > 0) { "interval size must be > 0, but was $intervalSize" }
        require(offset >= 0) { "offset must be non-negative, but was $offset" }
    }

    @JvmField val intervalPlusOneAdSize = intervalSize + 1

    override fun computeAdPosition(position: Int): Int = isAd(position).let {
        if (it) (position - offset) / intervalPlusOneAdSize
        else throw IllegalArgumentException("not an ad position: $position")
    }

    override fun computeItemPosition(position: Int): Int = (!isAd(position)).let {
        // Subtracts the ads before position: with intervalSize 2 and offset 1, merged 5 follows
        // (5-1)/3+1 = 2 ads, so it is item 3.
        if (it) position - if (position < offset) 0 else ((position - offset) / intervalPlusOneAdSize + 1)
        else throw IllegalArgumentException("not an item position: $position")
    }

    /**
     * Turns an item count into a merged count: 5 items with intervalSize 2 and offset 1 give
     * 4/2+5+1 = 8, ending on an ad.
     */
    override fun computeMergePosition(position: Int): Int =
        if (position >= offset) (position - offset) / intervalSize + position + 1 else position

    override fun isAd(position: Int): Boolean = position >= offset && (position - offset) % intervalPlusOneAdSize == 0
}
