/*
 * Shows LastSeenListItem rows in a RecyclerView and picks a standard card or a smart-premium card
 * from each expose's listing type. getItemViewType maps a row to a view type, and
 * onCreateViewHolder builds the matching holder and connects it to the base adapter's shared
 * gallery pool and preloader. onBindViewHolder then passes the expose, its state and its gallery
 * position to that holder. The base adapter computes list updates with the companion's diff
 * callback.
 */
package at.is24.mobile.lastseen.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.ListingType
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder
import at.is24.mobile.expose.ui.viewholder.ExposeCardSmartPremiumViewHolder
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewHolder
import at.is24.mobile.exposelist.BaseExposeListAdapter
import at.is24.mobile.lastseen.ui.LastSeenListItem
import at.is24.mobile.lastseen.ui.LastSeenListItem.Expose
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase

class LastSeenAdapter(
    val imageLoader: ImageLoader,
    val actionListener: ExposeCardInteractionListener,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val userFeatureWallUseCase: UserFeatureWallUseCase,
    val exposeCardViewFactory: ExposeCardViewFactory
) : BaseExposeListAdapter<LastSeenListItem>(
    imageLoader = imageLoader,
    userFeatureAllowanceChecker = userFeatureAllowanceChecker,
    diffItemCallback = diffCallback
) {

    private companion object {
        private const val ITEM_EXPOSE: Int = 0
        private const val ITEM_EXPOSE_SMART_PREMIUM: Int = 1

        /**
         * Two rows are the same item when both are Expose with equal expose ids. Their contents
         * match only when the attributes and exposeState are both equal, so a changed state gives
         * a change event for that row, not a removal and an insert.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<LastSeenListItem>() {

            override fun areItemsTheSame(oldItem: LastSeenListItem, newItem: LastSeenListItem): Boolean {
                return oldItem is Expose && newItem is Expose && oldItem.expose.id == newItem.expose.id
            }

            override fun areContentsTheSame(oldItem: LastSeenListItem, newItem: LastSeenListItem): Boolean {
                return oldItem is Expose &&
                    newItem is Expose &&
                    oldItem.expose.attributes == newItem.expose.attributes &&
                    oldItem.exposeState == newItem.exposeState
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val exposeCell = getItem(position) as Expose
        // opt gets ListingType.DEFAULT as its fallback, so only PREMIUM yields
        // ITEM_EXPOSE_SMART_PREMIUM. DEFAULT and every other listing type yield ITEM_EXPOSE.
        return when (exposeCell.expose.opt(ExposeCriteria.LISTING_TYPE, ListingType.DEFAULT)) {
            ListingType.PREMIUM -> ITEM_EXPOSE_SMART_PREMIUM
            else -> ITEM_EXPOSE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val essentialHolder = holder as BaseListViewHolder
        val item = getItem(position)
        // Binding branches on the holder's class, not on the view type. A holder of neither class
        // stays unbound, and both branches pass the gallery position the base adapter holds for
        // this expose.
        when (essentialHolder) {
            is ExposeCardSmartPremiumViewHolder -> {
                item as Expose
                val expose = item.expose
                essentialHolder.bindViewHolder(expose, item.exposeState, getCurrentGalleryPosition(expose))
            }
            is ExposeCardViewHolder -> {
                item as Expose
                val expose = item.expose
                essentialHolder.bindViewHolder(expose, item.exposeState, getCurrentGalleryPosition(expose))
            }
        }
    }

    /**
     * The two create methods take exposeCardViewFactory at different argument positions. A view
     * type other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_EXPOSE -> ExposeCardViewHolder.create(
                parent,
                actionListener,
                userFeatureAllowanceChecker,
                userFeatureWallUseCase,
                exposeCardViewFactory,
                imageLoader,
                exposeGalleryPositionCallback
            )
            ITEM_EXPOSE_SMART_PREMIUM -> ExposeCardSmartPremiumViewHolder.create(
                parent,
                actionListener,
                exposeCardViewFactory,
                userFeatureAllowanceChecker,
                userFeatureWallUseCase,
                imageLoader,
                exposeGalleryPositionCallback
            )
            else -> throw IllegalArgumentException("unknown view type: $viewType")
        }
            .also { viewHolder ->
                viewHolder.setGalleryPreloadingData(pictureGalleryViewPool, preloader, preloadSizeProvider)
            }
    }
}
