/*
 * Binds a standard expose card and turns user actions on it into ExposeCardInteraction events for
 * the listener. Binding goes through BaseExposeViewHolder with a click listener that sends
 * OpenExpose. Each bind also sets the favorite checkbox's click handler to send ShortlistExpose.
 * Gallery scrolls go to both the optional position callback and the listener. create inflates the
 * plain card layout and builds the holder with a context-based string loader.
 */
package at.is24.mobile.expose.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.ExposeCardInteraction
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.activity.TransitionElements
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase

open class ExposeCardViewHolder(
    view: ExposeCardBaseView,
    interactionListener: ExposeCardInteractionListener,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    userFeatureWallUseCase: UserFeatureWallUseCase,
    imageLoader: ImageLoader,
    loader: StringResourceLoader,
    private val exposeGalleryPositionCallback: ((expose: Pair<String, Int>) -> Unit)?,
) : BaseExposeViewHolder(
    view,
    imageLoader,
    loader,
    userFeatureAllowanceChecker,
    userFeatureWallUseCase,
    interactionListener,
) {
    /**
     * Built once per holder and reused on every bind; the item, transition elements and position
     * arrive as arguments, so it never refers to an item from an earlier bind.
     */
    private val clickListener: ExposeViewHolderClickListener = object : ExposeViewHolderClickListener() {
        override fun onItemClick(item: BaseExpose, transitionElements: TransitionElements, itemPosition: Int) {
            interactionListener.invoke(ExposeCardInteraction.OpenExpose(item, itemPosition, transitionElements))
        }
    }

    /**
     * Runs for every holder, including subclasses, so the favorite checkbox is shown on each card.
     */
    init {
        exposeCardBaseView.exposecardFavorite.visible()
    }

    override fun onGalleryScrolled(expose: BaseExpose, position: Int) {
        // The callback gets the expose id and the gallery position, e.g. Pair(id, 3) for position
        // 3; with no callback this call is skipped, and the listener is still told.
        exposeGalleryPositionCallback?.invoke(Pair(expose.id, position))
        interactionListener(ExposeCardInteraction.ExposeGalleryScrolled(expose, position))
    }

    open fun bindViewHolder(item: BaseExpose, itemState: ExposeState, position: Int) {
        super.bindBaseViewHolder(item, itemState, position, clickListener)
        // Replaced on every bind so the handler captures this bind's item and itemState; e.g. with
        // isFavorite false, a click checks the box and sends ShortlistExpose(item, false).
        exposeCardBaseView.exposecardFavorite.onDebouncedClick {
            // Toggle the checkbox at once; the listener gets the state from before the click
            exposeCardBaseView.exposecardFavorite.isChecked = !itemState.isFavorite
            interactionListener(
                ExposeCardInteraction.ShortlistExpose(item, itemState.isFavorite),
            )
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            interactionListener: ExposeCardInteractionListener,
            userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
            userFeatureWallUseCase: UserFeatureWallUseCase,
            exposeCardViewFactory: ExposeCardViewFactory,
            imageLoader: ImageLoader,
            exposeGalleryPositionCallback: ((expose: Pair<String, Int>) -> Unit)?,
        ): ExposeCardViewHolder {
            // Inflates without attaching; the parent only supplies layout params.
            val v = LayoutInflater.from(parent.context).inflate(R.layout.expose_card, parent, false)
            val cardView = exposeCardViewFactory.create(v)
            return ExposeCardViewHolder(
                view = cardView,
                interactionListener = interactionListener,
                userFeatureAllowanceChecker = userFeatureAllowanceChecker,
                userFeatureWallUseCase = userFeatureWallUseCase,
                imageLoader = imageLoader,
                loader = StringResourceLoader.fromContext(parent.context),
                exposeGalleryPositionCallback = exposeGalleryPositionCallback,
            )
        }
    }
}
