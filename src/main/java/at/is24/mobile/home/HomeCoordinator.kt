/*
 * Routes navigation from the home screen. Expose openings prime the transition cache and then
 * navigate from homeActivity, while result lists go through the bottom-navigation host. Two
 * callable inner classes either open the new-listing web view or fill a dialog that offers the
 * location settings. Both start their activities through saveStartIntent, which logs and shows a
 * toast instead of propagating a failed start.
 */
package at.is24.mobile.home

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.activity.ExposeDetailsTransitionCache
import at.is24.mobile.expose.activity.ExposeNavigationCommand
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.TransitionElements
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.bottomnavigation.BottomNavigableActivity
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.controls.dialog.DialogFragmentRetainInstance.IS24Dialog
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.resultlist.ui.ResultListActivity

class HomeCoordinator(
  val homeActivity: HomeActivity,
  activity: BottomNavigableActivity,
  private val transitionCache: ExposeDetailsTransitionCache,
) : HomeView.Navigation {

  /**
   * Used only for result-list navigation; expose navigation and the inner callables work from
   * homeActivity or the activity passed to them.
   */
  private val navigableActivity: BottomNavigableActivity = activity

  /**
   * exposeId may be null and is wrapped in ExposeId as is. The cache is set up from the same
   * elements, possibly null, before navigation starts.
   */
  override fun navigateToExpose(exposeId: String?, view: View, exposeReferrer: ExposeReferrer?, elements: TransitionElements?) {
    // update ExposeDetailsTransitionCache
    transitionCache.setupFrom(elements)
    // show expose
    ExposeNavigationCommand(ExposeId(exposeId), exposeReferrer, transitionElements = elements).navigateFrom(homeActivity)
  }

  fun navigateToResults(searchQuery: SearchQuery, referrer: ResultListReferrer) {
    val intent = ResultListActivity.newIntent(homeActivity, searchQuery, referrer)
    navigableActivity.navigate(intent)
  }

  /**
   * Catches any Exception from startActivity, such as no activity matching the intent, logs it and
   * shows a long toast, so callers never see the failure.
   */
  private fun saveStartIntent(activity: FragmentActivity, intent: Intent) {
    try {
      activity.startActivity(intent)
    } catch (e: Exception) {
      Logger.e(e, "Could not start Activity for $intent")
      Toast.makeText(activity, R.string.intent_not_available, Toast.LENGTH_LONG).show()
    }
  }

  inner class NavigateToInsertion : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
      val intent = MyListingWebViewActivity.getIntent(activity, MyListingWebViewActivity.WebTarget.New)
      saveStartIntent(activity, intent)
    }
  }

  /**
   * The settings intent is started from the activity captured at construction, not from the
   * dialog; the cancel button has no action.
   */
  inner class ShowNoGpsEnabledAlertDialog(private val fragmentActivity: FragmentActivity) : (IS24Dialog) -> Unit {
    override fun invoke(dialog: IS24Dialog) {
      dialog.message(R.string.home_section_nearby_settings_prompt_text)
      dialog.title(R.string.home_section_nearby_settings_prompt_title)
      dialog.positiveButton(
        R.string.home_section_nearby_settings_prompt_ok,
        action = {
          saveStartIntent(fragmentActivity, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        },
      )
      dialog.negativeButton(R.string.home_section_nearby_settings_prompt_cancel)
    }
  }
}
