package at.is24.mobile.controls.playground

import androidx.fragment.app.Fragment
import at.is24.android.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * What the search result dialog shows: the search's name and its number of hits; query is the
 * search it stands for.
 */
data class SearchSummary(val name: String, val hitCount: Int, val query: String)

/**
 * Shows the summary's name as the title and its hit count as the message.
 */
fun Fragment.showSearchResultDialogFragment(summary: SearchSummary) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(summary.name)
        .setMessage(resources.getQuantityString(R.plurals.resultlist_result_count, summary.hitCount, summary.hitCount))
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
