package at.is24.mobile.resultlist.ui.views.holder

import android.view.View

import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder

/**
 * view holder for last loading item while fetching more items
 */
internal class LoadingMoreFooterViewHolder(view: View) : BaseListViewHolder(view) {
    /**
     * Has no members; anything on it must come from extension functions.
     */
    companion object
}
