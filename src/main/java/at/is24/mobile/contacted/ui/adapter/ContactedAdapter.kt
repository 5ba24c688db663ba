/*
 * Adapts contacted list items into RecyclerView cards and picks a standard or a smart-premium card
 * from each listing's type. getItemViewType maps PREMIUM to view type 1 and every other type to 0.
 * onCreateViewHolder turns that number back into a layout and a holder class, so the two mappings
 * must stay in step. onBindViewHolder then passes each item's listing, listing state, contacted
 * state and remembered gallery position to the holder. The diff callback matches items by listing
 * id and rebinds when attributes, listing state or contacted state differ.
 */
package at.is24.mobile.contacted.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.contacted.ui.ContactedListItem
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.ListingType
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.ui.viewholder.BaseListViewHolder
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory
import at.is24.mobile.exposelist.BaseExposeListAdapter
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase

/**
 * imageLoader and userFeatureAllowanceChecker go both to the superclass constructor and to every
 * holder created below; the remaining collaborators go only to the holders.
 */
class ContactedAdapter(
  private val imageLoader: ImageLoader,
  private val actionListener: ExposeCardInteractionListener,
  private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
  private val userFeatureWallUseCase: UserFeatureWallUseCase,
  private val exposeCardViewFactory: ExposeCardViewFactory
) : BaseExposeListAdapter<ContactedListItem>(imageLoader, userFeatureAllowanceChecker, diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // DEFAULT is the fallback given to opt, so a listing whose type is anything but PREMIUM,
        // including DEFAULT, gets view type 0.
        return when (getItem(position).expose.opt(ExposeCriteria.LISTING_TYPE, ListingType.DEFAULT)) {
            ListingType.PREMIUM -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches make the same call, and because bindViewHolder is open the smart-premium
        // override runs by dynamic dispatch either way. A holder of another BaseListViewHolder
        // type matches neither branch and is left unbound.
        when (val listItem = holder as BaseListViewHolder) {
            is ContactedViewHolder.ContactedViewHolderSmartPremium -> {
                val item = getItem(position)
                listItem.bindViewHolder(
                  expose = item.expose,
                  exposeState = item.exposeState,
                  contactedState = item.contactedState,
                  galleryPosition = getCurrentGalleryPosition(item.expose)
                )
            }
            is ContactedViewHolder -> {
                val item = getItem(position)
                listItem.bindViewHolder(
                  expose = item.expose,
                  exposeState = item.exposeState,
                  contactedState = item.contactedState,
                  galleryPosition = getCurrentGalleryPosition(item.expose)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is the inverse of getItemViewType: 0 gives the standard card and 1 the
        // smart-premium card. Any other value throws instead of inflating a layout that may not
        // fit the item.
        val isSmartPremium = when (viewType) {
            0 -> false
            1 -> true
            else -> throw IllegalArgumentException("unknown view type: $viewType")
        }

        // Each new holder gets its own string loader, built from the parent's context.
        val stringLoader = StringResourceLoader.fromContext(parent.context)
        val viewHolder: ContactedViewHolder
        if (isSmartPremium) {
            val exposeCardView = exposeCardViewFactory.inflateLayout(
              context = parent.context,
              parent = parent,
              layoutId = R.layout.contacted_expose_card_smartpremium
            )
            // The smart-premium layout must hold a TextView with id contactedBadge, which is
            // looked up here and given to the holder for the contacted date.
            viewHolder = ContactedViewHolder.ContactedViewHolderSmartPremium(
              view = exposeCardView,
              listener = actionListener,
              imageLoader = imageLoader,
              stringResourceLoader = stringLoader,
              userFeatureAllowanceChecker = userFeatureAllowanceChecker,
              userFeatureWallUseCase = userFeatureWallUseCase,
              exposeGalleryPositionCallback = exposeGalleryPositionCallback,
              contactedBadge = exposeCardView.view.findViewById(R.id.contactedBadge)
            )
        } else {
            val exposeCardView = exposeCardViewFactory.inflateLayout(
              context = parent.context,
              parent = parent,
              layoutId = R.layout.contacted_expose_card
            )
            // The standard layout needs the same contactedBadge view as the smart-premium one.
            viewHolder = ContactedViewHolder(
              view = exposeCardView,
              listener = actionListener,
              userFeatureAllowanceChecker = userFeatureAllowanceChecker,
              userFeatureWallUseCase = userFeatureWallUseCase,
              imageLoader = imageLoader,
              stringResourceLoader = stringLoader,
              exposeGalleryPositionCallback = exposeGalleryPositionCallback,
              contactedBadge = exposeCardView.view.findViewById(R.id.contactedBadge)
            )
        }

        // Both kinds of holder get the shared gallery view pool, preloader and size provider
        // before they are returned.
        viewHolder.setGalleryPreloadingData(pictureGalleryViewPool, preloader, preloadSizeProvider)
        return viewHolder
    }

    private companion object {
        /**
         * The callback lives in the companion because it is passed to the superclass constructor,
         * where instance members do not exist yet.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ContactedListItem>() {

            override fun areContentsTheSame(oldItem: ContactedListItem, newItem: ContactedListItem): Boolean {
                // Attributes are compared instead of whole listing objects, so a new listing
                // instance with equal attributes, state and contacted state causes no rebind.
                return oldItem.expose.attributes == newItem.expose.attributes &&
                  oldItem.exposeState == newItem.exposeState &&
                  oldItem.contactedState == newItem.contactedState
            }

            // Identity is the listing id, so a listing whose contacted state changes is updated in
            // place and not removed and inserted again.
            override fun areItemsTheSame(oldItem: ContactedListItem, newItem: ContactedListItem): Boolean =
              oldItem.expose.id == newItem.expose.id
        }

    }
}
