/*
 * Builds the home screen from a header, a vertically scrolling list of sections and a floating
 * search card, all driven by one shared ScrollState. HomeContentComposable collects the view
 * model's flows into state and passes those values and its callbacks down to HomeContent.
 * HomeContent derives the search card's vertical offset from the scroll position, and from that
 * offset whether the screen is collapsed. The header moves up with the scroll and hides once
 * collapsed, while the card stops at the top and gains an opaque background. HomeList reserves the
 * header's height at its top so its sections start below the header.
 */
package at.is24.mobile.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import at.is24.mobile.android.StatusBarColorStatus
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.carousel.compose.CarouselWidgetState
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.home.sections.InsertionSection
import at.is24.mobile.home.sections.LastSearchSection
import at.is24.mobile.home.sections.NearbyPropertiesCarouselSection
import at.is24.mobile.home.sections.NearbyPropertiesTeaser
import at.is24.mobile.home.sections.SavedSearchesSection
import at.is24.mobile.home.sections.TopPropertiesSection

/**
 * Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
 * below started. searchesCount has an explicit initial value of 0, which shows until its flow
 * emits.
 */
@Composable
internal fun HomeContentComposable(navigator: HomeNavigator, model: HomeViewModel) {
    val topSearchResultsCarouselState by model.topSearchResultsCarouselState.collectAsStateWithLifecycle()
    val lastSearchState by model.lastSearchState.collectAsStateWithLifecycle()
    val nearbyCarouselState by model.nearbyCarouselState.collectAsStateWithLifecycle()
    val liveNearbyPermissionGranted by model.liveNearbyPermissionGranted.collectAsStateWithLifecycle()
    val searchesCount by model.searchesCount.collectAsStateWithLifecycle(0)
    val liveSavedSearch1Results by model.liveSavedSearch1Results.collectAsStateWithLifecycle()
    val liveSavedSearch2Results by model.liveSavedSearch2Results.collectAsStateWithLifecycle()
    // Remembered without keys, so the Reporting instance read on first composition is kept for the
    // rest of this composition.
    val reporting = remember { model.reporting }
    val usePlusUserDesign by model.isPlusUser.collectAsStateWithLifecycle()

    // The header offset, the list scroll and the card offset all read this one state, which keeps
    // them in step and survives recomposition.
    val scrollState = rememberScrollState()
    HomeContent(
        scrollState = scrollState,
        onSearchNowClicked = model::onSearchClicked,
        onRetryClicked = model::onRetryClicked,
        topSearchResultsCarouselState = topSearchResultsCarouselState,
        navigation = navigator,
        reporting = reporting,
        lastSearchState = lastSearchState,
        nearbyCarouselState = nearbyCarouselState,
        liveNearbyPermissionGranted = liveNearbyPermissionGranted,
        onAskNearbyPromptPermission = model::onAskNearbyPromptPermission,
        liveSavedSearch1Results = liveSavedSearch1Results,
        liveSavedSearch2Results = liveSavedSearch2Results,
        searchesCount = searchesCount,
        onInsertionButtonClicked = model::startInsertion,
        usePlusUserDesign = usePlusUserDesign,
    )
}

/**
 * headerHeight is both the gap the list leaves above its first section and the start value for the
 * search card's offset; searchBarHeight is the card's fixed height.
 */
private val headerHeight = 150.dp
private val searchBarHeight = 48.dp

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun HomeContent(
    scrollState: ScrollState,
    onSearchNowClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    topSearchResultsCarouselState: CarouselWidgetState?,
    navigation: HomeNavigator,
    reporting: Reporting,
    lastSearchState: CarouselWidgetState?,
    nearbyCarouselState: CarouselWidgetState?,
    liveNearbyPermissionGranted: Boolean,
    onAskNearbyPromptPermission: () -> Unit,
    liveSavedSearch1Results: CarouselWidgetState?,
    liveSavedSearch2Results: CarouselWidgetState?,
    searchesCount: Int,
    onInsertionButtonClicked: () -> Unit,
    usePlusUserDesign: Boolean,
) {
    // Converted to pixels because ScrollState.value is in pixels; at density 2.0 these give 300px
    // and 96px.
    val headerHeightPx = with(LocalDensity.current) { headerHeight.toPx() }
    val searchBarHeightPx = with(LocalDensity.current) { searchBarHeight.toPx() }
    val searchBarOffset by remember {
        // Dividing by 1.16 makes the card rise more slowly than the content scrolls. At density
        // 2.0: scroll 0 gives 204px, scroll 116 gives 104px, and any scroll of 236.64px or more
        // clamps to 0. derivedStateOf lets readers react only when the result changes.
        derivedStateOf { (headerHeightPx - searchBarHeightPx - scrollState.value / 1.16f).coerceAtLeast(0f) }
    }
    // Light system bars everywhere except on the plus user design
    LaunchedEffect(usePlusUserDesign) {
        // The same flag sets both the status bar and the navigation bar, and it runs again only
        // when usePlusUserDesign changes.
        val isLight = !usePlusUserDesign
        StatusBarColorStatus.setSystemBarState(isLight, isLight)
    }
    // Collapsed means the card has reached the top. Deriving the flag means consumers recompose
    // only when it flips, not on every scrolled pixel.
    val isCollapsed by remember {
        derivedStateOf { searchBarOffset == 0f }
    }

    // Box children are drawn in order: header first, then the list over it, then the card on top.
    // testTagsAsResourceId exposes test tags as resource ids to UI test tools.
    Box(
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart,
    ) {
        HomeHeader(scrollState, Modifier.fillMaxWidth(1f), usePlusUserDesign, isCollapsed)

        HomeList(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            topSearchResultsCarouselState = topSearchResultsCarouselState,
            navigation = navigation,
            reporting = reporting,
            lastSearchState = lastSearchState,
            nearbyCarouselState = nearbyCarouselState,
            liveNearbyPermissionGranted = liveNearbyPermissionGranted,
            onAskNearbyPromptPermission = onAskNearbyPromptPermission,
            liveSavedSearch1Results = liveSavedSearch1Results,
            liveSavedSearch2Results = liveSavedSearch2Results,
            searchesCount = searchesCount,
            onInsertionButtonClicked = onInsertionButtonClicked,
            onRetryClicked = onRetryClicked,
        )

        // Declared last so the card stays above the scrolling list.
        SearchNowFloatingCard(onSearchNowClicked, usePlusUserDesign, searchBarOffset, isCollapsed)
    }
}

@Composable
internal fun HomeHeader(scroll: ScrollState, modifier: Modifier, usePlusUserDesign: Boolean, isCollapsed: Boolean) {
    ConstraintLayout(
        modifier = modifier.graphicsLayer {
            // Shifting by the full scroll value moves the header up exactly as far as the content
            // scrolls. This happens in the graphics layer, without a new layout pass.
            translationY = -scroll.value.toFloat()
            // The header vanishes at once when collapsed, with no fade.
            alpha = if (isCollapsed) 0f else 1f
        },
    ) {
        val (brushBackground, logo, avatar) = createRefs()

        HomeHeaderLayout(
            modifier = Modifier
                .constrainAs(brushBackground) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            usePlusDesign = usePlusUserDesign,
        )

        HeaderLogo(
            Modifier.constrainAs(logo) {
                centerTo(brushBackground)
                // Rotates the logo 20 degrees counter-clockwise while keeping it centred on the
                // background.
                rotationZ = -20f
            },
            usePlusUserDesign,
        )

        HeaderAvatar(
            modifier = Modifier
                .constrainAs(avatar) {
                    // Places the avatar's start edge at the background's end edge.
                    start.linkTo(brushBackground.end)
                }
                .width(48.dp),
            usePlusDesign = usePlusUserDesign,
        )
    }
}

@Composable
private fun HomeList(
    modifier: Modifier,
    state: ScrollState,
    topSearchResultsCarouselState: CarouselWidgetState?,
    navigation: HomeNavigator,
    reporting: Reporting,
    lastSearchState: CarouselWidgetState?,
    nearbyCarouselState: CarouselWidgetState?,
    liveNearbyPermissionGranted: Boolean,
    onAskNearbyPromptPermission: () -> Unit,
    liveSavedSearch1Results: CarouselWidgetState?,
    liveSavedSearch2Results: CarouselWidgetState?,
    searchesCount: Int,
    onInsertionButtonClicked: () -> Unit,
    onRetryClicked: () -> Unit,
) {
    // Horizontal navigation bar insets applied as absolute left/right padding, measured left to right
    val navigationBars = WindowInsets.navigationBars
    val density = LocalDensity.current
    Column(
        modifier = modifier
            .absolutePadding(
                left = with(density) { navigationBars.getLeft(density, LayoutDirection.Ltr).toDp() },
                right = with(density) { navigationBars.getRight(density, LayoutDirection.Ltr).toDp() },
            )
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Leaves room for the header behind the list so the first section starts below it; the
        // width does not affect the layout of the column.
        Spacer(
            modifier = Modifier
                .height(headerHeight)
                .width(100.dp),
        )
        // Adds the status bar height, because the header area sits under the status bar.
        Spacer(
            modifier = Modifier
                .width(20.dp)
                .windowInsetsTopHeight(WindowInsets.statusBars),
        )
        // The inner null check gives the section a non-null state. While the exit animation runs,
        // the state is already null, so the animated content is empty.
        AnimatedVisibility(visible = topSearchResultsCarouselState != null) {
            if (topSearchResultsCarouselState != null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(CosmaPadding.TRIPLE_GAP))
                    TopPropertiesSection(
                        navigation = navigation,
                        topProperties = topSearchResultsCarouselState,
                        reporting = reporting,
                        onRetryClicked = onRetryClicked,
                    )
                }
            }
        }
        // Same pattern as the section above: animated visibility, plus a null check that provides
        // the non-null state.
        AnimatedVisibility(visible = lastSearchState != null) {
            if (lastSearchState != null) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(CosmaPadding.TRIPLE_GAP))
                    LastSearchSection(
                        navigation = navigation,
                        lastSearchResults = lastSearchState,
                        reporting = reporting,
                        onRetryClicked = onRetryClicked,
                    )
                }
            }
        }
        // The insertion section is always shown, with a triple gap on each side.
        Spacer(modifier = Modifier.height(CosmaPadding.TRIPLE_GAP))
        InsertionSection(onInsertionButtonClicked)
        Spacer(modifier = Modifier.height(CosmaPadding.TRIPLE_GAP))
        // The carousel needs both a state and the permission. If the permission is granted but the
        // state is still null, the teaser is shown instead.
        if (nearbyCarouselState != null && liveNearbyPermissionGranted) {
            NearbyPropertiesCarouselSection(
                navigation = navigation,
                nearbyResults = nearbyCarouselState,
                reporting = reporting,
                onRetryClicked = onRetryClicked,
            )
        } else {
            NearbyPropertiesTeaser(onAskNearbyPromptPermission)
        }
        Spacer(modifier = Modifier.height(CosmaPadding.TRIPLE_GAP))
        SavedSearchesSection(
            liveSavedSearch1Results = liveSavedSearch1Results,
            liveSavedSearch2Results = liveSavedSearch2Results,
            navigation = navigation,
            searchesCount = searchesCount,
            reporting = reporting,
            onRetryClicked = onRetryClicked,
        )

        // Bottom gap so the last section does not end flush with the list's end.
        Spacer(modifier = Modifier.height(CosmaPadding.DEFAULT_GAP))
    }
}

@Composable
private fun SearchNowFloatingCard(
    onSearchNowClicked: () -> Unit,
    usePlusUserDesign: Boolean,
    searchBarOffset: Float,
    isCollapsed: Boolean,
) {
    // The background is fully opaque only when collapsed and transparent otherwise, so it switches
    // at once with no fade.
    val backgroundAlpha by remember(isCollapsed) { derivedStateOf { if (isCollapsed) 1f else 0f } }

    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .graphicsLayer { translationY = searchBarOffset }
            .drawBehind {
                // Paints behind the whole column, including the status bar spacer, so the area
                // under the status bar turns opaque only when collapsed: charcoal for the plus
                // design, white otherwise.
                drawRect(
                    color = if (usePlusUserDesign) CosmaColors.Charcoal else Color.White,
                    alpha = backgroundAlpha,
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Pushes the card below the status bar while the background drawn above still covers it.
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        // The whole card is the click target. Its height is fixed to searchBarHeight, the same
        // value used in the offset calculation.
        Card(
            onClick = onSearchNowClicked,
            modifier = Modifier
                .padding(horizontal = CosmaPadding.DEFAULT_GAP, vertical = 8.dp)
                .height(searchBarHeight),
            shape = RoundedCornerShape(8.dp),
            colors = CardColors(
                containerColor = Color.White,
                contentColor = CosmaColors.Charcoal,
                disabledContainerColor = Color.White,
                disabledContentColor = Color.Blue,
            ),
            elevation = CardDefaults.cardElevation(8.dp),
        ) {
            HomeSearchBarContent(
                modifier = Modifier.padding(horizontal = CosmaPadding.DEFAULT_GAP),
            )
        }
    }
}
