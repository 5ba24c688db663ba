/*
 * View holder for the empty-list item; its callback is public so EmptyListRetryClickHandler can
 * send Retry through it.
 */
package at.is24.mobile.resultlist.ui.views.holder

import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder
import at.is24.mobile.resultlist.ResultListInteractionListener
import at.is24.mobile.resultlist.databinding.ResultlistItemEmptylistBinding

internal class EmptyListStateViewHolder(
    val binding: ResultlistItemEmptylistBinding,
    val callback: ResultListInteractionListener
) : BaseListViewHolder(binding.root) {
    companion object
}
