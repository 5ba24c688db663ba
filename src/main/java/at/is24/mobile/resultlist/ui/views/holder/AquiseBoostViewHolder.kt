/*
 * List view holder for the aquise boost item that exposes its binding, interaction listener and
 * image loader as public properties, so click code such as AquiseBoostClickHandler can reach
 * actionListener.
 */
package at.is24.mobile.resultlist.ui.views.holder

import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder
import at.is24.mobile.resultlist.ResultListInteractionListener
import at.is24.mobile.resultlist.databinding.ResultlistItemAquiseboostBinding

internal class AquiseBoostViewHolder(
    val containerView: ResultlistItemAquiseboostBinding,
    val actionListener: ResultListInteractionListener,
    val imageLoader: ImageLoader
) : BaseListViewHolder(containerView.root) {
    /**
     * The profile and logo option sets match except for the seventh argument, which is true here
     * and false for the logo.
     */
    val imageLoaderOptionsProfile = ImageLoaderOptions(0, 0, true, null, null, false, true, null)

    val imageLoaderOptionsLogo = ImageLoaderOptions(0, 0, true, null, null, false, false, null)

    companion object
}
