/*
 * Shows a bottom sheet whose Compose content lists the sort orders that fit the query's
 * real-estate types, with the query's current sorting preselected. The query comes from the
 * fragment arguments through the searchQuery bundle extension. Both callbacks are passed into the
 * content, and closing the sheet is handled by the fragment's own dismiss.
 */
package at.is24.mobile.resultlist.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.extensions.bundleExtra
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.ui.dialog.InjectingAutoExpandingBottomSheetDialogFragment

public class SortingDialogFragment : InjectingAutoExpandingBottomSheetDialogFragment() {

    /**
     * The host must assign this before the content composes, or reading it throws.
     */
    lateinit var onSortChanged: (Sorting) -> Unit
    lateinit var onInfoLinkClicked: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(context = requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        val searchQuery = requireArguments().searchQuery
        val preSelectedSorting = searchQuery.sorting
        // Only sortings supported for the query's real-estate types are offered, in enum
        // declaration order.
        val availableSortings = Sorting.entries.filter { it.isSupported(searchQuery.realEstateTypes) }

        setContent {
            CosmaTheme(darkTheme = false) {
                SortingDialogContent(
                    availableSortings,
                    preSelectedSorting,
                    ::dismiss,
                    onSortChanged,
                    onInfoLinkClicked,
                )
            }
        }
    }

    public companion object {
        /**
         * Reads and writes the query under the given key; requireArguments throws if the fragment
         * has no arguments.
         */
        internal var Bundle.searchQuery: SearchQuery by bundleExtra("extra.query")
    }
}
