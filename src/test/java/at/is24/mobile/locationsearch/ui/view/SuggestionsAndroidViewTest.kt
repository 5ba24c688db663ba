/*
 * Checks how the location-search suggestions view renders what the presenter's use-case listener
 * hands it, under Robolectric. The fixture inflates the real search layout in an app-themed
 * context, wraps its result container in SuggestionsAndroidView and builds the listener on that
 * view. Each test calls only onDisplaySuggestions and then reads the adapter's list or the views'
 * visibility and text.
 */
package at.is24.mobile.locationsearch.ui.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.LocationSearchUseCase.State.DisplaySuggestions
import at.is24.mobile.locationsearch.ui.`SuggestionsPresenter$UseCaseListener`
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SuggestionsAndroidViewTest {

  /**
   * The layout is inflated in a context that carries the app theme, so that its views can resolve
   * theme attributes.
   */
  private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
  private val root = LayoutInflater.from(context).inflate(R.layout.single_location_search_activity, null)
  private val view = SuggestionsAndroidView(root.findViewById(R.id.location_search_result_container))
  private val listener = `SuggestionsPresenter$UseCaseListener`(view, context.resources)

  @Test
  fun suggestionsOfAnotherTypeFollowADivider() {
    val graz = Location("601", "Graz", Location.Type.city)
    val umgebung = Location("606", "Graz-Umgebung", Location.Type.district)

    // For the query "Graz", a city and then a district come in. The expected list puts a Divider
    // between the two types, and each SuggestionItem carries the query "Graz" rather than the
    // location's own name.
    listener.onDisplaySuggestions(DisplaySuggestions(emptyList(), "Graz", listOf(graz, umgebung), true))

    assertEquals(
      listOf(SuggestionListItem.SuggestionItem(graz, "Graz"), SuggestionListItem.Divider, SuggestionListItem.SuggestionItem(umgebung, "Graz")),
      view.suggestionsListAdapter.currentList,
    )
  }

  @Test
  fun aQueryWithoutLocationsShowsTheEmptyView() {
    // An empty location list must hide the suggestions list, show the empty view, and put the
    // query into that view's header.
    listener.onDisplaySuggestions(DisplaySuggestions(emptyList(), "Xyz", emptyList(), true))

    assertEquals(View.VISIBLE, view.emptyViewContainer.visibility)
    assertEquals(View.GONE, view.locationSuggestions.visibility)
    assertEquals("No locations found for Xyz", root.findViewById<TextView>(R.id.location_search_empty_view_header).text.toString())
  }
}
