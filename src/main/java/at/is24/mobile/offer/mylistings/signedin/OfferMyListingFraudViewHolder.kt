/*
 * Binds a Draft into a row whose title and description come from fixed string resources, with the
 * draft's pictures loaded through the base class. The description is formatted with the support
 * phone number and mail address from chameleon. It is then linkified, so taps on either are
 * reported to interactionListener together with the draft. Finally each URLSpan in the text is
 * swapped for a URLSpanNoUnderline over the same range, keeping its URL.
 */
package at.is24.mobile.offer.mylistings.signedin

import android.content.res.Resources
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

import at.is24.android.R
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.config.ScoutStringConfig
import at.is24.mobile.offer.api.Draft
import at.is24.mobile.offer.databinding.OfferListingImagesBinding
import at.is24.mobile.offer.databinding.OfferListingFraudItemBinding
import at.is24.mobile.offer.mylistings.MyListingInteraction
import at.is24.mobile.offer.mylistings.MyListingInteractionDispatcher
import at.is24.mobile.util.BetterLinkMovementMethod
import at.is24.mobile.util.URLSpanNoUnderline

import com.valmelix.chameleon.Chameleon

class OfferMyListingFraudViewHolder(
    val binding: OfferListingFraudItemBinding,
    imageLoader: GlideImageLoader,
    val interactionListener: MyListingInteractionDispatcher,
    val resources: Resources,
    val chameleon: Chameleon,
) :
    BaseMyListingItemViewHolder(OfferListingImagesBinding.bind(binding.root), binding.root, imageLoader),
    MyListingItemViewHolder {

    override fun bind(item: Draft) {
        // Pictures are loaded only when the draft has propertyData; otherwise no image loading
        // happens in this bind.
        item.propertyData?.let { loadImagesFromPictureList(it.pictures) }

        binding.title.text = resources.getString(R.string.offer_mylistings_listing_fraud_title)

        val descriptionView = binding.details
        // The description resource takes two format arguments, filled in order with the support
        // phone number and then the support mail address read from chameleon.
        descriptionView.text = resources.getString(
            R.string.offer_mylistings_listing_fraud_description,
            chameleon.get(ScoutStringConfig.SUPPORT_PHONE_NUMBER),
            chameleon.get(ScoutStringConfig.SUPPORT_MAIL_ADDRESS)
        )
        // Linkify runs after the text is set because it only scans the text that is already there.
        // A tapped mail link is passed on as a FraudSupportMailAddressClick, a phone link as a
        // FraudSupportPhoneNumberClick.
        BetterLinkMovementMethod.linkify(Linkify.PHONE_NUMBERS or Linkify.EMAIL_ADDRESSES, descriptionView)
            .onLinkClickListener = BetterLinkMovementMethod.OnLinkClickListener { _, url ->
                interactionListener(
                    if (url.startsWith("mailto:")) MyListingInteraction.FraudSupportMailAddressClick(item)
                    else MyListingInteraction.FraudSupportPhoneNumberClick(item)
                )
                // Returning true reports the tap as handled by this listener.
                true
            }

        // Replace the underlined link spans with spans that draw no underline
        val spannable = SpannableString.valueOf(descriptionView.text)
        // Start and end are read before removeSpan, because a span that has been removed no longer
        // has a position in the text.
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(URLSpanNoUnderline(span.url), spanStart, spanEnd, 0)
        }
    }
}
