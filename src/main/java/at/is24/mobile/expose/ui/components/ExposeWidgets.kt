/*
 * Builds the listing screen's Compose parts: the scrolling section list, the bar over its gallery,
 * two error screens and the contact footer. The section list takes the listing from the loading
 * state. It reads many LiveData values and flows from ExposeSectionsViewModel and adds a keyed
 * lazy item only for sections whose data is present. baseVersion removes most interactive
 * sections. The gallery and the bar report their pixel heights through callbacks, and the bar
 * takes its collapsed flag from the caller. Both error screens share one centered icon, text and
 * button layout.
 */
package at.is24.mobile.expose.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.components.shimmerBrush
import at.is24.mobile.android.libcompose.imagegallery.CosmaImageGallery
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType
import at.is24.mobile.android.libcompose.widgets.HtmlText
import at.is24.mobile.contact.ContactFormInteraction
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.footer.ContactButtonContent
import at.is24.mobile.expose.footer.MailContactButtonState
import at.is24.mobile.expose.logic.ContactButtonLogic.ContactButtonsViewState
import at.is24.mobile.expose.logic.ExposeSectionsViewModel
import at.is24.mobile.expose.logic.LoadExposeUseCase.ExposeLoadingState
import at.is24.mobile.expose.logic.UpdateExposeStatisticsUseCase.ExposeStatisticsState
import at.is24.mobile.expose.section.ad.AdViewWidget
import at.is24.mobile.expose.section.children.ChildrenSectionWidget
import at.is24.mobile.expose.section.keyfacts.KeyfactsQuickInfosWidget
import at.is24.mobile.expose.section.similar.SimilarSearchWidget
import at.is24.mobile.expose.section.statistics.StatisticsWidget
import at.is24.mobile.expose.section.tours.ToursSectionWidget
import androidx.compose.ui.platform.LocalContext
import at.is24.mobile.contact.realtor.PropertyProviderViewState
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.expose.section.ExposeSectionWidget
import at.is24.mobile.expose.section.chancencheck.SolvencyViewState
import at.is24.mobile.expose.section.chancencheck.SolvencyWidget
import at.is24.mobile.expose.section.contactform.ContactSectionWidget
import at.is24.mobile.expose.section.features.EnergySectionWidget
import at.is24.mobile.expose.section.features.FeatureSectionDataTableWidget
import at.is24.mobile.expose.section.features.KeyValueFeatureRow
import at.is24.mobile.expose.section.fincalc.FinanceCalculatorWidget
import at.is24.mobile.expose.section.meta.MetaSectionWidget
import at.is24.mobile.expose.section.notes.NotesSectionWidget
import at.is24.mobile.util.IntentHelper.Companion.openUrl
import java.io.IOException

/**
 * The listing's sections as one list: the picture gallery (its height is reported to the
 * header), the key facts, the top ad, the tours, the location and its notes, the description, the
 * features, costs, energy and financing, the further notes, a project's units, the notes on a saved
 * listing, the provider with the inline contact form, the solvency check, the statistics, similar
 * listings, the bottom ad, the share section and the meta section with the report entry, closed by a 100 dp gap that
 * keeps the last section clear of the contact footer. The two initial states show what the
 * list entry already carries.
 */
@Composable
internal fun ExposeSectionsWidget(
    sectionsViewModel: ExposeSectionsViewModel,
    contactButton: MailContactButtonState,
    onFinanceButtonClick: () -> Unit,
    onContactFormSent: () -> Unit,
    onWriteMessageFocus: () -> Unit,
    onAskAddressClick: () -> Unit,
    onMapClick: () -> Unit,
    baseVersion: Boolean,
    exposeLoadingState: ExposeLoadingState,
    exposeStatisticsState: ExposeStatisticsState,
    initialGalleryPageIndex: Int,
    horizontalGalleryPage: (Int, MediaAttachment) -> Unit,
    onFirstImageSwiped: () -> Unit,
    lazyListState: LazyListState,
    onHeightChanged: (Float) -> Unit,
    onShareClicked: () -> Unit,
    onErrorSendContactForm: () -> Unit,
    paddingValues: PaddingValues,
    favorite: Boolean = false,
) {
    // Only loading states that carry a listing give one. Any other state leaves expose null, so
    // the list shows just the shimmering gallery and the bottom gap.
    val expose = (exposeLoadingState as? ExposeLoadingState.LoadingStateWithExpose)?.expose
    val context = LocalContext.current
    // observeAsState yields null until the LiveData has a value. The Boolean flags below are
    // therefore compared with == true, so a missing value hides its section.
    val keyfacts by sectionsViewModel.keyfacts.observeAsState()
    // collectAsState without an initial value reads a StateFlow's current value, so this state and
    // the provider and solvency states are never null.
    val descriptionAndNotes by sectionsViewModel.descriptionAndNotesSectionsViewModel.data.collectAsState()
    val showFinance by sectionsViewModel.showFinance.observeAsState()
    val locationSectionState by sectionsViewModel.locationSectionState.observeAsState()
    val showTours by sectionsViewModel.showTours.observeAsState()
    val showChildren by sectionsViewModel.showChildren.observeAsState()
    val parentExpose by sectionsViewModel.parentExpose.observeAsState()
    val parentsChildren by sectionsViewModel.parentsChildren.observeAsState()
    val similarSearchResults by sectionsViewModel.similarSearchResults.observeAsState()
    val adsTop by sectionsViewModel.adsTop.observeAsState()
    val adsBottom by sectionsViewModel.adsBottom.observeAsState()
    val showFeatures by sectionsViewModel.showFeatures.observeAsState()
    // This flow has no current value of its own, so null is supplied until it emits. The features,
    // costs and energy items stay out until then.
    val featureSectionData by sectionsViewModel.featuresSectionLogic.featureSectionData.collectAsState(initial = null)
    val showFurtherNotes by sectionsViewModel.showFurtherNotes.observeAsState()
    val showLocationNotes by sectionsViewModel.showLocationNotes.observeAsState()
    val showFraudInfo by sectionsViewModel.showFraudInfo.observeAsState()
    val providerViewState by sectionsViewModel.propertyProviderSectionViewModel.viewState.collectAsState()
    val allowContact by sectionsViewModel.propertyProviderSectionViewModel.allowContact.collectAsState()
    val solvencyViewState by sectionsViewModel.statisticsSectionViewModel.solvencyViewState.collectAsState()
    // remember keeps the swipe flag across recompositions only. A new composition of this widget
    // starts with false again.
    val swiped = remember { mutableStateOf(false) }

    // Only the bottom part of the given padding is applied. Nothing is added on top, so the first
    // item starts at the list's top edge.
    LazyColumn(
        state = lazyListState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
    ) {
        // Every item has a fixed key. A section that appears or disappears then does not shift the
        // identity, or the scroll position, of the others.
        item(key = "gallery") {
            // The gallery box is always 280 dp high, whatever it shows. Its pixel height goes to
            // onHeightChanged each time it is positioned, which can repeat with the same value.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(280.dp)
                    .onGloballyPositioned { onHeightChanged(it.size.height.toFloat()) },
            ) {
                // Only MediaAttachment entries are kept. A null listing or a null picture list
                // gives an empty list.
                val pictures = expose?.pictures?.filterIsInstance<MediaAttachment>().orEmpty()
                // There are three cases. With pictures the gallery shows; with no listing yet a
                // shimmer shows; with a listing that has no pictures a placeholder image shows.
                if (pictures.isNotEmpty()) {
                    CosmaImageGallery(
                        imageUrls = pictures.map(MediaAttachment::url),
                        initialIndex = initialGalleryPageIndex,
                        modifier = Modifier.fillMaxSize(),
                        onItemClicked = { position -> horizontalGalleryPage(position, pictures[position]) },
                        onScrolledToItem = { index ->
                            // Reported once, on the first swipe away from the opening picture.
                            if (index != initialGalleryPageIndex && !swiped.value) {
                                // For example, with an initial index of 2, landing on page 2
                                // reports nothing. A first move to page 1 or 3 calls
                                // onFirstImageSwiped and sets the flag, so later moves stay
                                // silent.
                                swiped.value = true
                                onFirstImageSwiped()
                            }
                        },
                    )
                } else if (expose == null) {
                    val brush = shimmerBrush()
                    Box(modifier = Modifier.fillMaxSize().background(brush))
                } else {
                    Image(
                        painter = painterResource(R.drawable.property_no_image),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }
        // Every section below needs a loaded listing. Because expose is a local val, it stays
        // smart-cast to non-null inside the item lambdas.
        if (expose != null) {
            item(key = "keyfacts") {
                Column(modifier = Modifier.padding(CosmaPadding.DEFAULT_GAP)) {
                    // A listing without a title criterion shows an empty bold line.
                    Text(
                        text = expose.opt(ExposeCriteria.TITLE, ""),
                        fontWeight = FontWeight.Bold,
                    )
                    // The price appears once key facts have arrived. The key-facts line and the
                    // quick infos show only when each is non-null.
                    keyfacts?.let { facts ->
                        Text(text = facts.priceFormatted, modifier = Modifier.padding(top = CosmaPadding.HALF_GAP))
                        facts.keyFacts?.let { Text(text = it) }
                        facts.quickInfos?.let { KeyfactsQuickInfosWidget(it, Modifier.padding(top = CosmaPadding.HALF_GAP), false) }
                    }
                    // The action buttons are left out of the base version. The title and key facts
                    // still show.
                    if (!baseVersion) {
                        Row(
                            modifier = Modifier.padding(top = CosmaPadding.HALF_GAP),
                            horizontalArrangement = Arrangement.spacedBy(CosmaPadding.HALF_GAP),
                        ) {
                            // Editorial properties get no contact form: the footer's button opens their page.
                            if (!expose.isEditorialProperty()) {
                                // The mail button is disabled while the contact button state says
                                // the listing is not listed. It stays visible but cannot be
                                // pressed.
                                CosmaButton(
                                    onClick = onContactFormSent,
                                    text = stringResource(R.string.expose_contact_email),
                                    enabled = contactButton.isExposeListed,
                                )
                            }
                            // This uses the same showFinance flag as the financing section further
                            // down, so the button and that section appear together outside the
                            // base version.
                            if (showFinance == true) {
                                CosmaButton(
                                    onClick = onFinanceButtonClick,
                                    text = stringResource(R.string.expose_finance_calculator_button),
                                    type = CosmaButtonType.SECONDARY,
                                )
                            }
                        }
                    }
                }
            }
            // Both ad slots appear whenever their LiveData holds an ad, in the base version too.
            adsTop?.let { ad -> item(key = "adsTop") { AdViewWidget(ad, Modifier.fillMaxWidth()) } }
            // The tours item does not depend on baseVersion. Its rows come from toursSectionLogic.
            if (showTours == true) item(key = "tours") { ToursSectionWidget(sectionsViewModel.toursSectionLogic) }
            // The location item shows the address in every version. The region line appears only
            // when present, and the map button only when the state allows it.
            locationSectionState?.let { location ->
                item(key = "location") {
                    Column(modifier = Modifier.padding(CosmaPadding.DEFAULT_GAP)) {
                        Text(text = location.addressString)
                        location.regionString?.let { Text(text = it) }
                        if (location.showMap) {
                            CosmaButton(
                                onClick = onMapClick,
                                text = stringResource(R.string.expose_show_on_map),
                                type = CosmaButtonType.SECONDARY,
                                modifier = Modifier.padding(top = CosmaPadding.HALF_GAP),
                            )
                        }
                        // Asking for the address needs both the state's flag and the full version.
                        // The button's title is the string resource id that the state carries.
                        if (location.showContactButton && !baseVersion) {
                            CosmaButton(
                                onClick = onAskAddressClick,
                                text = stringResource(location.contactButtonTitleResId),
                                type = CosmaButtonType.SECONDARY,
                                modifier = Modifier.padding(top = CosmaPadding.HALF_GAP),
                            )
                        }
                    }
                }
            }
            // A null location note renders as empty HTML.
            if (!baseVersion && showLocationNotes == true) {
                item(key = "locationNotes") {
                    ExposeSectionWidget(stringResource(R.string.expose_location_notes_title)) {
                        HtmlText(html = descriptionAndNotes.location.orEmpty())
                    }
                }
            }
            // The description is checked for emptiness, not null, so an empty text leaves the
            // whole item out, title included.
            if (!baseVersion && descriptionAndNotes.description.isNotEmpty()) {
                item(key = "description") {
                    Column(modifier = Modifier.padding(CosmaPadding.DEFAULT_GAP)) {
                        Text(text = descriptionAndNotes.descriptionTitle, fontWeight = FontWeight.Bold)
                        HtmlText(html = descriptionAndNotes.description)
                    }
                }
            }
            // A property read through a delegate cannot be smart-cast. Copying it into a local val
            // lets the check below make it non-null for the nested items.
            val features = featureSectionData
            // Costs and energy are nested in this condition. When features are hidden they go too,
            // even if the data holds costs or energy values.
            if (!baseVersion && showFeatures == true && features != null) {
                item(key = "features") {
                    ExposeSectionWidget(stringResource(R.string.expose_section_features_title)) {
                        FeatureSectionDataTableWidget(dataRows = features.features)
                        FeatureSectionDataTableWidget(dataRows = features.equipment)
                        features.fittingNote?.let { Text(text = it.toString(), modifier = Modifier.padding(top = CosmaPadding.HALF_GAP)) }
                    }
                }
                // The costs item shows when it has costs, partner links, or both. The costs table
                // is drawn only when costs exist, and each partner link becomes its own row.
                val hasCostsData = !features.costs.isNullOrEmpty()
                val hasAdPartnerLinks = !features.financingAdPartners.isNullOrEmpty()
                if (hasCostsData || hasAdPartnerLinks) {
                    item(key = "costs") {
                        ExposeSectionWidget(stringResource(R.string.expose_section_costs_title)) {
                            if (hasCostsData) FeatureSectionDataTableWidget(dataRows = features.costs)
                            // A tap on a partner row hands that link to featuresSectionLogic. This
                            // widget opens nothing itself.
                            features.financingAdPartners.orEmpty().forEach { link ->
                                KeyValueFeatureRow(title = link.title, subTitle = link.description, onClick = { sectionsViewModel.featuresSectionLogic.onAdPartnerLinkClicked(link) })
                            }
                        }
                    }
                }
                // Energy is only shown when the feature data carries an energy value.
                features.energy?.let { energy ->
                    item(key = "energy") {
                        ExposeSectionWidget(stringResource(R.string.expose_section_energy_title)) { EnergySectionWidget(energyData = energy) }
                    }
                }
            }
            // The financing section embeds the mortgage calculator view model that the section
            // view model owns.
            if (!baseVersion && showFinance == true) {
                item(key = "financing") {
                    ExposeSectionWidget(stringResource(R.string.expose_section_financing_title)) {
                        FinanceCalculatorWidget(sectionsViewModel.mortgageCalculatorLightViewModel)
                    }
                }
            }
            if (!baseVersion && showFurtherNotes == true) {
                item(key = "furtherNotes") {
                    ExposeSectionWidget(stringResource(R.string.expose_further_notes_title)) {
                        HtmlText(html = descriptionAndNotes.furtherNotes.orEmpty())
                    }
                }
            }
            // Child units show in the base version as well. Both the flag and the loaded children
            // are needed; the parent listing may still be null.
            if (showChildren == true && parentsChildren != null) {
                item(key = "children") {
                    ChildrenSectionWidget(sectionsViewModel.childrenSectionLogic, expose, parentExpose, parentsChildren)
                }
            }
            // Notes show only for a shortlisted listing of the Expose subtype. The smart cast
            // gives access to unsavedMemo, and saved notes are read by the listing's id at each
            // composition.
            if (!baseVersion && favorite && expose is Expose) {
                item(key = "notes") {
                    ExposeSectionWidget(stringResource(R.string.expose_notes_title)) {
                        NotesSectionWidget(
                            sectionsViewModel.savedNotes(expose.id),
                            expose.unsavedMemo,
                            sectionsViewModel.notesSectionPresenter.ViewListener(expose),
                        )
                    }
                }
            }
            if (!baseVersion) {
                item(key = "contact") {
                    // The form state is collected inside the item, so changes to the form
                    // recompose only this item and not the whole list.
                    val contactFormViewModel = sectionsViewModel.contactFormViewModel
                    val contactFormState by contactFormViewModel.state.collectAsState()
                    ExposeSectionWidget(stringResource(R.string.expose_section_provider_title)) {
                        ContactSectionWidget(
                            contactFormViewModelState = contactFormState,
                            propertyProviderViewState = providerViewState,
                            allowContact = allowContact,
                            onInteract = { interaction ->
                                // The guarded form's message field leads to the contact screen.
                                if (interaction is ContactFormInteraction.MoreContentAction) {
                                    onWriteMessageFocus()
                                } else {
                                    // Any interaction except asking for more content goes straight
                                    // to the form's view model.
                                    contactFormViewModel.onInteract(interaction)
                                }
                            },
                            // The footer's contact buttons show while the form's send button is out of sight.
                            onSubmitButtonVisible = { visible ->
                                sectionsViewModel.contactFormVisibilityObserver.contactButtonVisibility.value = !visible
                            },
                            scrollToRelativeTop = {},
                            sendingFailed = { onErrorSendContactForm() },
                            onPhoneNumberClicked = sectionsViewModel.propertyProviderSectionViewModel::onPhoneNumberClicked,
                            onWebsiteUrlClicked = {
                                (providerViewState as? PropertyProviderViewState.DATA)?.let { openUrl(context, it.contactData.websiteUrl) }
                            },
                            onEditorialContactButtonClicked = sectionsViewModel.propertyProviderSectionViewModel::onEditorialContactButtonClicked,
                        )
                    }
                }
            }
            // The solvency section appears only for a positive, negative or undone result. Any
            // other solvency state leaves it out.
            if (!baseVersion && (solvencyViewState is SolvencyViewState.Positive ||
                    solvencyViewState is SolvencyViewState.Negative || solvencyViewState is SolvencyViewState.Undone)
            ) {
                item(key = "solvency") {
                    ExposeSectionWidget(stringResource(R.string.expose_solvency_title)) { SolvencyWidget(solvencyViewState) }
                }
            }
            // On ERROR the whole item is left out. For the other states the widget shows a
            // spinner, a paywall or the counts, with the listing's creation date.
            if (!baseVersion && exposeStatisticsState !is ExposeStatisticsState.ERROR) {
                item(key = "statistics") {
                    // Unlocking passes the current listing to the view model. This widget itself
                    // does not change the statistics state.
                    StatisticsWidget(exposeStatisticsState, expose.createdDate) {
                        sectionsViewModel.onStatisticsUnlockClicked(expose)
                    }
                }
            }
            // Similar listings show in every version once results exist. A card's id goes to
            // onSimilarListingClicked, and showing all wraps the listing's id in an ExposeId.
            similarSearchResults?.let { similar ->
                item(key = "similar") {
                    SimilarSearchWidget(similar, sectionsViewModel::onSimilarListingClicked) {
                        sectionsViewModel.onSimilarShowAllClicked(ExposeId(expose.id))
                    }
                }
            }
            adsBottom?.let { ad -> item(key = "adsBottom") { AdViewWidget(ad, Modifier.fillMaxWidth()) } }
            if (!baseVersion) {
                item(key = "share") {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(CosmaPadding.DEFAULT_GAP),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(stringResource(R.string.expose_share_message))
                        CosmaButton(
                            onClick = onShareClicked,
                            text = stringResource(R.string.expose_share_button),
                            type = CosmaButtonType.SECONDARY,
                            modifier = Modifier.fillMaxWidth().padding(top = CosmaPadding.HALF_GAP),
                        )
                    }
                }
            }
            if (!baseVersion) {
                item(key = "meta") {
                    // A null fraud flag counts as false. The listener is built for the current
                    // listing each time this item composes.
                    MetaSectionWidget(expose, showFraudInfo == true, sectionsViewModel.metaSectionPresenter.ViewListener(expose))
                }
            }
        }
        // The bottom gap is added outside the listing check, so it ends the list while loading as
        // well.
        item(key = "bottomGap", content = ExposeSectionsWidgetSingletons.bottomGap)
    }
}

/**
 * The bar over the gallery: close on the left; shortlist and share once the listing has loaded.
 * Collapsed (scrolled past the gallery) it gets a white background and dark icons.
 */
@Composable
internal fun ExposeHeaderWidget(
    exposeLoadingState: ExposeLoadingState,
    collapsed: Boolean,
    favorite: Boolean,
    onBackClicked: () -> Unit,
    onFavorite: () -> Unit,
    onShareClicked: () -> Unit,
    onHeightChanged: (Int) -> Unit,
) {
    // Expanded over the gallery, the icons are white on a transparent bar. Collapsed, they are
    // charcoal on white.
    val foregroundColor = if (collapsed) CosmaColors.Charcoal else CosmaColors.White
    // The background comes before statusBarsPadding, so the white fill also covers the status bar
    // area. The reported pixel height includes that inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (collapsed) CosmaColors.White else Color.Transparent)
            .statusBarsPadding()
            .onGloballyPositioned { onHeightChanged(it.size.height) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClicked) {
            Icon(Icons.Filled.Close, stringResource(R.string.close), Modifier.size(18.dp), foregroundColor)
        }
        // The weighted spacer takes up all the free width, pushing the shortlist and share buttons
        // to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        // The shortlist and share buttons need the Loaded state itself. Other states that carry a
        // listing still show only the close button.
        if (exposeLoadingState is ExposeLoadingState.Loaded) {
            IconButton(onClick = onFavorite) {
                Icon(
                    if (favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    stringResource(R.string.add_to_shortlist),
                    Modifier.size(20.dp),
                    if (favorite) CosmaColors.Salmon else foregroundColor,
                )
            }
            IconButton(onClick = onShareClicked) {
                Icon(Icons.Filled.Share, stringResource(R.string.expose_share_button), Modifier.size(20.dp), foregroundColor)
            }
        }
    }
}

/** The listing could not be loaded: without a connection the text says so; the button retries. */
@Composable
internal fun ExposeErrorWidget(isRetry: Boolean, throwable: Throwable, onClickRetry: () -> Unit) {
    // Only an IOException picks the no-connection text. Any other throwable gets the general error
    // text.
    val text = stringResource(
        if (throwable is IOException) R.string.snackbar_msg_no_connection else R.string.snackbar_msg_general_error,
    )
    // Both error screens use the same warning icon. They differ only in the text and in the
    // button's label and action.
    ExposeErrorWidgetDetail(text, R.drawable.brand_ic_danger_triangle, R.string.retry, onClickRetry)
}

/** The listing no longer exists: the button leaves the screen. */
@Composable
internal fun ExposeErrorNotFoundWidget(onBackClicked: () -> Unit) {
    ExposeErrorWidgetDetail(
        stringResource(R.string.expose_not_found),
        R.drawable.brand_ic_danger_triangle,
        R.string.close,
        onBackClicked,
    )
}

/**
 * Centers an icon of 48 dp, the error text and one button in the full available space, with a
 * double gap on every side.
 */
@Composable
internal fun ExposeErrorWidgetDetail(
    errorText: String,
    @DrawableRes errorIcon: Int,
    @StringRes errorButtonText: Int,
    onErrorButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(CosmaPadding.DOUBLE_GAP),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(errorIcon), contentDescription = null, modifier = Modifier.size(48.dp))
        Text(text = errorText, modifier = Modifier.padding(vertical = CosmaPadding.DEFAULT_GAP))
        CosmaButton(onClick = onErrorButtonClicked, text = stringResource(errorButtonText))
    }
}

/**
 * The contact buttons sliding in at the bottom once the inline contact form has left the screen;
 * with three-button navigation (or in landscape) they keep clear of the navigation bar.
 */
@Composable
internal fun ExposeContactButtonsFooter(
    contactButtonsViewState: ContactButtonsViewState,
    modifier: Modifier = Modifier,
    withNavigationBarPadding: Boolean = false,
    backgroundColor: Color = CosmaColors.White,
) {
    // The caller's modifier comes first, then full width and the background. Navigation bar
    // padding is added after the background, so the fill reaches under the bar while the buttons
    // sit above it.
    val footerModifier = modifier.fillMaxWidth().background(backgroundColor)
    ContactButtonContent(
        contactButtonsViewState,
        if (withNavigationBarPadding) footerModifier.navigationBarsPadding() else footerModifier,
    )
}
