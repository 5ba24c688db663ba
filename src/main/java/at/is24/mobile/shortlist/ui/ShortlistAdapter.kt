/*
 * Shows shortlisted listings in a RecyclerView, using two card layouts: one for premium listings
 * and one for all others. getItemViewType picks a view type from the listing type, and
 * onCreateViewHolder turns that type into the matching holder. onBindViewHolder then fills the
 * card from a ShortListItem. The item's nullable checked flag switches the card between browsing
 * and delete-selection mode. The companion diff callback tells the base adapter when an item has
 * moved or changed.
 */
package at.is24.mobile.shortlist.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ShortListItem
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.domain.expose.type.ListingType
import at.is24.mobile.domain.expose.type.ShortListTagType
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory
import at.is24.mobile.exposelist.BaseExposeListAdapter
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase
import at.is24.mobile.shortlist.ShortlistInteraction

/**
 * The diffCallback passed to the superclass comes from the companion object, which is ready before
 * any instance is built.
 */
class ShortlistAdapter(
    val imageLoader: ImageLoader,
    val actionListener: ExposeCardInteractionListener,
    val exposeCardViewFactory: ExposeCardViewFactory,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val userFeatureWallUseCase: UserFeatureWallUseCase,
) : BaseExposeListAdapter<ShortListItem>(
    imageLoader = imageLoader,
    userFeatureAllowanceChecker = userFeatureAllowanceChecker,
    diffCallback = diffCallback
) {
    /**
     * View types 1 (premium) and 0 (everything else) must match the check in onCreateViewHolder. A
     * listing with no listing type falls back to DEFAULT, so it gets type 0.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).expose.opt(ExposeCriteria.LISTING_TYPE, ListingType.DEFAULT)) {
        ListingType.PREMIUM -> 1
        else -> 0
    }

    /**
     * The cast holds because onCreateViewHolder only creates ShortlistExposeViewHolder instances
     * or its subclass.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ShortlistExposeViewHolder
        // The third component is a nullable Boolean. null means the list is not in edit mode, and
        // true or false is the current selection of this row.
        val (expose: ShortlistExpose, exposeState, isChecked) = getItem(position)
        val currentGalleryPosition = getCurrentGalleryPosition(expose)
        // The click listener below gets this flag, so in edit mode a tap on the card toggles the
        // checkbox instead of opening the listing.
        val isInEditMode = isChecked != null

        holder.bindBaseViewHolder(expose, exposeState, currentGalleryPosition, holder.ShortlistExposeClickListener(isInEditMode))
        // Inactive listings and rows in edit mode must not show contact actions, so both contact
        // buttons are hidden.
        if (expose.state != ExposePublishingState.ACTIVE || isInEditMode) {
            holder.exposeCardBaseView.exposecardContactButton.gone()
            holder.exposeCardBaseView.exposecardContactedButton.gone()
        }
        // A price-reduced tag colours the price with colorPrimaryVariant. Every other listing gets
        // colorOnBackground, which resets a recycled card.
        holder.exposeCardBaseView.exposecardPrice.setTextColor(
            getAttributeColor(
                holder.itemView.context,
                if (expose.tags.contains(ShortListTagType.PRICE_REDUCED)) {
                    R.attr.colorPrimaryVariant
                } else {
                    R.attr.colorOnBackground
                }
            )
        )

        // Both branches set the stamp and the nested scrolling, so a recycled holder does not keep
        // the previous row's state.
        if (expose.state == ExposePublishingState.ACTIVE) {
            holder.favoriteInactiveStamp.gone()
            holder.exposeCardBaseView.galleryView.isNestedScrollingEnabled = true
        } else {
            holder.favoriteInactiveStamp.visible()
            holder.exposeCardBaseView.galleryView.isNestedScrollingEnabled = false
            // An inactive card offers a button that asks the listener to show similar properties
            // for this listing.
            holder.listItemExposeInactiveButton.onDebouncedClick { holder.interactionListener(ShortlistInteraction.OpenSimilarProperties(expose)) }
        }

        // checkbox logic
        holder.checkboxDelete.setVisibleOrGone(isInEditMode)
        // Only an explicit true checks the box, so null (not in edit mode) shows it unchecked.
        holder.checkboxDelete.isChecked = (isChecked == true)
        // The event carries the toggled value: false sends true and true sends false. The card's
        // own click also arrives here through performClick.
        holder.checkboxDelete.onDebouncedClick { holder.interactionListener(ShortlistInteraction.CheckedExposeForDeletion(expose, isChecked == false)) }
        // The base holder does nothing here, while the premium holder fills in the realtor
        // details.
        holder.bindData(expose)
    }

    /**
     * viewType 1 comes from getItemViewType for premium listings and selects the premium layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val smartPremium = viewType == 1
        return ShortlistExposeViewHolder.new(
            smartPremium = smartPremium,
            actionListener = actionListener,
            exposeCardViewFactory = exposeCardViewFactory,
            userFeatureAllowanceChecker = userFeatureAllowanceChecker,
            userFeatureWallUseCase = userFeatureWallUseCase,
            imageLoader = imageLoader,
            stringResourceLoader = StringResourceLoader.fromContext(parent.context),
            exposeGalleryPositionCallback = exposeGalleryPositionCallback,
            parent = parent
        ).also { it.setGalleryPreloadingData(pictureGalleryViewPool, preloader, preloadSizeProvider) }
    }

    companion object {
        /**
         * Items are matched by listing id. A match is redrawn only when the attributes, publishing
         * state or checked flag differ.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ShortListItem>() {
            override fun areItemsTheSame(oldItem: ShortListItem, newItem: ShortListItem): Boolean = oldItem.expose.id == newItem.expose.id

            override fun areContentsTheSame(oldItem: ShortListItem, newItem: ShortListItem): Boolean =
                oldItem.expose.attributes == newItem.expose.attributes &&
                    oldItem.exposeState == newItem.exposeState &&
                    oldItem.checked == newItem.checked
        }
    }
}
