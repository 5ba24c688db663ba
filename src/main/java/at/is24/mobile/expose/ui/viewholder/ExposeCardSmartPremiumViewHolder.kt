/*
 * Binds a smart premium expose card. It first does all the standard card binding of
 * ExposeCardViewHolder, then fills the realtor name, company and photo through bindRealtorInfo
 * from BaseSmartPremiumViewHolder. The create factory inflates the smart premium layout, wraps it
 * via ExposeCardViewFactory and builds the holder with a string loader taken from the parent's
 * context.
 */
package at.is24.mobile.expose.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase

class ExposeCardSmartPremiumViewHolder(
    view: ExposeCardBaseView,
    interactionListener: ExposeCardInteractionListener,
    userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    userFeatureWallUseCase: UserFeatureWallUseCase,
    imageLoader: ImageLoader,
    loader: StringResourceLoader,
    exposeGalleryPositionCallback: ((expose: Pair<String, Int>) -> Unit)?,
) : ExposeCardViewHolder(
    view,
    interactionListener,
    userFeatureAllowanceChecker,
    userFeatureWallUseCase,
    imageLoader,
    loader,
    exposeGalleryPositionCallback,
),
    BaseSmartPremiumViewHolder {

    /**
     * Holds state for the BaseSmartPremiumViewHolder interface, since a Kotlin interface cannot
     * keep a backing field itself; it starts null, so a new holder has no image URL recorded.
     */
    override var lastImageUrl: String? = null

    /**
     * Uses the interface's default options; the explicit super qualifier selects
     * BaseSmartPremiumViewHolder's implementation by name.
     */
    override val loaderOptions: ImageLoaderOptions
        get() = super<BaseSmartPremiumViewHolder>.loaderOptions

    /**
     * The base binding runs first, so card content, click handling and the favorite toggle are set
     * up before the realtor views are filled for the same item.
     */
    override fun bindViewHolder(item: BaseExpose, itemState: ExposeState, position: Int) {
        super.bindViewHolder(item, itemState, position)
        bindRealtorInfo(
            item,
            exposeCardBaseView.realtorName,
            exposeCardBaseView.realtorCompany,
            exposeCardBaseView.realtorPhoto,
            imageLoader,
        )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            interactionListener: ExposeCardInteractionListener,
            exposeCardViewFactory: ExposeCardViewFactory,
            userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
            userFeatureWallUseCase: UserFeatureWallUseCase,
            imageLoader: ImageLoader,
            exposeGalleryPositionCallback: ((expose: Pair<String, Int>) -> Unit)?,
        ): ExposeCardSmartPremiumViewHolder {
            // attachToRoot is false because the view is attached later by the holder's owner; the
            // parent is passed only so its layout params are applied.
            val v = LayoutInflater.from(parent.context).inflate(R.layout.expose_card_smartpremium, parent, false)
            val cardView = exposeCardViewFactory.create(v)
            return ExposeCardSmartPremiumViewHolder(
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
