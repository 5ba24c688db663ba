/*
 * Lays out one listing as a vertical card. A top-rounded block holds the banner-wrapped listing
 * content and, for premium listings, preview images. Key facts and an optional contact button
 * follow. All user actions route to the shared ListingItemInteractions. For editorial properties
 * under AFTER_PLUS allowance, the favorite icon is switched on and the contact button off.
 */
package at.is24.mobile.expose.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.theme.CosmaShapes
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.domain.expose.type.ListingType
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.composables.listingcontent.DynamicKeyfacts
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import com.adcolony.sdk.WrapWithBanner
import com.google.common.collect.FourPreviewImages
import unnamed.ContactButtonNew

@Composable
internal fun ListingItemWidgetContent(
    listing: Listing,
    contactFeatureAllowance: ContactFeatureAllowance,
    listingWidgetConfig: ListingWidgetConfig,
    exposeState: ExposeState,
    interactions: ListingItemInteractions,
    initialIndex: MutableIntState,
    frozenOnImageClicked: MutableState<Boolean>,
    galleryIndex: MutableIntState
) {
    // The outer column adds the default gap below the whole card.
    Column(
        modifier = Modifier.padding(bottom = CosmaPadding.DEFAULT_GAP),
    ) {
        val isListingPremium = listing.listingType == ListingType.PREMIUM
        // Clipping here applies to both the banner-wrapped content and the premium preview images,
        // so they share one rounded top edge.
        Column(
            modifier = Modifier
                .clip(CosmaShapes.ROUNDED_CORNER_TOP_SHAPE)
        ) {
            WrapWithBanner(
                listing = listing
            ) {
                // Reading frozenOnImageClicked.value here subscribes this composable to its
                // changes, and ListingContent receives only the current Boolean.
                ListingContent(
                    listing = listing,
                    modifier = Modifier,
                    widgetConfig = listingWidgetConfig,
                    exposeState = exposeState,
                    initialIndex = initialIndex,
                    frozenOnImageClicked = frozenOnImageClicked.value,
                    galleryIndex = galleryIndex,
                    interactions = interactions,
                )
            }

            // Only PREMIUM listings get the extra preview row, placed 2 dp below the content.
            if (isListingPremium) {
                FourPreviewImages(
                    listing = listing,
                    modifier = Modifier.padding(top = 2.dp),
                )
            }
        }
        // Example: favorable=false with isEditorialProperty=true and AFTER_PLUS still gives
        // showFavoriteIcon=true.
        val allowContactOnEPListings = listing.isEditorialProperty && contactFeatureAllowance == ContactFeatureAllowance.AFTER_PLUS
        val showFavoriteIcon = listingWidgetConfig.favorable || allowContactOnEPListings
        // Delete is bound to this listing through a lambda, while favorite and ask-location pass
        // the interactions methods by reference.
        DynamicKeyfacts(
            listing = listing,
            exposeState = exposeState,
            showFavorite = showFavoriteIcon,
            showDelete = listingWidgetConfig.deletable,
            showContact = listingWidgetConfig.contactable,
            onMarkFavoriteClicked = interactions::onMarkFavoriteClicked,
            onDeleteClicked = { interactions.onDeleteClicked(listing) },
            onAskLocationClicked = interactions::onAskLocationClicked,
            contactFeatureAllowance = contactFeatureAllowance,
        )
        // This is the inverse of the editorial condition above: a contactable editorial listing
        // under AFTER_PLUS shows no contact button, while any other contactable listing does.
        if (listingWidgetConfig.contactable && (!listing.isEditorialProperty || contactFeatureAllowance != ContactFeatureAllowance.AFTER_PLUS)) {
            // Both callbacks forward their argument unchanged, and the commute click maps to
            // onOneClickContactRequest.
            ContactButtonNew(
                listing = listing,
                exposeState = exposeState,
                contactFeatureAllowance = contactFeatureAllowance,
                onContactClicked = {
                    interactions.onContactClicked(it)
                },
                onCommuteContactClick = {
                    interactions.onOneClickContactRequest(it)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
