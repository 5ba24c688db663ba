/*
 * Holds the views of one shortlist card and builds the right card for premium and regular
 * listings. The factory method new inflates one of two layouts and looks up the inactive stamp,
 * delete checkbox and inactive button in it. The adapter then binds data to these views.
 * ShortlistExposeClickListener sends card taps either to opening the listing or to toggling the
 * delete checkbox, depending on edit mode. Gallery scrolls are passed to a callback as a pair of
 * listing id and picture position.
 */
package at.is24.mobile.shortlist.ui

import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox

import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.expose.ExposeCardInteraction
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.activity.TransitionElements
import at.is24.mobile.expose.ui.viewholder.BaseExposeViewHolder
import at.is24.mobile.expose.ui.viewholder.BaseSmartPremiumViewHolder
import at.is24.mobile.expose.ui.viewholder.ExposeCardBaseView
import at.is24.mobile.expose.ui.viewholder.ExposeCardViewFactory
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase

/**
 * The base class receives the card view, loaders and interaction listener. The last three
 * parameters are views that only the shortlist layouts contain.
 */
open class ShortlistExposeViewHolder(
    exposeCardBaseView: ExposeCardBaseView,
    interactionListener: ExposeCardInteractionListener,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    userFeatureWallUseCase: UserFeatureWallUseCase,
    imageLoader: ImageLoader,
    stringResourceLoader: StringResourceLoader,
    private val exposeGalleryPositionCallback: (Pair<String, Int>) -> Unit,
    val favoriteInactiveStamp: ViewGroup,
    val checkboxDelete: CheckBox,
    val listItemExposeInactiveButton: Button
) : BaseExposeViewHolder(
    exposeCardBaseView,
    imageLoader,
    stringResourceLoader,
    userFeatureAllowanceChecker,
    userFeatureWallUseCase,
    interactionListener,
) {

    /**
     * Sends the listing id with the new picture position, so the owner of the callback can keep
     * the gallery position for each listing.
     */
    override fun onGalleryScrolled(expose: BaseExpose, position: Int) {
        exposeGalleryPositionCallback.invoke(expose.id to position)
    }

    /**
     * Empty hook called at the end of every bind. Subclasses override it to bind data that only
     * their layout has.
     */
    open fun bindData(expose: ShortlistExpose) {}

    /**
     * A new instance is made on every bind, so the mode it captures always matches the item that
     * is shown.
     */
    inner class ShortlistExposeClickListener(private val isInEditMode: Boolean) : ExposeViewHolderClickListener() {
        override fun onItemClick(expose: BaseExpose, transitionElements: TransitionElements, clickPosition: Int) {
            if (isInEditMode) {
                // A simulated checkbox click runs the checkbox's own click handler, so a tap on
                // the card and a tap on the box send the same deletion toggle.
                checkboxDelete.performClick()
            } else {
                // In normal mode the tap opens the listing and passes on the click position and
                // the shared-element transition views.
                interactionListener(ExposeCardInteraction.OpenExpose(expose, clickPosition, transitionElements))
            }
        }
    }

    /**
     * Holder for premium listings. It adds realtor details on top of the shortlist behaviour by
     * also implementing BaseSmartPremiumViewHolder.
     */
    class ShortlistViewHolderSmartPremium(
        exposeCardBaseView: ExposeCardBaseView,
        interactionListener: ExposeCardInteractionListener,
        userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
        userFeatureWallUseCase: UserFeatureWallUseCase,
        imageLoader: ImageLoader,
        stringResourceLoader: StringResourceLoader,
        exposeGalleryPositionCallback: (Pair<String, Int>) -> Unit,
        favoriteInactiveStamp: ViewGroup,
        checkboxDelete: CheckBox,
        listItemExposeInactiveButton: Button
    ) : ShortlistExposeViewHolder(
            exposeCardBaseView,
            interactionListener,
            userFeatureAllowanceChecker,
            userFeatureWallUseCase,
            imageLoader,
            stringResourceLoader,
            exposeGalleryPositionCallback,
            favoriteInactiveStamp,
            checkboxDelete,
            listItemExposeInactiveButton
        ),
        BaseSmartPremiumViewHolder {

        /**
         * Property required by BaseSmartPremiumViewHolder. It starts as null for each new holder.
         */
        override var lastImageUrl: String? = null

        /**
         * Fills the realtor name, company and photo views of the premium layout from the listing.
         */
        override fun bindData(expose: ShortlistExpose) {
            bindRealtorInfo(
                expose,
                exposeCardBaseView.realtorName,
                exposeCardBaseView.realtorCompany,
                exposeCardBaseView.realtorPhoto,
                imageLoader
            )
        }
    }

    companion object {
        /**
         * The adapter passes smartPremium as true only for view type 1. The parent is used both as
         * inflation context and as layout parent.
         */
        fun new(
            smartPremium: Boolean,
            actionListener: ExposeCardInteractionListener,
            exposeCardViewFactory: ExposeCardViewFactory,
            userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
            userFeatureWallUseCase: UserFeatureWallUseCase,
            imageLoader: ImageLoader,
            stringResourceLoader: StringResourceLoader,
            exposeGalleryPositionCallback: (Pair<String, Int>) -> Unit,
            parent: ViewGroup,
        ): ShortlistExposeViewHolder {
            // Both layouts must contain the views shortlistInactive, checkboxDelete and
            // list_item_expose_inactive_button. findViewById takes its view type from the
            // parameter it fills.
            return if (smartPremium) {
                val shortlistItemView =
                    exposeCardViewFactory.inflateLayout(parent.context, parent, R.layout.saved_shortlist_item_smartpremium)
                ShortlistViewHolderSmartPremium(
                    shortlistItemView,
                    actionListener,
                    userFeatureAllowanceChecker,
                    userFeatureWallUseCase,
                    imageLoader,
                    stringResourceLoader,
                    exposeGalleryPositionCallback,
                    favoriteInactiveStamp = shortlistItemView.view.findViewById(R.id.shortlistInactive),
                    checkboxDelete = shortlistItemView.view.findViewById(R.id.checkboxDelete),
                    listItemExposeInactiveButton = shortlistItemView.view.findViewById(R.id.list_item_expose_inactive_button)
                )
            } else {
                // The regular layout builds the base holder, whose bindData does nothing.
                val shortlistItemView = exposeCardViewFactory.inflateLayout(parent.context, parent, R.layout.saved_shortlist_item)
                ShortlistExposeViewHolder(
                    shortlistItemView,
                    actionListener,
                    userFeatureAllowanceChecker,
                    userFeatureWallUseCase,
                    imageLoader,
                    stringResourceLoader,
                    exposeGalleryPositionCallback,
                    favoriteInactiveStamp = shortlistItemView.view.findViewById(R.id.shortlistInactive),
                    checkboxDelete = shortlistItemView.view.findViewById(R.id.checkboxDelete),
                    listItemExposeInactiveButton = shortlistItemView.view.findViewById(R.id.list_item_expose_inactive_button)
                )
            }
        }
    }
}
