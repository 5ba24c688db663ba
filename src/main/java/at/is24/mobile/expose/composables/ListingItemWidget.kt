/*
 * Renders a listing either as a tappable card or, once inactive, as an overlay row, both topped by
 * the same address and key-fact text. Buttons appear only where the ListingWidgetConfig flags and
 * the allowance permit, and clicks go to the caller's handlers with the listing attached.
 */
package at.is24.mobile.expose.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaMaterialCard
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

/**
 * The listing card of the result, similar and saved lists: a tap opens the listing, the heart
 * shortlists it. The full card body (ListingItemWidgetContent: gallery, brand bar, key facts and
 * contact button) is not in the build yet, so the card shows the listing's key facts as text.
 */
@Composable
fun ListingItemWidget(
    modifier: Modifier,
    listing: Listing,
    listingWidgetConfig: ListingWidgetConfig,
    state: ExposeState,
    contactFeatureAllowance: ContactFeatureAllowance,
    itemOnAction: ListingItemInteractions,
) {
    // Remembered per listing and handler, so recomposition reuses one click object; the card
    // always reports position 0.
    val onClick = remember(listing, itemOnAction) { ListingItemClickAction(itemOnAction, listing) }
    CosmaMaterialCard(
        modifier = modifier.fillMaxWidth().padding(horizontal = CosmaPadding.DEFAULT_GAP, vertical = CosmaPadding.HALF_GAP),
        onClick = { onClick(0) },
    ) {
        Column(modifier = Modifier.padding(CosmaPadding.DEFAULT_GAP)) {
            ListingKeyfactsText(listing)
            Row {
                // The favourite button sends the negated state, so the handler gets the value the
                // listing should take, for example false when it is already a favourite.
                if (listingWidgetConfig.favorable) {
                    CosmaButton(
                        onClick = { itemOnAction.onMarkFavoriteClicked(listing, !state.isFavorite) },
                        text = stringResource(if (state.isFavorite) R.string.listing_unfavorite else R.string.listing_favorite),
                        modifier = Modifier,
                    )
                }
                // AFTER_PLUS hides the contact button, while AFTER_LOGIN and any other allowance
                // still show it.
                if (listingWidgetConfig.contactable && contactFeatureAllowance != ContactFeatureAllowance.AFTER_PLUS) {
                    CosmaButton(
                        onClick = { itemOnAction.onContactClicked(listing) },
                        text = stringResource(R.string.listing_contact),
                        modifier = Modifier,
                    )
                }
            }
        }
    }
}

/**
 * The card of a listing that is no longer active: it offers the similar listings (when there are
 * any) and its removal from the list.
 */
@Composable
fun ListingOverlayWidget(
    listing: Listing,
    state: ExposeState,
    hasSimilarProperties: Boolean,
    listingWidgetConfig: ListingWidgetConfig,
    contactFeatureAllowance: ContactFeatureAllowance,
    onShowSimilarClicked: (Listing) -> Unit,
    onDeleteClicked: (Listing) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = CosmaPadding.DEFAULT_GAP, vertical = CosmaPadding.HALF_GAP)) {
        ListingKeyfactsText(listing)
        Text(text = stringResource(R.string.listing_inactive), style = CosmaFonts.STANDARD_BOLD)
        Row {
            // Offered only when similar listings exist.
            if (hasSimilarProperties) {
                CosmaButton(
                    onClick = ListingOverlayWidgetAction(onShowSimilarClicked, listing, 0),
                    text = stringResource(R.string.listing_show_similar),
                    modifier = Modifier,
                )
            }
            // Deletion depends only on the config, not on whether similar listings exist.
            if (listingWidgetConfig.deletable) {
                CosmaButton(onClick = { onDeleteClicked(listing) }, text = stringResource(R.string.button_delete), modifier = Modifier)
            }
        }
    }
}

/**
 * Shared by both cards: the address line, then price, space and rooms joined by a dot, with each
 * missing value dropped.
 */
@Composable
private fun ListingKeyfactsText(listing: Listing) {
    val address = listing.exposeAddress
    // Absent address lines are skipped, so a null address gives an empty line.
    Text(
        text = listOfNotNull(address?.addressLine1, address?.addressLine2).joinToString(", "),
        style = CosmaFonts.STANDARD_BOLD,
    )
    // With price 250000 and livingSpace 80 this starts like "€ 250,000 · 80 m²", with the grouping
    // separator taken from the default locale. Living space wins over area, and the rooms plural
    // is picked from the value truncated by toInt().
    Text(
        text = listOfNotNull(
            listing.price?.let { "€ %,.0f".format(it) },
            (listing.livingSpace ?: listing.area)?.let { "%.0f m²".format(it) },
            listing.rooms?.let { "%s %s".format(it, pluralStringResource(R.plurals.expose_keyfact_rooms, it.toInt())) },
        ).joinToString(" · "),
        style = CosmaFonts.STANDARD,
    )
}
