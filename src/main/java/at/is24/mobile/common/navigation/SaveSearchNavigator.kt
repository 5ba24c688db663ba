/*
 * Navigation contract for saved searches. One method confirms deletion through a dialog in the
 * given fragment manager, and the other saves a query under a generated title and reports the
 * result to a callback.
 */
package at.is24.mobile.common.navigation

import androidx.fragment.app.FragmentManager

import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.ui.dialog.SaveSearchSource

interface SaveSearchNavigator {

    fun showSaveSearchDeleteConfirmationDialog(
        fragmentManager: FragmentManager,
        onConfirmed: () -> Unit,
    )

    fun saveSearchWithGeneratedTitle(
        searchQuery: SearchQuery,
        source: SaveSearchSource,
        onResult: (SaveSearchResult) -> Unit,
    )
}
