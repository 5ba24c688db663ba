/*
 * Turns expose-card actions into navigation to the expose detail, result list, shortlist, a web
 * view or the contact form. Each method builds a route with a Route factory and passes it to the
 * shared NavigatorImpl, in some cases with a NavOptionsPresets value. LoginNavigator calls are
 * delegated to a SimpleLoginNavigator built from the no-nav-controller navigator and the login use
 * case. Opening the contact form first reports the click, then passes navigation as a deferred
 * action to the allowance checker's contact-request guard.
 */
package at.is24.mobile.common.navigation.coordinators

import at.is24.android.R
import at.is24.mobile.auth.LoginUseCase
import at.is24.mobile.auth.navigation.SimpleLoginNavigator
import at.is24.mobile.common.navigation.login.LoginNavigator
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavOptionsPresets
import at.is24.mobile.nav.Navigation.Route
import at.is24.mobile.nav.Navigation.Route.Saved.SavedStartPage
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceCheckerImpl
import at.is24.mobile.resultlist.navigation.ResultListReferrer

class ExposeCardNavigatorImpl(
  val navigator: NavigatorImpl,
  private val noNavControllerNavigator: NoNavControllerNavigator,
  private val reporting: Reporting,
  private val contactReporter: ContactReporter,
  loginUseCase: LoginUseCase,
  private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
) : LoginNavigator by SimpleLoginNavigator(noNavControllerNavigator, loginUseCase) {

  fun navigateToExpose(exposeId: ExposeId, referrer: ExposeReferrer, resultlistPosition: Int) {
    val route = Route.Expose.createRoute(exposeId, referrer, resultlistPosition)
    navigator.navigate(route)
  }

  fun navigateToResultList(referrer: ResultListReferrer, query: SearchQuery?, save: Boolean) {
    // The save flag only picks which top-level preset is used; both are no-restore variants,
    // differing in whether state is saved.
    val navOptions = if (save) {
      NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE
    } else {
      NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_NO_SAVE_NO_RESTORE
    }
    val route = Route.Resultlist.createRoute(query, referrer)
    navigator.navigate(route, navOptions)
  }

  fun navigateToShortlist() {
    // Uses the same saving preset as navigateToResultList with save set to true.
    val route = Route.Saved.createRoute(SavedStartPage.Shortlist)
    navigator.navigate(route, NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE)
  }

  fun navigateToWebView(buttonId: Int, linkUrl: String?) {
    // A null linkUrl makes the !! throw, which the catch below turns into a logged error, so
    // nothing is opened.
    try {
      navigator.navigate(Route.WebView.createRoute(linkUrl!!, buttonId, false))
    } catch (e: Exception) {
      Logger.facade.e("Error opening link-url for editorial property - no link data available")
    }
  }

  /** Opens an editorial property's link, titled as such. */
  fun navigateToWebView(url: String?) {
    // The editorial title string resource is passed as the buttonId argument.
    navigateToWebView(R.string.expose_editorial_property_webview_title, url)
  }

  fun showContactForm(
    canHostLoginWall: CanHostLoginWall,
    expose: BaseExpose,
    referrer: ExposeReferrer,
    contactTrigger: ContactTrigger,
  ) {
    // Reported before the guard runs, so the click is counted even if the login wall blocks the
    // contact form.
    contactReporter.reportContactMailButtonClick(expose, contactTrigger)
    val loginWallSource = contactTrigger.loginWallSource
    // Kept as a lambda so navigation happens only if the guard invokes it; the injected checker
    // must be a UserFeatureAllowanceCheckerImpl, or the cast below throws ClassCastException.
    val action = {
      navigator.navigate(Route.ContactForm.createRoute(expose, referrer, contactTrigger))
    }
    (userFeatureAllowanceChecker as UserFeatureAllowanceCheckerImpl)
      .guardContactRequest(canHostLoginWall, expose, loginWallSource, action)
  }
}
