/*
 * Draws a carousel from one CarouselWidgetState: an optional header row with the title and, when
 * onTitleClick is given, a results-count action, followed by a horizontal LazyRow whose items
 * carouselItems picks for the state. A single remembered LazyListState drives three things: the
 * derived list of fully visible item indices, the snap provider behind the fling, and the row
 * itself. Flings settle with an item's leading edge at the row start. The user can scroll only in
 * the Loaded state, so loading placeholders and the retry item stay put. All clicks go out through
 * the callbacks passed in.
 */
package at.is24.mobile.carousel.compose

import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.carousel.compose.CarouselWidgetState
import at.is24.mobile.carousel.compose.PlaceholderText

/**
 * onTitleClick serves both the header action and the footer "show all" item, so passing null hides
 * both. testTag names the row and prefixes each item's tag, as in "CarouselWidget:item0".
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CarouselWidget(
  state: CarouselWidgetState,
  onTitleClick: (() -> Unit)?,
  onItemClick: (index: Int) -> Unit,
  onNewItemsClick: (Int) -> Unit = {},
  onAction: () -> Unit = {},
  showHeader: Boolean = true,
  showFooter: Boolean = false,
  testTag: String = "CarouselWidget",
) {
  // Remembered across recompositions, so the scroll position survives a change of state from
  // Loading to Loaded.
  val gridListState = rememberLazyListState()
  // Indices of the items that are shown completely inside the viewport.
  val fullyVisibleAds by remember {
    // derivedStateOf reruns only when the layout info it reads changes. Readers recompose only
    // when the resulting index list differs.
    derivedStateOf {
      val layoutInfo = gridListState.layoutInfo
      layoutInfo.visibleItemsInfo
        .filter {
          // Both edges must lie inside the viewport. With a viewport of 0..1000, an item at offset
          // 900 with size 200 ends at 1100 and is left out.
          it.offset >= layoutInfo.viewportStartOffset &&
            it.offset + it.size <= layoutInfo.viewportEndOffset
        }
        .map { it.index }
    }
  }

  val snap = remember(gridListState) { SnapLayoutInfoProvider(gridListState, SnapPosition.Start) }
  val density = LocalDensity.current
  val decay = rememberSplineBasedDecay<Float>()

  // The snap provider is keyed on the list state, and the fling is rebuilt when the provider,
  // decay or density changes.
  val fling = remember(snap, decay, density) { SnapFlingBehavior(snap, decay, spring(stiffness = 400f)) }

  // Locks user scrolling for the Loading and Error states.
  val isLoaded = state is CarouselWidgetState.Loaded

  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    if (showHeader) {
      Row(modifier = Modifier.padding(horizontal = CosmaPadding.DEFAULT_GAP), horizontalArrangement = Arrangement.Start) {
        // weight(1f) gives the title whatever space the action leaves, and alignByBaseline lines
        // its first line up with the action text.
        Text(
          text = state.title,
          modifier = Modifier
            .weight(1f)
            .alignByBaseline(),
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = CosmaFonts.H5_BOLD,
        )

        // With no title click handler, neither the action nor its placeholder is drawn, so the
        // title fills the row.
        if (onTitleClick != null) {
          if (state is CarouselWidgetState.Loaded) {
            // A zero count shows the "all" label. Otherwise the count is passed twice: once to
            // choose the plural form and once as the format argument.
            val text = if (state.totalResultsCount == 0) {
              stringResource(id = R.string.home_section_header_action_result_all)
            } else if (state.hasNewResults.not()) {
              resources().getQuantityString(
                R.plurals.expose_carousel_section_header_action_results,
                state.totalResultsCount,
                state.totalResultsCount
              )
            } else {
              resources().getQuantityString(
                R.plurals.expose_carousel_section_header_action_new_results,
                state.totalResultsCount,
                state.totalResultsCount
              )
            }

            Text(
              text = text,
              modifier = Modifier
                .clickable(role = Role.Button, onClick = onTitleClick)
                .alignByBaseline(),
              style = CosmaFonts.STANDARD_BOLD,
              textDecoration = TextDecoration.Underline
            )
          } else {
            // Until the state is Loaded, a placeholder of width 70 stands in for the action text.
            PlaceholderText(width = 70.dp, modifier = Modifier.alignByBaseline())
          }
        }
      }
    }

    // The same gap is used for side padding and between items, so the first card lines up with the
    // header title.
    LazyRow(
      modifier = Modifier
        .fillMaxWidth()
        .let {
          // The top gap is added only under a header, so a headerless carousel starts flush.
          if (showHeader) {
            it.padding(top = CosmaPadding.DEFAULT_GAP)
          } else it
        }
        .testTag(testTag),
      state = gridListState,
      contentPadding = PaddingValues(horizontal = CosmaPadding.DEFAULT_GAP),
      horizontalArrangement = Arrangement.spacedBy(CosmaPadding.DEFAULT_GAP),
      flingBehavior = fling,
      userScrollEnabled = isLoaded
    ) {
      // showFooter takes effect only in the Loaded state, and only when onTitleClick is not null.
      carouselItems(
        section = state,
        showFooter = showFooter,
        onNewItemsClick = onNewItemsClick,
        onItemClick = onItemClick,
        testTag = testTag,
        fullyVisibleAds = fullyVisibleAds,
        onTitleClick = onTitleClick,
        onAction = onAction,
      )
    }
  }
}

/**
 * Marked Composable because it reads LocalContext, so it can be called only during composition.
 */
@Composable
private fun resources() = LocalContext.current.resources
