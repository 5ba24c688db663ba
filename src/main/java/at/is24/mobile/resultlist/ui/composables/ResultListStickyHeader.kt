/*
 * Builds the sticky header above a result list: a pill-shaped location button with a row of filter
 * and sorting buttons beneath it. ResultListStickyHeader derives two booleans, one from the list's
 * scroll position and one from the inline search form's height, and turns each into a Transition.
 * The scroll transition goes to LocationSelectionButton, which animates its border and elevation
 * from it. The form-height transition drives the header background and slides the button row in or
 * out. Every click is forwarded to the InlineSearchFormInteractions passed in.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaBadge
import at.is24.mobile.android.libcompose.widgets.CosmaMaterialCard
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location

/**
 * Target of the background animation when the bar is dismissed; since the header is transparent in
 * that state, this white only shows as the starting color of the fade back to AlmostWhite.
 */
private val resultListBackgroundColor = Color.White
/**
 * Shared by the button row and the Box hosting its AnimatedVisibility, so that slot keeps a fixed
 * 45dp even while the row is hidden and the header does not change height.
 */
private val expandedSearchButtonHeight = 45.dp
/**
 * Location card elevation while the list is at its top, lower than the 4dp used once the list has
 * scrolled.
 */
private val expandedElevation = 2.dp

/**
 * The outer padding keeps the clipped ripple area away from neighbours, and the inner padding
 * spaces the icon, title and badge inside it. The icon is decorative, and the action is announced
 * through onClickLabel.
 */
@Composable
fun ExpandedSearchButton(
    onClick: () -> Unit,
    title: String,
    contentDescription: String,
    @DrawableRes iconRes: Int,
    facetCount: String?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(CosmaPadding.QUARTER_GAP),
        modifier = Modifier
            .padding(horizontal = CosmaPadding.HALF_GAP, vertical = 4.dp)
            .fillMaxHeight()
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClickLabel = contentDescription, role = Role.Button, onClick = onClick)
            .padding(horizontal = CosmaPadding.HALF_GAP, vertical = 4.dp),
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
        )
        Text(
            text = title,
            style = CosmaFonts.STANDARD,
        )
        // Only null hides the badge; an empty string still renders one.
        if (facetCount != null) {
            CosmaBadge(label = facetCount)
        }
    }
}


/**
 * The weighted Spacer pushes the sorting button to the right edge, so the filter button sits at
 * the start and sorting at the end.
 */
@Composable
fun ExpandedSearchButtons(
    facetCountInfo: String?,
    onFilterClick: () -> Unit,
    onSortingFiltersClick: () -> Unit,
    sortingType: String?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = CosmaPadding.DEFAULT_GAP)
            .height(expandedSearchButtonHeight)
            .fillMaxWidth(1f),
    ) {
        ExpandedSearchButton(
            title = stringResource(id = R.string.resultlist_quick_filter_all_filters_title),
            onClick = onFilterClick,
            iconRes = R.drawable.brand_ic_settings,
            contentDescription = stringResource(id = R.string.resultlist_adjust_search),
            facetCount = facetCountInfo,
        )
        Spacer(modifier = Modifier.weight(1f))
        // Shows the active sorting name when one is given, otherwise the generic sorting title;
        // the accessibility label always uses the generic title.
        val title = sortingType
            ?: stringResource(id = R.string.resultlist_quick_filter_sorting_title)
        ExpandedSearchButton(
            title = title,
            onClick = onSortingFiltersClick,
            iconRes = R.drawable.resultlist_ic_sort,
            contentDescription = stringResource(id = R.string.resultlist_quick_filter_sorting_title),
            facetCount = null,
        )
    }
}

/**
 * settledProgress is true while the list is at its top: the card then gets a 2dp Charcoal border
 * and 2dp elevation, and after scrolling a 0.5dp LightGray border and 4dp elevation.
 */
@Composable
fun LocationSelectionButton(
    hierarchies: GeoHierarchies?,
    settledProgress: Transition<Boolean>,
    onLocationClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    val borderWidth by settledProgress.animateDp(label = "border") { expanded ->
        if (expanded) 2.dp else 0.5.dp
    }

    // Despite its name, this value only colors the card's border; it uses a spring while the dp
    // values use the transition's default spec.
    val backgroundColor by settledProgress.animateColor(transitionSpec = { spring() }, label = "background") { expanded ->
        if (expanded) CosmaColors.Charcoal else CosmaColors.LightGray
    }

    val elevation by settledProgress.animateDp(label = "elevation") { expanded ->
        if (expanded) expandedElevation else 4.dp
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .drawBehind {}
            .padding(horizontal = CosmaPadding.DEFAULT_GAP),
    ) {
        CosmaMaterialCard(
            onClick = onLocationClick,
            elevation = elevation,
            shape = RoundedCornerShape(50),
            border = BorderStroke(width = borderWidth, color = backgroundColor),
        ) {
            LocationSelectionButtonContent(hierarchies, onClearClick)
        }
    }
}

/**
 * Needs its listState and inlineSearchFormHeight to be the same objects across recompositions,
 * because both are read inside remembered derivedStateOf blocks created without keys.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun ResultListStickyHeader(
    listState: LazyListState,
    facetCountInfo: String?,
    hierarchies: GeoHierarchies?,
    interactions: InlineSearchFormInteractions,
    sortingType: String?,
    inlineSearchFormHeight: MutableFloatState,
) {
    // derivedStateOf lets scrolling trigger recomposition only when the boolean flips, for example
    // when index 0 moves to 1, not on every scroll offset change.
    val showHeader by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // True as soon as the inline form reports any height: 0f gives false and 120f gives true.
    val shouldDismissBar by remember { derivedStateOf { inlineSearchFormHeight.floatValue > 0 } }
    // Inverted so that true means "expanded": the button row is shown only while the inline form
    // has no height.
    val dismissProgress = updateTransition(shouldDismissBar.not(), label = "expanded state")
    // True while item 0 is still the first visible item, which gives the location button its
    // expanded look.
    val showHeaderProgress = updateTransition(showHeader.not(), label = "expanded state")
    val backgroundColor by dismissProgress.animateColor(
        transitionSpec = { spring() },
        label = "background",
    ) { expanded ->
        if (expanded) CosmaColors.AlmostWhite else resultListBackgroundColor
    }
    // imePadding moves the header content above the soft keyboard when it is open.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .drawBehind {}
            .background(if (!shouldDismissBar) backgroundColor else Color.Transparent)
            .imePadding(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(top = CosmaPadding.DEFAULT_GAP),
        ) {
            LocationSelectionButton(
                hierarchies = hierarchies,
                settledProgress = showHeaderProgress,
                onLocationClick = interactions::onLocationSelectionClicked,
                onClearClick = interactions::onClearLocationsClicked,
            )
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.height(expandedSearchButtonHeight),
            ) {
                // visible = { it } shows the row whenever the transition's target is true; enter
                // slides it down from its own full height above while expanding from the top, and
                // exit reverses this.
                dismissProgress.AnimatedVisibility(
                    visible = { it },
                    enter = slideInVertically { -it } + expandVertically(expandFrom = Alignment.Top),
                    exit = slideOutVertically { -it } + shrinkVertically(shrinkTowards = Alignment.Top),
                ) {
                    // Both buttons go through the same onChipClicked entry point and differ only
                    // in the FilterChipDataType they pass.
                    ExpandedSearchButtons(
                        facetCountInfo = facetCountInfo,
                        onFilterClick = { interactions.onChipClicked(FilterChipDataType.All) },
                        onSortingFiltersClick = { interactions.onChipClicked(FilterChipDataType.Sorting) },
                        sortingType = sortingType,
                    )
                }
            }
        }
    }
}

/**
 * Shows either a hint with a decorative magnifier or the selected location labels with a button
 * that clears them.
 */
@Composable
private fun LocationSelectionButtonContent(
    hierarchies: GeoHierarchies?,
    onClearClick: () -> Unit,
) {
    val context = LocalContext.current
    // A null or empty selection counts as none, and so does any list containing every federal
    // state, so selecting all of them still shows the add-location hint.
    val noLocationSelected = hierarchies == null || hierarchies.locations.isEmpty() ||
        hierarchies.locations.containsAll(Location.ALL_FEDERAL_STATES_WITH_VIENNA_ON_TOP)
    // Keyed on hierarchies, so the title is rebuilt only when that value changes, not on every
    // recomposition.
    val title = remember(hierarchies) {
        when {
            noLocationSelected -> context.getString(R.string.location_search_hint_add_location)
            // Labels are joined by a bullet framed in non-breaking spaces, so two locations A and
            // B become "A • B" and a line never breaks beside the bullet.
            hierarchies != null -> hierarchies.locations?.joinToString("\u00A0\u2022\u00A0") { "${it.label}" } ?: ""
            else -> ""
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .padding(vertical = 6.dp)
            .padding(start = 16.dp, end = 6.dp)
            .heightIn(40.dp)
            .fillMaxWidth(fraction = 1f),
    ) {
        Image(
            painter = painterResource(id = R.drawable.brand_ic_location),
            contentDescription = stringResource(id = R.string.location_search_hint_add_location),
            modifier = Modifier.size(16.dp),
        )
        // The weight gives the title all the width left over, and clipping it to one line keeps
        // the trailing 40dp icon box from being pushed out.
        Text(
            text = title,
            style = CosmaFonts.STANDARD,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            modifier = Modifier.weight(1f),
        )
        // The magnifier is not clickable and is tinted BrownGray through SrcIn; only the close
        // branch below wires up onClearClick.
        if (noLocationSelected) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.size(size = 40.dp),
            ) {
                Image(
                    colorFilter = BlendModeColorFilter(
                        color = CosmaColors.BrownGray,
                        blendMode = BlendMode.SrcIn,
                    ),
                    painter = painterResource(id = R.drawable.brand_ic_magnifier_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                )
            }
        } else {
            // Clipping to a circle before clickable keeps the touch ripple round and inside the
            // 40dp target.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .size(size = 40.dp)
                    .clip(CircleShape)
                    .clickable(
                        onClickLabel = stringResource(id = R.string.location_search_delete_all),
                        role = Role.Button,
                        onClick = onClearClick,
                    ),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_black),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center),
                )
            }
        }
    }
}
