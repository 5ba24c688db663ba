/*
 * Lists the saved-tab pages in display order, so an entry's ordinal is its tab position. Each
 * entry supplies a title resource and a factory that builds a new fragment on every call.
 */
package at.is24.mobile.savedtabs

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import at.is24.android.R
import at.is24.mobile.savedsearches.SavedSearchesFragment
import at.is24.mobile.shortlist.ShortlistFragment

enum class SavedTabsPage(
    @StringRes val titleResId: Int,
    val createFragment: () -> Fragment,
) {
    SAVED_SEARCH(R.string.saved_navigation_saved_search, { SavedSearchesFragment() }),
    SHORTLIST(R.string.saved_navigation_favorite, { ShortlistFragment() }),
}
