/*
 * Builds the saved-searches block of the home screen in Compose by wrapping inflated Android
 * layouts in AndroidView. SavedSearchesSection shows a plural header when the count is positive.
 * It then shows up to three carousels, each only when both its presenter and its live results are
 * non-null. A footer follows, whose button navigates to the full saved-searches list.
 */
package at.is24.mobile.home.sections

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewbinding.ViewBindings
import at.is24.android.R
import at.is24.mobile.android.libcompose.StableHolder
import at.is24.mobile.carousel.SectionCarouselAndroidView
import at.is24.mobile.carousel.SectionCarouselPresenter
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.domain.search.SearchResults
import at.is24.mobile.home.HomeCoordinator
import at.is24.mobile.home.HomeView
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.ui.view.ButtonWithPressAnimation
import java.util.Objects

/**
 * The factory runs once per node and update does nothing, so the click listener keeps the
 * navigation captured at first composition. At click time navigation must be a HomeCoordinator, or
 * the cast throws.
 */
@Composable
public fun SavedSearchFooter(navigation: HomeView.Navigation): Unit {
  AndroidView(
    factory = { context ->
      val view: View = LayoutInflater.from(context).inflate(R.layout.home_section_saved_search_footer, null, false)
      val showAllButton: ButtonWithPressAnimation? =
          ViewBindings.findChildViewById(view, R.id.home_section_saved_search_showall_button)
      if (showAllButton == null) {
        // The id is turned into its resource name so the exception says which view the layout
        // lacks.
        val missingId: String = view.getResources().getResourceName(R.id.home_section_saved_search_showall_button)
        throw NullPointerException("Missing required view with ID: " + missingId)
      }
      val rootView: FrameLayout = view as FrameLayout
      showAllButton.onDebouncedClick {
        (navigation as HomeCoordinator).navigateToSavedSearches()
      }
      rootView
    },
    modifier = Modifier.padding(top = 0.dp).fillMaxWidth(),
    update = {},
  )
}

/**
 * getQuantityText picks the plural entry that matches searchesCount, so a count of 1 and a count
 * of 5 can read differently.
 */
@Composable
public fun SavedSearchHeader(searchesCount: Int): Unit {
  // Text is set in the factory and again in update, so the header follows the current count.
  AndroidView(
    factory = { context ->
      val view: View = LayoutInflater.from(context).inflate(R.layout.home_section_saved_search_header, null, false)
      Objects.requireNonNull(view, "rootView")
      val rootView: TextView = view as TextView
      rootView.setText(rootView.getResources().getQuantityText(R.plurals.home_section_saved_search_header, searchesCount))
      rootView
    },
    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
    update = { it.setText(it.getResources().getQuantityText(R.plurals.home_section_saved_search_header, searchesCount)) },
  )
}

/**
 * Presenters and results are paired by position: carousel N only renders with results N. A fresh
 * SectionCarouselAndroidView is built on every run of this composable, because nothing here
 * remembers it.
 */
@Composable
public fun SavedSearchesSection(
  savedCarousel1: SectionCarouselPresenter?,
  savedCarousel2: SectionCarouselPresenter?,
  savedCarousel3: SectionCarouselPresenter?,
  liveSavedSearch1Results: SearchResults?,
  liveSavedSearch2Results: SearchResults?,
  liveSavedSearch3Results: SearchResults?,
  exposeService: StableHolder<ExposeService>,
  userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
  imageLoader: StableHolder<ImageLoader>,
  navigation: HomeView.Navigation,
  searchesCount: Int,
): Unit {
  // A zero or negative count hides only the header. The carousels below are gated on their own
  // nulls, so they can still render.
  if (searchesCount > 0) {
    SavedSearchHeader(searchesCount)
  }
  // The query handed on comes from the presenter itself, not from the results.
  if (savedCarousel1 != null && liveSavedSearch1Results != null) {
    SingleSavedSearchSection(
      SectionCarouselAndroidView(
        savedCarousel1,
        exposeService.item,
        userFeatureAllowanceChecker,
        imageLoader.item,
      ),
      navigation,
      liveSavedSearch1Results,
      savedCarousel1.searchQuery,
    )
  }
  if (savedCarousel2 != null && liveSavedSearch2Results != null) {
    SingleSavedSearchSection(
      SectionCarouselAndroidView(
        savedCarousel2,
        exposeService.item,
        userFeatureAllowanceChecker,
        imageLoader.item,
      ),
      navigation,
      liveSavedSearch2Results,
      savedCarousel2.searchQuery,
    )
  }
  if (savedCarousel3 != null && liveSavedSearch3Results != null) {
    SingleSavedSearchSection(
      SectionCarouselAndroidView(
        savedCarousel3,
        exposeService.item,
        userFeatureAllowanceChecker,
        imageLoader.item,
      ),
      navigation,
      liveSavedSearch3Results,
      savedCarousel3.searchQuery,
    )
  }
  // The footer with the "show all" button only appears when not every saved search fits above
  if (searchesCount > 3) {
    // For example, a count of 4 adds the footer, while a count of exactly 3 leaves it out.
    SavedSearchFooter(navigation)
  }
}
