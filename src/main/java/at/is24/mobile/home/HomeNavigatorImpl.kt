/*
 * Turns the home screen's navigation requests into actions. Routes for the expose, saved searches,
 * result list and search form go through the shared NavigatorImpl. The insertion web view and the
 * system location settings start as plain activity intents. Both intent paths run through
 * saveStartIntent, so a failed start is logged and reported to the user instead of being thrown to
 * the caller. The location settings are reached only after the user confirms a dialog that is
 * shown on the activity's fragment manager.
 */
package at.is24.mobile.home

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import at.is24.android.R
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.TransitionElements
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.Navigation.Route
import at.is24.mobile.nav.Navigation.Route.Saved.SavedStartPage
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.resultlist.navigation.ResultListReferrer

/**
 * The home screen's navigation inside the single activity: screens of the nav graph through the
 * [NavigatorImpl], the insertion web view and the location settings through the activity.
 */
class HomeNavigatorImpl(
  private val navigator: NavigatorImpl,
  private val activity: FragmentActivity,
) : HomeNavigator {

  override fun navigateToExpose(
    exposeId: String,
    clickedView: View,
    referrer: ExposeReferrer,
    transitionElements: TransitionElements?,
  ) {
    // The raw id string is wrapped in ExposeId for the route. No nav options preset is passed, so
    // the navigator's default options apply.
    navigator.navigate(Route.Expose.createRoute(ExposeId(exposeId), referrer))
  }

  override fun openSavedSearches() {
    // Saved searches and the result list share this preset. The expose and the search form
    // navigate without one.
    navigator.navigate(Route.Saved.createRoute(SavedStartPage.SavedSearches), NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE)
  }

  override fun navigateToResults(searchQuery: SearchQuery, referrer: ResultListReferrer) {
    navigator.navigate(Route.Resultlist.createRoute(searchQuery, referrer), NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE)
  }

  override fun navigateToFocusedSearchForm() {
    // createRoute is given null and no options preset.
    navigator.navigate(Route.SearchForm.createRoute(null))
  }

  override fun navigateToInsertion() {
    // The intent comes from the activity-result contract's createIntent, but it is started with
    // startActivity below. No result is delivered back to this class.
    val intent = MyListingWebViewActivity.MyListingWebResultContract()
      .createIntent(activity, MyListingWebViewActivity.WebTarget.New)
    // Goes through saveStartIntent, so a missing web view activity ends in a toast and not a
    // crash.
    saveStartIntent(intent)
  }

  /**
   * The positive button opens the system location settings; the negative button only closes.
   */
  override fun showChangeLocationSettingsDialog() {
    // Only the positive button's click lambda runs code. The dialog is attached to the activity's
    // supportFragmentManager.
    DialogFragmentRetainInstance().show(activity.supportFragmentManager) {
      title(R.string.home_section_nearby_settings_prompt_title)
      message(R.string.home_section_nearby_settings_prompt_text)
      positiveButton(R.string.home_section_nearby_settings_prompt_ok, click = {
        saveStartIntent(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
      })
      negativeButton(R.string.home_section_nearby_settings_prompt_cancel)
    }
  }

  // A missing app for the intent shows a toast instead of failing.
  private fun saveStartIntent(intent: Intent) {
    // Every Exception is caught here, not only a missing target activity, so the caller never
    // learns that the start failed.
    try {
      activity.startActivity(intent)
    } catch (e: Exception) {
      // Logs the intent's toString before the user is shown the generic failure toast.
      Logger.e(e, "Could not start Activity for $intent")
      Toast.makeText(activity, R.string.intent_not_available, Toast.LENGTH_LONG).show()
    }
  }
}
