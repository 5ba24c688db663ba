/*
 * Renders the key facts block of a listing: a price row with optional favorite and delete buttons,
 * then the area, an optional garden area, the rooms and the location. DynamicKeyfacts takes
 * callbacks that expect a listing and binds the displayed listing into them. It also reduces the
 * contact allowance to a single flag and then delegates all layout to DefaultKeyfacts.
 * DefaultListing holds fixed sample values for a rented apartment.
 */
package at.is24.mobile.expose.composables.listingcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Address
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.expose.Listing
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance

/**
 * Stateless layout: every value comes from the arguments. The show flags decide whether the
 * favorite and delete buttons are composed at all, and whether the location widget allows contact.
 */
@Composable
fun DefaultKeyfacts(
    listing: Listing,
    exposeState: ExposeState,
    isPlusMemberNeededButNotGiven: Boolean,
    showFavorite: Boolean,
    showDelete: Boolean,
    showContact: Boolean,
    onMarkFavoriteClicked: (Boolean) -> Unit,
    onDeleteClicked: (Listing) -> Unit,
    onAskLocationClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CosmaPadding.DEFAULT_GAP, top = 8.dp, end = CosmaPadding.HALF_GAP, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f gives the price all the row width the buttons leave free, which pushes any
            // shown buttons to the end of the row. When both button flags are false, the price
            // fills the whole row.
            PriceTextWidget(
                price = listing.price,
                priceRange = listing.priceRange,
                pricePerSqm = listing.pricePerSqm,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp),
                isPriceOnRequest = listing.isPriceOnRequest,
                isPricePerSqm = listing.isPricePerSqm,
                hasChildListings = listing.hasChildListings,
                priceDrop = listing.priceDrop,
            )

            if (showFavorite) {
                // The favorite state is read from exposeState rather than the listing, and the
                // Boolean callback is passed on unchanged.
                HeartFavoriteButton(
                    isFavorite = exposeState.isFavorite,
                    onClick = onMarkFavoriteClicked,
                )
            }

            if (showDelete) {
                CosmaIconOnlyButton(
                    imageVector = R.drawable.brand_ic_delete,
                    onClick = { onDeleteClicked(listing) },
                    contentDescription = stringResource(R.string.button_delete),
                )
            }
        }

        // Living space wins whenever it is non-null, so a listing with livingSpace 100.0 and any
        // area shows 100.0. The area is used only when livingSpace is null.
        AreaTextWidget(
            area = listing.livingSpace ?: listing.area,
            areaRange = listing.areaRange,
            isDeveloperProject = listing.isDeveloperProject,
            textStyle = CosmaFonts.STANDARD,
            modifier = Modifier.padding(vertical = 2.dp),
        )

        // The garden line appears only for a non-null value above zero. A null, 0.0 or negative
        // garden area adds no row. No range is passed here, unlike the main area line.
        listing.gardenArea.let { gardenArea ->
            if (gardenArea != null && gardenArea > 0) {
                AreaTextWidget(
                    area = gardenArea,
                    isDeveloperProject = listing.isDeveloperProject,
                    textStyle = CosmaFonts.STANDARD,
                    modifier = Modifier.padding(vertical = 2.dp),
                    label = stringResource(R.string.expose_lbl_garden),
                )
            }
        }

        RoomsTextWidget(
            rooms = listing.rooms,
            roomsRange = listing.roomsRange,
            textStyle = CosmaFonts.STANDARD,
            modifier = Modifier.padding(vertical = 2.dp),
        )

        // Contact is marked conditional only when both hold: the listing is an editorial property,
        // and plus membership is needed but not given. Either one alone yields false.
        LocationWidget(
            address = listing.exposeAddress,
            allowContact = showContact,
            isContactConditional = listing.isEditorialProperty && isPlusMemberNeededButNotGiven,
            modifier = Modifier.padding(top = 2.dp),
            onAskLocation = onAskLocationClicked,
        )
    }
}

/**
 * Adapter over DefaultKeyfacts for callers whose callbacks expect the listing. Delete already
 * takes the listing and is passed through as is.
 */
@Composable
fun DynamicKeyfacts(
    listing: Listing,
    exposeState: ExposeState,
    showFavorite: Boolean,
    showDelete: Boolean,
    showContact: Boolean,
    onMarkFavoriteClicked: (Listing, Boolean) -> Unit,
    onDeleteClicked: (Listing) -> Unit,
    onAskLocationClicked: (Listing) -> Unit,
    contactFeatureAllowance: ContactFeatureAllowance,
) {
    // Callbacks bound to the listing, recreated when the listing or callback changes
    val markFavoriteClicked by remember(listing, onMarkFavoriteClicked) {
        // remember is keyed on the listing and callback, so this lambda always forwards the
        // listing currently displayed.
        mutableStateOf<(Boolean) -> Unit>({ isFavorite -> onMarkFavoriteClicked(listing, isFavorite) })
    }
    val askLocationClicked by remember(listing, onAskLocationClicked) {
        // Same rule as above: the listing bound here is the one currently displayed.
        mutableStateOf<() -> Unit>({ onAskLocationClicked(listing) })
    }
    // AFTER_PLUS is the only allowance that sets isPlusMemberNeededButNotGiven. Every other
    // ContactFeatureAllowance value gives false.
    DefaultKeyfacts(
        listing = listing,
        exposeState = exposeState,
        isPlusMemberNeededButNotGiven = contactFeatureAllowance == ContactFeatureAllowance.AFTER_PLUS,
        onMarkFavoriteClicked = markFavoriteClicked,
        onDeleteClicked = onDeleteClicked,
        onAskLocationClicked = askLocationClicked,
        showContact = showContact,
        showFavorite = showFavorite,
        showDelete = showDelete,
    )
}

/**
 * Sample listing with a single price of 1000.0 alongside a price range of 1000.23 to 2000.0. It
 * also has 4.0 rooms alongside a rooms range of 1.5 to 2.5, so both single and range values are
 * filled.
 */
private val DefaultListing = Listing(
    exposeId = ExposeId("id"),
    publishingState = ExposePublishingState.ACTIVE,
    realEstateType = RealEstateType.APARTMENT,
    isPromotedForRental = false,
    isPromotedForSale = false,
    companyName = "Company",
    rooms = 4.0,
    price = 1000.0,
    livingSpace = 100.0,
    areaRange = DoubleRange(100.0, 200.0),
    exposeAddress = Address(zipCode = "1234", city = "City"),
    roomsRange = DoubleRange(1.5, 2.5),
    priceRange = DoubleRange(1000.23, 2000.0),
    marketingType = MarketingType.RENT,
    showRealtor = false,
    isRealtor = true,
    backgroundColorStartLegacy = "445566",
    backgroundColorEnd = "FF0000",
)
