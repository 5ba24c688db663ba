/*
 * Binds a Draft into a listing row showing its object number and dates, plus the address, title,
 * type, rooms, area and price taken from its propertyData. Several optional fields hide their view
 * or fall back to a placeholder when the value is missing. The action button's label and the
 * interaction it sends are both chosen from isPublished and hasActiveSubscription. The edit button
 * always sends EditDraftItemClick, and a tap on the row opens the expose when a liveId exists.
 * Unpublished drafts get a charcoal bullet, a draft-since label, dimmed property views and a
 * disabled row.
 */
package at.is24.mobile.offer.mylistings.signedin

import android.content.res.Resources

import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat

import at.is24.android.R
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.offer.api.Draft
import at.is24.mobile.offer.databinding.OfferListingImagesBinding
import at.is24.mobile.offer.databinding.OfferListingItemBinding
import at.is24.mobile.offer.mylistings.MyListingInteraction
import at.is24.mobile.offer.mylistings.MyListingInteractionDispatcher
import at.is24.mobile.util.DateFormatter
import at.is24.mobile.util.StringUtils

import androidx.core.graphics.drawable.DrawableCompat

import java.text.SimpleDateFormat
import java.util.Locale

import at.is24.mobile.nav.gone
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.ui.view.setVisibleOrGone
import kotlin.math.ceil

class OfferMyListingViewHolder(
    val binding: OfferListingItemBinding,
    imageLoader: GlideImageLoader,
    val interactionListener: MyListingInteractionDispatcher,
    val resources: Resources
) :
    BaseMyListingItemViewHolder(OfferListingImagesBinding.bind(binding.root), binding.root, imageLoader),
    MyListingItemViewHolder {

    /**
     * Built once per holder, after the base constructor has provided imagesBinding, so the dimming
     * at the end of bind covers the text views and the three images together.
     */
    val propertyDataViews = listOf(
        binding.address,
        binding.title,
        binding.objectType,
        binding.objectRooms,
        binding.objectArea,
        binding.price,
        imagesBinding.image1,
        imagesBinding.image2,
        imagesBinding.image3,
    )

    override fun bind(draft: Draft) {
        // The object number resource formats the liveId into its text; a null liveId hides the
        // view instead.
        draft.liveId?.let {
            binding.objectId.text = resources.getString(R.string.offer_mylistings_object_number, draft.liveId)
            binding.objectId.setVisibleOrGone(true)
        } ?: binding.objectId.gone()

        // Dates are parsed by DateFormatter and shown with two-digit day and month, a four-digit
        // year and 24-hour time, using the default locale.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.getDefault())
        draft.dateCreated?.let {
            binding.onlineSinceContent.text = dateFormat.format(DateFormatter.parseDate(it))
        }
        draft.lastUpdated?.let {
            binding.lastUpdatedContent.text = dateFormat.format(DateFormatter.parseDate(it))
        }
        // Unlike the two dates above, a missing liveUntil is written as "-" instead of leaving the
        // view unchanged.
        binding.onlineTillContent.text = draft.liveUntil
            ?.let { dateFormat.format(DateFormatter.parseDate(it)) }
            ?: "-"

        draft.propertyData?.let { propertyData ->
            loadImagesFromPictureList(propertyData.pictures)

            binding.address.apply {
                // The address text is built only when showAddress is true, and otherwise it is
                // emptied.
                if (propertyData.obj?.showAddress == true) {
                    propertyData.localization
                        ?.address
                        ?.let { address ->
                            val addressStreet = listOf(address.street, address.streetNumber)
                                .filterNotNull()
                                .joinToString(separator = " ")
                                .takeIf { it.isNotEmpty() }
                            val addressArea = listOf(address.zip, address.city)
                                .filterNotNull()
                                .joinToString(separator = " ")
                                .takeIf { it.isNotEmpty() }

                            text = listOf(addressStreet, addressArea)
                                .filterNotNull()
                                .joinToString(separator = ", ")
                        }
                } else {
                    text = ""
                }
                setVisibleOrGone(propertyData.localization?.address != null)
            }

            binding.title.text = propertyData.description?.title
                ?: resources.getString(R.string.offer_mylistings_new_draft)

            propertyData.type?.let {
                // Transfer and estate types are resolved through their resId and joined with ", ";
                // if one is missing, only the other is shown.
                binding.objectType.text = listOf(
                    it.transferType?.let { type -> resources.getString(type.resId) },
                    it.estateType?.let { type -> resources.getString(type.resId) }
                )
                    .filterNotNull()
                    .joinToString(separator = ", ")
            }
            binding.objectType.setVisibleOrGone(propertyData.type != null)

            propertyData.area?.let { area ->
                area.numberOfRooms?.let {
                    // The room count is formatted as a decimal for the configuration's locale,
                    // while the plural quantity is rounded up: 2.5 rooms shows the formatted 2.5
                    // with the plural form chosen for 3.
                    val rooms = it.toFloat()
                    val parsedRooms = StringUtils.getDecimalFormatterForDefaultLocale(resources.configuration)
                        .format(rooms)

                    binding.objectRooms.text =
                        resources.getQuantityString(R.plurals.rooms_uncut_with_number, ceil(rooms).toInt(), parsedRooms)
                }

                area.totalArea?.let {
                    // totalArea is passed as a Float to the square-metre format resource.
                    binding.objectArea.text = resources.getString(R.string.format_square_meters, it.toFloat())
                }
            }

            binding.objectRooms.setVisibleOrGone(propertyData.area?.numberOfRooms != null)
            binding.objectArea.setVisibleOrGone(propertyData.area?.totalArea != null)

            propertyData.priceInformation?.let { priceInformation ->
                priceInformation.primaryPrice?.let {
                    // The price uses the currency formatter of the configuration's first locale
                    // and then gets the euro suffix. The !! requires that locale list to have at
                    // least one entry.
                    val locale = ConfigurationCompat.getLocales(resources.configuration)[0]!!
                    val parsedPrice = StringUtils.getCurrencyFormatterForLocale(locale).format(it.toFloat())

                    binding.price.text = resources.getString(R.string.suffix_euro, parsedPrice)
                }
            }
            binding.price.setVisibleOrGone(propertyData.priceInformation?.primaryPrice != null)
        }

        // The combined check must come first, because a published draft with a subscription would
        // also match isPublished alone. The click handler below repeats the same order, so the
        // label and the dispatched interaction stay matched.
        val actionStringRes = when {
            draft.isPublished && draft.hasActiveSubscription ->
                R.string.offer_mylistings_cancel_subscription
            draft.isPublished -> R.string.offer_mylistings_deactivate
            else -> R.string.offer_mylistings_delete
        }

        binding.buttonText.text = resources.getString(actionStringRes)
        binding.buttonText.onDebouncedClick {
            when {
                draft.isPublished && draft.hasActiveSubscription -> {
                    interactionListener(MyListingInteraction.CancelSubscriptionClick(draft))
                }
                draft.isPublished -> interactionListener(MyListingInteraction.DeactivateDraftClick(draft))
                else -> interactionListener(MyListingInteraction.DeleteDraftClick(draft))
            }
        }

        binding.buttonGhost.onDebouncedClick {
            interactionListener(MyListingInteraction.EditDraftItemClick(draft))
        }

        val isPublished = draft.isPublished
        binding.apply {
            // The bullet tint and the since-label both switch on isPublished: teal with
            // online-since when published, charcoal with draft-since otherwise.
            DrawableCompat.setTint(
                stateBullet.drawable,
                ContextCompat.getColor(
                    root.context,
                    if (isPublished) R.color.brand_teal
                    else R.color.brand_charcoal
                )
            )
            onlineSinceLabel.text = resources.getString(
                if (isPublished) R.string.offer_mylistings_online_since
                else R.string.offer_mylistings_draft_since
            )
        }

        // Unpublished drafts draw the property texts and images at 25% opacity.
        propertyDataViews.forEach { it.alpha = if (isPublished) 1f else 0.25f }

        binding.root.apply {
            // Only published drafts get an enabled root; the click sends OpenDraftExpose only when
            // a liveId exists, and otherwise nothing is dispatched.
            isEnabled = draft.isPublished
            onDebouncedClick {
                draft.liveId?.let {
                    interactionListener(MyListingInteraction.OpenDraftExpose(ExposeId(it)))
                }
            }
        }
    }
}
