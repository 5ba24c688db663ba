/*
 * Binds one listing (an expose) and its per-item state onto a reusable card view: gallery, realtor
 * logo, badges, address, price, area, rooms, favorite toggle and contact button.
 * bindBaseViewHolder is the single entry point; it fills a caller-supplied
 * ExposeViewHolderClickListener with the expose, adapter position, gallery index and
 * shared-element transition data, so a later click reports the current card state. The editorial,
 * plus-feature, login and one-click flags choose the contact button's visibility, label, icon and
 * action, and user actions leave as ExposeCardInteraction events sent to interactionListener.
 * Subclasses react to gallery paging through onGalleryScrolled. The one-click path shows a spinner
 * and falls back to the contact form through onOneClickRequestNotPossible.
 */
package at.is24.mobile.expose.ui.viewholder

import android.view.View
import androidx.core.view.ViewCompat
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeHelper
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.ExposeCardInteraction
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.activity.TransitionElements
import at.is24.mobile.expose.extensions.getFormattedArea
import at.is24.mobile.expose.extensions.getFormattedPrice
import at.is24.mobile.expose.extensions.getFormattedRooms
import at.is24.mobile.networking.UrlUtil
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallSource
import at.is24.mobile.util.DebouncingOnClickListener

abstract class BaseExposeViewHolder(
    val exposeCardBaseView: ExposeCardBaseView,
    val imageLoader: ImageLoader,
    val stringResourceLoader: StringResourceLoader,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    val userFeatureWallUseCase: UserFeatureWallUseCase,
    val interactionListener: ExposeCardInteractionListener
    ) : BaseListViewHolder(exposeCardBaseView.view) {
    /**
     * Every optional view is set both ways (shown or gone, loading or cancelled), so a card bound
     * to a new expose does not keep values from the previous one.
     */
    fun bindBaseViewHolder(
        expose: BaseExpose,
        exposeState: ExposeState,
        position: Int,
        onItemClickListener: ExposeViewHolderClickListener,
        ) {
        onItemClickListener.expose = expose
        // The holder's own absoluteAdapterPosition is stored here; the position parameter is only
        // passed on to the gallery in showImages.
        onItemClickListener.adapterPosition = absoluteAdapterPosition
        // Posted to the gallery's message queue so it runs after this bind pass, when
        // currentVisibleImageView can be resolved; the first gallery item, index 0, is assumed.
        exposeCardBaseView.galleryView.post { setTransitionData(onItemClickListener, expose.id, 0) }
        itemView.setOnClickListener(onItemClickListener)

        // Gallery taps store the tapped offset and then go through the same listener, so item taps
        // and gallery taps both end in onItemClick.
        exposeCardBaseView.galleryView.setGalleryClickListener { configurationOffset ->
            onItemClickListener.galleryItemPosition = configurationOffset
            onItemClickListener.onClick(exposeCardBaseView.galleryView)
        }
        // The transition name is moved to the newly shown page before the index is stored, so a
        // later tap animates from the image that is on screen.
        exposeCardBaseView.galleryView.setGalleryScrollListener { galleryItemPosition ->
            setTransitionData(onItemClickListener, expose.id, galleryItemPosition)
            onItemClickListener.galleryItemPosition = galleryItemPosition
            onGalleryScrolled(expose, galleryItemPosition)
        }

        val isEditorialProperty = expose.isEditorialProperty
        val shouldGuardWithPlusFeatures = userFeatureAllowanceChecker.shouldGuardWithPlusFeatures(expose)

        if (expose.has(ExposeCriteria.FEATURE_REALTOR_LOGO_RESULT_LIST)) {
            // Adds an "h" query parameter holding the logo height in pixels; if UrlUtil returns
            // null, null is passed on to load.
            val realtorLogoUrl = expose.require(ExposeCriteria.FEATURE_REALTOR_LOGO_RESULT_LIST)
            exposeCardBaseView.realtorLogo.load(
                imageLoader,
                UrlUtil.appendQueryParameter(
                    realtorLogoUrl,
                    "h",
                    exposeCardBaseView.view.resources.getDimensionPixelSize(R.dimen.realtor_logo_height).toString()
                )?.toString(),
                REALTOR_LOGO_LOADER_OPTIONS,
                false
            )
        } else {
            // Cancelling first keeps a pending logo request for an earlier expose from landing in
            // this reused view.
            imageLoader.cancelLoading(exposeCardBaseView.realtorLogo)
            exposeCardBaseView.realtorLogo.gone()
        }

        if (expose.has(ExposeCriteria.FEATURE_TEXT_BADGES)) {
            // Sorting gives a stable badge order whatever order the expose supplies them in.
            val textBadges = expose.require(ExposeCriteria.FEATURE_TEXT_BADGES).sorted()
            exposeCardBaseView.infoTextBadges.visible()
            exposeCardBaseView.infoTextBadges.drawBadges(textBadges)
        } else {
            exposeCardBaseView.infoTextBadges.gone()
        }
        exposeCardBaseView.privateBadge.setVisibleOrGone(expose.isPrivateListing)

        exposeCardBaseView.exposecardLocation.text = when {
            isEditorialProperty && shouldGuardWithPlusFeatures -> ExposeHelper.getMinimalAddressString(expose)
            else -> ExposeHelper.getAddressString(expose, stringResourceLoader)
        }
        // A null address counts as incomplete, because only an explicit true from isComplete
        // passes the != true check.
        val hasIncompleteAddress = expose.address?.isComplete() != true

        // Guarded editorial cards hide the location link entirely; all other cards show it only
        // when the address is incomplete.
        if (isEditorialProperty && shouldGuardWithPlusFeatures) {
            exposeCardBaseView.exposecardLocationLink.gone()
            // Only the minimal address is shown for guarded editorial properties
            exposeCardBaseView.exposecardLocation.text = ExposeHelper.getMinimalAddressString(expose)
        } else {
            val addressString = ExposeHelper.getAddressString(expose, stringResourceLoader)
            exposeCardBaseView.exposecardLocation.text = addressString

            with(exposeCardBaseView.exposecardLocationLink) {
                setVisibleOrGone(hasIncompleteAddress)
                onDebouncedClick {
                    // The true argument separates this link-triggered contact form from the false
                    // used by the contact buttons below.
                    interactionListener.invoke(ExposeCardInteraction.OpenContactForm(expose, true))
                }
            }
        }

        showImages(expose, position)

        exposeCardBaseView.exposecardPrice.text = expose.getFormattedPrice(stringResourceLoader, true)
        val exposeArea = expose.getFormattedArea(stringResourceLoader)
        val exposeRooms = expose.getFormattedRooms(stringResourceLoader, true)

        with(exposeCardBaseView.exposecardRooms) {
            // The text is trimmed before the check, so null, empty or whitespace-only rooms text
            // hides the view.
            if (exposeRooms?.trim().isNullOrBlank()) {
                gone()
            } else {
                text = exposeRooms
                visible()
            }
        }
        with(exposeCardBaseView.exposecardArea) {
            if (exposeArea.trim().isNullOrBlank()) {
                gone()
            } else {
                text = exposeArea
                visible()
            }
        }

        exposeCardBaseView.videoTourBadge.setVisibleOrGone(expose.has(ExposeCriteria.TOUR_VIDEO_URL))
        exposeCardBaseView.virtualTourBadge.setVisibleOrGone(expose.has(ExposeCriteria.TOUR_VIRTUAL_URL))

        exposeCardBaseView.newBadge.background.alpha = 229 // 90%
        exposeCardBaseView.newBadge.setVisibleOrGone(expose.isNew && !exposeState.isMarkedRead)
        val isContacted = exposeState.isContacted
        // Resets any spinner left over from a one-click request on a previous binding; label and
        // icon are set again further down.
        setContactButtonSpinnerVisibility(false)
        // A null oneClickRequestEnabled counts as disabled because of the == true comparison.
        val isOneClickEnabled = userFeatureAllowanceChecker.profileRepository.userProfile.value.oneClickRequestEnabled == true
        val shouldGuardWithLogin = userFeatureAllowanceChecker.shouldGuardWithLogin(expose)
        // Editorial cards never show the contacted button, even when the state says contacted.
        exposeCardBaseView.exposecardContactedButton.setVisibleOrGone(isContacted && !isEditorialProperty)
        exposeCardBaseView.exposecardContactedButton.onDebouncedClick {
            interactionListener.invoke(ExposeCardInteraction.OpenContactForm(expose, false))
        }

        with(exposeCardBaseView.exposecardContactButton) {
            setVisibleOrGone(
                when {
                    // Examples: an editorial expose with links that is not guarded shows the
                    // button; the same expose guarded, or one with no links, hides it; a
                    // non-editorial expose hides it only once contacted.
                    isEditorialProperty -> !(shouldGuardWithPlusFeatures || expose.links.isEmpty()) // Exposes that have link should have a button
                    isContacted -> false // Client has already a contact request for it
                    else -> true
                },
            )

            // The order sets precedence: editorial wins over the plus guard, which wins over the
            // login guard, which wins over one-click.
            setText(
                when {
                    isEditorialProperty -> R.string.expose_editorial_open_property
                    shouldGuardWithPlusFeatures -> R.string.expose_contact_request_unlock_and_contact
                    shouldGuardWithLogin -> R.string.expose_contact_request_login
                    isOneClickEnabled -> R.string.expose_one_click_contact_request_cta
                    else -> R.string.expose_contact_request_cta
                },
            )

            button.setIconResource(
                when {
                    // 0 passes no icon resource, so editorial cards show a text-only button.
                    isEditorialProperty -> 0
                    shouldGuardWithPlusFeatures -> R.drawable.expose_unlock
                    else -> R.drawable.brand_ic_message_email_unsent
                },
            )

            // The click branches follow the same precedence as the label, except that
            // shouldGuardWithLogin has no branch here.
            button.onDebouncedClick {
                when {
                    isEditorialProperty -> interactionListener.invoke(
                        ExposeCardInteraction.OpenEditorialProperty(expose)
                    )
                    shouldGuardWithPlusFeatures -> userFeatureWallUseCase.showWall(expose, LoginWallSource.QUICKCONTACT)
                    isOneClickEnabled -> {
                        // The spinner is shown before the request is sent, and the failure
                        // callback is handed over so the spinner can be cleared later.
                        setContactButtonSpinnerVisibility(true)
                        interactionListener.invoke(
                            ExposeCardInteraction.OneClickContactRequest(
                                expose,
                                ::onOneClickRequestNotPossible
                            )
                        )
                    }
                    else -> interactionListener.invoke(
                        ExposeCardInteraction.OpenContactForm(expose, false)
                    )
                }
            }
        }
        exposeCardBaseView.exposecardFavorite.isChecked = exposeState.isFavorite
    }

    abstract fun onGalleryScrolled(expose: BaseExpose, galleryItemPosition: Int)

    /**
     * Called back when a one-click request cannot go through: hides the spinner and opens the
     * normal contact form instead.
     */
    private fun onOneClickRequestNotPossible(expose: BaseExpose) {
        setContactButtonSpinnerVisibility(false)
        interactionListener.invoke(ExposeCardInteraction.OpenContactForm(expose, false))
    }

    private fun showImages(expose: BaseExpose, adapterPosition: Int) = with(exposeCardBaseView) {
        // A missing title picture gives a null URL, which is passed to the gallery as it is.
        val titleImageUrl = if (expose.has(ExposeCriteria.TITLE_PICTURE)) {
            expose.require(ExposeCriteria.TITLE_PICTURE).url
        } else null

        galleryView.showImages(expose.pictures, titleImageUrl, adapterPosition, imageLoader)
    }

    /**
     * Turning loading on saves the button's current icon and text into the view before clearing
     * them; turning it off restores the saved pair. Restoring therefore relies on an earlier true
     * call, and two true calls in a row would overwrite the saved values with the cleared nulls.
     */
    fun setContactButtonSpinnerVisibility(isLoading: Boolean) {
        with(exposeCardBaseView.exposecardContactButton) {
            this.isLoading = isLoading
            if (isLoading) {
                iconDrawable = binding.controlsLoadingButtonButton.icon
                textValue = binding.controlsLoadingButtonButton.text

                binding.controlsLoadingButtonButton.apply {
                    icon = null
                    text = null
                }
            } else {
                binding.controlsLoadingButtonButton.apply {
                    icon = iconDrawable
                    text = textValue
                }
            }
            binding.controlsLoadingButtonSpinner.setVisibleOrGone(isLoading)
        }
    }

    fun setTransitionData(
        listener: ExposeViewHolderClickListener,
        exposeId: String,
        galleryItemPosition: Int,
    ) {
        // The name is built from the expose id and gallery index, so each page of each expose gets
        // its own transition name.
        val mediaTransitionName = TransitionElements.idBasedTransitionName(exposeId, galleryItemPosition.toString())
        val imageView = exposeCardBaseView.galleryView.currentVisibleImageView?.apply {
            ViewCompat.setTransitionName(this, mediaTransitionName)
        }
        // When no image is visible, sharedElements becomes null and the click proceeds without a
        // shared element.
        listener.sharedElements = imageView?.let { TransitionElements(it, mediaTransitionName) }
    }

    /**
     * Holds mutable per-binding state that bindBaseViewHolder writes; expose is lateinit, so a
     * click before the first bind would throw.
     */
    abstract class ExposeViewHolderClickListener : DebouncingOnClickListener() {
        lateinit var expose: BaseExpose
        var adapterPosition = 0
        var sharedElements: TransitionElements? = null
        var galleryItemPosition: Int = 0

        abstract fun onItemClick(
            expose: BaseExpose,
            sharedElements: TransitionElements?,
            galleryItemPosition: Int,
        )

        /**
         * Final, so every debounced click reports the stored expose, transition elements and
         * gallery index through onItemClick.
         */
        final override fun onDebouncedClick(view: View) {
            onItemClick(expose, sharedElements, galleryItemPosition)
        }
    }

    companion object {
        /**
         * Exposed as a static field for Java callers; cross-fade is turned off for realtor logos.
         */
        @JvmField
        val REALTOR_LOGO_LOADER_OPTIONS = ImageLoaderOptions(crossFade = false)
    }

    /**
     * Runs once per holder rather than on each bind, so the favorite toggle's hit area is enlarged
     * only once.
     */
    init {
        with(exposeCardBaseView.view.context) {
            exposeCardBaseView.exposecardFavorite.increaseHitArea()
        }
    }
}
