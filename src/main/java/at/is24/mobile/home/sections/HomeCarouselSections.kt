/*
 * Compose sections for the home screen. Three wrappers (top properties, last search, nearby) each
 * remember a HomeReporter with a fixed section identifier. SavedSearchesSectionContent is handed a
 * reporter instead. All four pass their state to the private HomeCarouselSection, which turns taps
 * into HomeNavigator calls. Each wrapper fixes the expose referrer and whether the header offers
 * the show-all action. The two teasers only fill HomeTeaser with their resources and pass their
 * click callback through unchanged.
 */
package at.is24.mobile.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.carousel.compose.CarouselWidget
import at.is24.mobile.carousel.compose.CarouselWidgetState
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.home.HomeNavigator
import at.is24.mobile.home.HomeReporter
import at.is24.mobile.home.views.HomeTeaser
import at.is24.mobile.resultlist.navigation.ResultListReferrer

/**
 * One home carousel: a tapped card opens its listing, the header's action (when [showAll]) opens
 * all results of the section's search, and the error item retries.
 */
@Composable
private fun HomeCarouselSection(
  state: CarouselWidgetState,
  navigation: HomeNavigator,
  reporter: HomeReporter,
  referrer: ExposeReferrer,
  showAll: Boolean,
  onRetryClicked: () -> Unit,
) {
  // Read during composition so that the item-click lambda can hand the hosting View to
  // navigateToExpose.
  val view = LocalView.current
  // Item clicks act only on a Loaded state. An index outside carouselItems, or any other state
  // type, does nothing. The test tag embeds the section identifier, e.g.
  // "CarouselWidget:lastsearch".
  CarouselWidget(
    state = state,
    onTitleClick = if (showAll) {
      {
        // The click is reported before the query is checked, so it is counted even when no
        // navigation follows.
        reporter.reportShowAllTextLinkClicked()
        // A null searchQuery leaves the user on the home screen. A present query opens results
        // with the HOME_SCREEN referrer.
        state.searchQuery?.let { navigation.navigateToResults(it, ResultListReferrer.HOME_SCREEN) }
      }
    } else {
      // Without showAll, a title tap neither reports nor navigates.
      null
    },
    onItemClick = { index ->
      (state as? CarouselWidgetState.Loaded)?.carouselItems?.getOrNull(index)?.let { item ->
        navigation.navigateToExpose(item.id.value, view, referrer, null)
      }
    },
    onAction = onRetryClicked,
    testTag = "CarouselWidget:${reporter.sectionIdentifier}",
  )
}

@Composable
internal fun TopPropertiesSection(
  navigation: HomeNavigator,
  topProperties: CarouselWidgetState,
  reporting: Reporting,
  onRetryClicked: () -> Unit,
) {
  // Keyed on reporting, so a new Reporting instance rebuilds the reporter, and recompositions with
  // the same instance reuse it.
  val reporter = remember(reporting) { HomeReporter("topproperties", reporting) }
  // The only section here that uses the HomeScreenTopProperties referrer, so its expose opens are
  // told apart from the other carousels.
  HomeCarouselSection(
    topProperties, navigation, reporter, ExposeReferrer.HomeScreenTopProperties.INSTANCE, false, onRetryClicked,
  )
}

@Composable
internal fun LastSearchSection(
  navigation: HomeNavigator,
  lastSearchResults: CarouselWidgetState,
  reporting: Reporting,
  onRetryClicked: () -> Unit,
) {
  val reporter = remember(reporting) { HomeReporter("lastsearch", reporting) }
  // The one wrapper in this file that turns on show-all, opening the section's full search in the
  // result list.
  HomeCarouselSection(lastSearchResults, navigation, reporter, ExposeReferrer.HomeScreen.INSTANCE, true, onRetryClicked)
}

@Composable
internal fun NearbyPropertiesCarouselSection(
  navigation: HomeNavigator,
  nearbyResults: CarouselWidgetState,
  reporting: Reporting,
  onRetryClicked: () -> Unit,
) {
  val reporter = remember(reporting) { HomeReporter("nearby", reporting) }
  // Shares the generic HomeScreen referrer with last search, but has no show-all action.
  HomeCarouselSection(nearbyResults, navigation, reporter, ExposeReferrer.HomeScreen.INSTANCE, false, onRetryClicked)
}

@Composable
internal fun SavedSearchesSectionContent(
  state: CarouselWidgetState?,
  navigator: HomeNavigator,
  reporter: HomeReporter,
  onAction: () -> Unit,
) {
  // During AnimatedVisibility's exit the state may already be null.
  if (state != null) {
    // Show-all is on, and the caller's onAction serves as the retry handler.
    HomeCarouselSection(state, navigator, reporter, ExposeReferrer.HomeScreen.INSTANCE, true, onAction)
  }
}

@Composable
internal fun InsertionSection(onClick: () -> Unit) {
  // No imageHeight is passed, so the teaser's 150 dp default applies.
  HomeTeaser(
    title = stringResource(R.string.home_section_insertion),
    body = stringResource(R.string.home_section_insertion_description),
    image = R.drawable.home_section_insertion,
    imageDescription = "insertion",
    buttonLabel = stringResource(R.string.home_section_insertion_button),
    onClick = onClick,
  )
}

/** Asks for the location permission so the nearby carousel can show. */
@Composable
internal fun NearbyPropertiesTeaser(onClick: () -> Unit) {
  // The image description is a fixed literal and not a string resource, so it is not localized.
  HomeTeaser(
    title = stringResource(R.string.home_section_nearby),
    body = stringResource(R.string.home_section_nearby_description),
    image = R.drawable.home_section_nearby,
    imageDescription = "nearby",
    buttonLabel = stringResource(R.string.home_section_nearby_button),
    onClick = onClick,
  )
}
