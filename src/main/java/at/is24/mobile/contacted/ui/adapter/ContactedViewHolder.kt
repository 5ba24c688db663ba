/*
 * Card view holders for the contacted list. The base holder binds a listing through the shared
 * base class, hides the favorite, contact and contacted buttons, and fills a badge with the date
 * the listing was contacted. The smart-premium subclass does the same and then adds the realtor's
 * name, company and photo. Clicks open the listing through the interaction listener. Gallery
 * swipes report the listing id and image index to the callback that the adapter supplies.
 */
package at.is24.mobile.contacted.ui.adapter

import android.widget.TextView
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.contact.repository.ContactedState
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.ExposeCardInteraction
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.activity.TransitionElements
import at.is24.mobile.expose.ui.viewholder.BaseExposeViewHolder
import at.is24.mobile.expose.ui.viewholder.BaseSmartPremiumViewHolder
import at.is24.mobile.expose.ui.viewholder.ExposeCardBaseView
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class ContactedViewHolder(
  view: ExposeCardBaseView,
  listener: ExposeCardInteractionListener,
  userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
  userFeatureWallUseCase: UserFeatureWallUseCase,
  imageLoader: ImageLoader,
  stringResourceLoader: StringResourceLoader,
  private val exposeGalleryPositionCallback: (Pair<String, Int>) -> Unit,
  private val contactedBadge: TextView
) : BaseExposeViewHolder(view, imageLoader, stringResourceLoader, userFeatureAllowanceChecker, userFeatureWallUseCase, listener) {

    /**
     * The shared bind runs first and the three buttons are hidden after it, so these hide calls
     * override whatever visibility the shared bind sets.
     */
    open fun bindViewHolder(expose: BaseExpose, exposeState: ExposeState, contactedState: ContactedState, galleryPosition: Int) {
        bindBaseViewHolder(
          expose = expose,
          exposeState = exposeState,
          galleryPosition = galleryPosition,
          listener = ContactedExposeClickListener()
        )
        exposeCardBaseView.exposecardFavorite.gone()
        exposeCardBaseView.exposecardContactButton.gone()
        exposeCardBaseView.exposecardContactedButton.gone()
        // Date reads contactedAt as epoch milliseconds. For example, 0 formats as 01.01.1970 in a
        // UTC time zone, but the result follows the device's default time zone.
        val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val dateString = sdf.format(Date(contactedState.contactedAt))
        // The formatted date is passed as the format argument of the contacted_at string resource.
        contactedBadge.text = stringResourceLoader.getString(R.string.contacted_at, dateString)
        contactedBadge.visible()
    }

    override fun onGalleryScrolled(expose: BaseExpose, galleryPosition: Int) {
        // The callback receives the listing id and the new index, for example ("42", 3) after a
        // swipe to the fourth image.
        exposeGalleryPositionCallback.invoke(expose.id to galleryPosition)
    }

    /**
     * The superclass takes its arguments in a different order, with the allowance checker and wall
     * use case before imageLoader. They are passed by position, so keep the two lists aligned.
     */
    class ContactedViewHolderSmartPremium(
      view: ExposeCardBaseView,
      listener: ExposeCardInteractionListener,
      imageLoader: ImageLoader,
      stringResourceLoader: StringResourceLoader,
      userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
      userFeatureWallUseCase: UserFeatureWallUseCase,
      exposeGalleryPositionCallback: (Pair<String, Int>) -> Unit,
      contactedBadge: TextView
    ) : ContactedViewHolder(view, listener, userFeatureAllowanceChecker, userFeatureWallUseCase, imageLoader, stringResourceLoader,
      exposeGalleryPositionCallback, contactedBadge),
      BaseSmartPremiumViewHolder {

        override var lastImageUrl: String? = null

        override fun bindViewHolder(expose: BaseExpose, exposeState: ExposeState, contactedState: ContactedState, galleryPosition: Int) {
            // Realtor info is bound after the common bind and fills the realtor views that only
            // the smart-premium layout provides.
            super.bindViewHolder(expose, exposeState, contactedState, galleryPosition)
            bindRealtorInfo(
              expose = expose,
              realtorName = exposeCardBaseView.realtorName,
              realtorCompany = exposeCardBaseView.realtorCompany,
              realtorPhoto = exposeCardBaseView.realtorPhoto,
              imageLoader = imageLoader
            )
        }

    }

    /**
     * The class is inner so it can reach the holder's interactionListener. Each item click becomes
     * an OpenExpose interaction that carries the position and the transition elements.
     */
    private inner class ContactedExposeClickListener : ExposeViewHolderClickListener() {
        override fun onItemClick(expose: BaseExpose, transitionElements: TransitionElements, position: Int) {
            interactionListener.invoke(ExposeCardInteraction.OpenExpose(expose, position, transitionElements))
        }
    }
}
