/*
 * Draws the exposé screen in Compose by collecting the view models' flows, choosing the body from
 * the loading state, and stacking a header and an animated contact footer over it. The header's
 * collapsed flag is derived from the list's scroll position, the loading state and the difference
 * between the measured gallery and header heights. The gallery and the header report their heights
 * through callbacks into float states that feed this derivation. Each change of the flag is passed
 * to the caller.
 */
package at.is24.mobile.expose.ui.components

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.android.libcompose.scaffold.CosmaSnackbarHost
import at.is24.mobile.expose.footer.MailContactButtonState
import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.expose.logic.ExposeSectionsViewModel
import at.is24.mobile.expose.logic.ExposeViewModel
import at.is24.mobile.expose.logic.LoadExposeUseCase.ExposeLoadingState
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver
import at.is24.mobile.expose.ui.BackPressedDispatcher
import at.is24.mobile.lifecycle.HandleUserNotifications
import at.is24.mobile.log.Logger

internal val shimmerRadius = 4f

@Composable
internal fun ExposeContent(
    exposeViewModel: ExposeViewModel,
    sectionsViewModel: ExposeSectionsViewModel,
    initialGalleryPositionIndex: Int,
    dispatcher: BackPressedDispatcher,
    contactFormVisibilityObserver: ContactFormVisibilityObserver,
    onCollapsedStateChanged: (Boolean) -> Unit,
    hasThreeButtonNavigation: Boolean,
) {
    // collectAsState needs a flow that already holds a value, so no initial value is given, and it
    // keeps collecting whatever the lifecycle state is. The lifecycle-aware collectors below stop
    // collecting while the lifecycle is below STARTED.
    val exposeLoadingState by exposeViewModel.exposeLoadingState.collectAsState()
    val exposeStatisticsState by exposeViewModel.exposeStatisticsState.collectAsStateWithLifecycle()
    // The initial values given to the collectors below are what is shown until their flows first
    // emit.
    val contactButtonState by exposeViewModel.contactButtonState.collectAsStateWithLifecycle(
        initialValue = MailContactButtonState.DEFAULT,
    )
    val contactButtonsViewState by exposeViewModel.contactButtonsViewState.collectAsStateWithLifecycle(
        initialValue = ContactButtonLogic.ContactButtonsViewState.Default,
    )
    val isFavorite by exposeViewModel.isFavorite.collectAsStateWithLifecycle(initialValue = false)
    // Starts as false, so the footer stays hidden until the observer emits true.
    val showFooterContactButtons by contactFormVisibilityObserver.contactButtonVisibility.collectAsState(initial = false)
    val userNotifications by exposeViewModel.userNotifications.collectAsStateWithLifecycle(initialValue = null)
    // Remembered so the same host, and any snackbar it is showing, lasts across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    CosmaScaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { CosmaSnackbarHost(hostState = snackbarHostState) },
    ) { padding ->
        HandleUserNotifications(userNotifications, snackbarHostState)
        // The header height starts at 300 until the header measures itself, and the gallery starts
        // at 0. So the offset starts at 0 - 300 = -300, which keeps the header collapsed until the
        // gallery reports its height.
        val headerHeight = remember { mutableFloatStateOf(300f) }
        val galleryHeight = remember { mutableFloatStateOf(0f) }
        // This offset is recomputed only when either height changes. For example, a gallery of 800
        // and a header of 120 give 680, which is above zero and so allows the expanded header.
        val verticalScrollOffset = remember {
            derivedStateOf {
                galleryHeight.floatValue - headerHeight.floatValue
            }
        }
        val exposeSectionListState = rememberLazyListState()
        // Collapsed when the list has scrolled past its first item, when the exposé is not yet
        // fully loaded, or when the gallery is no taller than the header. Until the state is
        // Loaded, scrolling does not matter and the header stays collapsed.
        val isCollapsed = remember {
            // Reading the delegated loading state inside derivedStateOf makes it a dependency, so
            // the flag is recomputed when the loading state changes even though remember has no
            // keys.
            derivedStateOf {
                exposeSectionListState.firstVisibleItemIndex > 0 ||
                    exposeLoadingState !is ExposeLoadingState.Loaded ||
                    verticalScrollOffset.value <= 0f
            }
        }
        // Keyed on the boolean, so the effect runs on first composition and then only when the
        // flag flips. The caller gets each transition once, not once per scrolled frame.
        LaunchedEffect(isCollapsed.value) {
            Logger.d("onCollapsedStateChanged: ${isCollapsed.value}")
            onCollapsedStateChanged(isCollapsed.value)
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The state is copied into a local so the when branches can smart-cast it; a delegated
            // property cannot be smart-cast.
            when (val loadingState = exposeLoadingState) {
                is ExposeLoadingState.NotFound -> {
                    ExposeErrorNotFoundWidget(dispatcher::onBackPressed)
                }

                is ExposeLoadingState.Error -> {
                    // The retry callback goes to the view model, which is expected to update the
                    // loading state that this when observes.
                    ExposeErrorWidget(
                        isRetry = loadingState.isRetry,
                        throwable = loadingState.exception,
                        onClickRetry = exposeViewModel::onRetryButtonClicked,
                    )
                }

                is ExposeLoadingState.InitialEmpty,
                is ExposeLoadingState.InitialBaseExpose,
                is ExposeLoadingState.Loaded,
                -> {
                    // Both initial states and Loaded share this widget. baseVersion is true only
                    // for InitialEmpty and InitialBaseExpose. The gallery height callback drops
                    // the fractional part, so 812.7 becomes 812.0.
                    ExposeSectionsWidget(
                        sectionsViewModel = sectionsViewModel,
                        contactButton = contactButtonState,
                        onFinanceButtonClick = exposeViewModel::onFinanceLeadClicked,
                        onContactFormSent = exposeViewModel::onKeyfactsContactButtonClicked,
                        onWriteMessageFocus = exposeViewModel::onWriteMessageFocused,
                        onAskAddressClick = exposeViewModel::onAskForAddressClicked,
                        onMapClick = exposeViewModel::onMapClicked,
                        baseVersion = loadingState is ExposeLoadingState.InitialBaseExpose ||
                            loadingState is ExposeLoadingState.InitialEmpty,
                        exposeLoadingState = exposeLoadingState,
                        exposeStatisticsState = exposeStatisticsState,
                        initialGalleryPageIndex = initialGalleryPositionIndex,
                        horizontalGalleryPage = exposeViewModel::onGalleryImageClicked,
                        onFirstImageSwiped = exposeViewModel::onGallerySwiped,
                        lazyListState = exposeSectionListState,
                        onHeightChanged = { galleryHeight.floatValue = it.toInt().toFloat() },
                        onShareClicked = exposeViewModel::onShareIconClicked,
                        onErrorSendContactForm = exposeViewModel::onContactRequestSendingFailed,
                        paddingValues = padding,
                        favorite = isFavorite,
                    )
                }

                else -> {}
            }
            // This is drawn after the body in the same Box, so the header is layered on top of the
            // list.
            Column(modifier = Modifier.align(Alignment.TopCenter)) {
                ExposeHeaderWidget(
                    exposeLoadingState = exposeLoadingState,
                    collapsed = isCollapsed.value,
                    favorite = isFavorite,
                    onBackClicked = dispatcher::onBackPressed,
                    onFavorite = exposeViewModel::onShortlistIconClicked,
                    onShareClicked = exposeViewModel::onShareIconClicked,
                    onHeightChanged = { headerHeight.floatValue = it.toFloat() },
                )
            }
            // The footer needs both the observer's flag and a fully loaded exposé; while the state
            // is Error, NotFound or an initial state, it stays hidden.
            val showContactButtonFooter = showFooterContactButtons && exposeLoadingState is ExposeLoadingState.Loaded
            // Returning fullHeight as the offset makes the footer start and end exactly one full
            // height below its resting place.
            AnimatedVisibility(
                visible = showContactButtonFooter,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically { fullHeight ->
                    // Slides in from below
                    fullHeight
                },
                exit = slideOutVertically { fullHeight ->
                    // Slides out below the container
                    fullHeight
                },
            ) {
                val configuration = LocalConfiguration.current
                // Remembered without a key, so it keeps the orientation that was read when this
                // content first entered composition.
                val isLandscape = remember { configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
                // The footer gets navigation bar padding with three-button navigation or in
                // landscape.
                ExposeContactButtonsFooter(
                    contactButtonsViewState = contactButtonsViewState,
                    withNavigationBarPadding = hasThreeButtonNavigation || isLandscape,
                )
            }
        }
    }
}
