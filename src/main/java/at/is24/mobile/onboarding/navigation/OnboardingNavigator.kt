/*
 * Declares the navigation onboarding needs: home, a search or result list for a SearchQuery, and a
 * location search started for a result.
 */
package at.is24.mobile.onboarding.navigation

import android.app.Activity
import android.content.Context
import at.is24.mobile.domain.search.SearchQuery

interface OnboardingNavigator {
    fun showHome(activity: Activity)
    fun showSearchForQuery(context: Context, query: SearchQuery)
    fun showResultListForQuery(context: Context, query: SearchQuery)
    fun startLocationSearchForResult(activity: Activity, locationQueryString: String)
}
