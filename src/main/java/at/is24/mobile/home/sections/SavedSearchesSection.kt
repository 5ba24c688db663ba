/*
 * Lays out the saved-searches block of the home screen. It shows up to two saved-search carousels,
 * each animating in or out as its state becomes non-null or null. Below them, a footer button
 * opens the full saved-search list. Both carousels share one "savedsearch" reporter and one retry
 * callback, so their reports and retries cannot be told apart.
 */
package at.is24.mobile.home.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaButtonType
import at.is24.mobile.carousel.compose.CarouselWidgetState
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.home.HomeNavigator
import at.is24.mobile.home.HomeReporter

@Composable
fun SavedSearchFooter(navigator: HomeNavigator) {
  // The two chained paddings give default-gap space on the left, right and top, and none at the
  // bottom.
  Box(
    modifier = Modifier
      .padding(horizontal = CosmaPadding.DEFAULT_GAP)
      .padding(top = CosmaPadding.DEFAULT_GAP),
    contentAlignment = Alignment.TopStart
  ) {
    val label = stringResource(id = R.string.home_section_saved_search_footer_button)
    // Calls openSavedSearches, which opens the saved-search start page as a top-level destination.
    CosmaButton(
      onClick = { navigator.openSavedSearches() },
      text = label,
      type = CosmaButtonType.SECONDARY
    )
  }
}

@Composable
fun SavedSearchesSection(
  liveSavedSearch1Results: CarouselWidgetState?,
  liveSavedSearch2Results: CarouselWidgetState?,
  navigation: HomeNavigator,
  searchesCount: Int,
  reporting: Reporting,
  onRetryClicked: () -> Unit,
) {
  // The reporter is created once, so a later change of reporting is not picked up.
  val reporter = remember { HomeReporter("savedsearch", reporting) }

  // The same nullable state is passed into the content, so its null check covers the exit
  // animation.
  AnimatedVisibility(visible = liveSavedSearch1Results != null) {
    SavedSearchesSectionContent(liveSavedSearch1Results, navigation, reporter, onRetryClicked)
  }
  // The second slot is independent of the first, so it can show while the first is hidden.
  AnimatedVisibility(visible = liveSavedSearch2Results != null) {
    SavedSearchesSectionContent(liveSavedSearch2Results, navigation, reporter, onRetryClicked)
  }
  // Two saved searches show above; the footer leads to the rest.
  if (searchesCount > 2) {
    // For example, a searchesCount of 3 shows the footer and 2 does not. This depends only on the
    // count, not on which carousel states are non-null.
    SavedSearchFooter(navigation)
  }
}
