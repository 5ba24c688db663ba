/*
 * Routes navigation that starts from the result list: opening result lists and exposes, opening
 * the login flow, opening a contact form behind a login wall, and reading a search query returned
 * from the search form. Most actions pass a command or lambda to the Navigator. Screens that
 * belong to a bottom navigation section go through BottomNavigation. Login is delegated to a
 * SimpleLoginNavigator built from the same navigator.
 */
package at.is24.mobile.common.navigation.coordinators

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import at.is24.mobile.auth.LoginUseCase
import at.is24.mobile.auth.navigation.SimpleLoginNavigator
import at.is24.mobile.common.navigation.login.LoginNavigator
import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.activity.ExposeDetailsTransitionCache
import at.is24.mobile.expose.activity.ExposeNavigationCommand
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.navigation.ExposeCardNavigator
import at.is24.mobile.nav.Navigator
import at.is24.mobile.nav.bottomnavigation.BottomNavigation
import at.is24.mobile.nav.bottomnavigation.RouterSection
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallSource
import at.is24.mobile.resultlist.ResultListActivity
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import com.valmelix.chameleon.Chameleon

open class ResultListCoordinator(
    val navigator: Navigator,
    val bottomNavigation: BottomNavigation,
    val reporting: Reporting,
    val transitionCache: ExposeDetailsTransitionCache,
    val chameleon: Chameleon,
    loginUseCase: LoginUseCase,
    val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
) : ExposeCardNavigator, LoginNavigator {

    /**
     * Starts the result list in a new SEARCH section. The query may be null and is passed
     * unchanged to newIntent.
     */
    fun navigateToResultList(searchQuery: SearchQuery?, referrer: ResultListReferrer) {
        navigator.navigate { fragment ->
            bottomNavigation.showActivityInNewSection(
                fragment,
                RouterSection.SEARCH,
                ResultListActivity.newIntent(fragment, searchQuery, referrer)
            )
        }
    }

    fun navigateToExpose(id: ExposeId, referrer: ExposeReferrer, mapPosition: Int) =
        navigator.navigate(ExposeNavigationCommand(id, referrer, false, mapPosition, null))

    /**
     * loginUseCase is used only here, to build this delegate. The initializer can read navigator
     * because constructor properties are set before body initializers run.
     */
    private val loginNavigator = SimpleLoginNavigator(navigator, loginUseCase)
    override fun navigateToLogin(loginSource: LoginSource, callback: (Boolean) -> Unit) {
        loginNavigator.navigateToLogin(loginSource, callback)
    }

    fun showContactForm(
        canHostLoginWall: CanHostLoginWall,
        baseExpose: BaseExpose,
        referrer: ExposeReferrer,
        askForAddress: Boolean,
    ) {
        // Both trigger and source depend on askForAddress: true gives ADDRESS_BUTTON with
        // RESULTLIST_ASK_FOR_ADDRESS, and false gives QUICKCONTACT with RESULTLIST_QUICKCONTACT.
        val trigger = if (askForAddress) ContactTrigger.ADDRESS_BUTTON else ContactTrigger.QUICKCONTACT
        val source = if (askForAddress) {
            LoginWallSource.RESULTLIST_ASK_FOR_ADDRESS
        } else {
            LoginWallSource.RESULTLIST_QUICKCONTACT
        }
        // The contact form opens only when the guard reports true. When it reports false, nothing
        // further happens.
        userFeatureAllowanceChecker.guardContactRequest(canHostLoginWall, baseExpose, source) { loggedIn ->
            if (loggedIn) {
                navigateToContactForm(baseExpose, referrer, trigger)
            }
        }
    }

    /**
     * Returns a query only when requestCode is 20001 and the result is RESULT_OK. It returns null
     * for any other code, when data is null, when the extra is missing, or when the extra is not a
     * SearchQuery, because of the safe cast.
     */
    fun getSearchFormSearchQueryResult(requestCode: Int, resultCode: Int, data: Intent?): SearchQuery? =
        if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<Parcelable>("at.is24.mobile.search.SearchActivity.searchquery") as? SearchQuery
        } else {
            null
        }
}
