/*
 * View holder for the end-of-list item, whose button sends EditSearch(true) to the interaction
 * listener.
 */
package at.is24.mobile.resultlist.ui.views.holder

import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.resultlist.ResultListInteraction
import at.is24.mobile.resultlist.ResultListInteractionListener
import at.is24.mobile.resultlist.databinding.ResultlistItemEndBinding

internal class ResultListEndViewHolder(
    binding: ResultlistItemEndBinding,
    val actionListener: ResultListInteractionListener
) : BaseListViewHolder(binding.root) {

    /**
     * The handler is attached once in the constructor, so it stays on the button for every item
     * the recycled holder later shows.
     */
    init {
        binding.button.onDebouncedClick {
            actionListener.invoke(
                ResultListInteraction.EditSearch(true)
            )
        }
    }

    companion object
}
