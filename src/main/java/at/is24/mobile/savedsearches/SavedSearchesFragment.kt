/*
 * Shows the user's saved searches as a list, or an empty-state panel when there are none, driven
 * by a view model shared with the hosting activity. onCreate builds the adapter with callbacks
 * into the view model, and onViewCreated wires the list, the empty-state action and
 * swipe-to-refresh. onResume subscribes to the state and refresh streams and registers the scroll
 * observer, and onPause removes all three again, so the UI reacts only while the fragment is
 * resumed. Each state either fills the list or configures the empty panel, and may also show an
 * error snackbar.
 */
package at.is24.mobile.savedsearches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.common.extensions.viewBinding
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.log.Logger
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.saved.databinding.SavedSearchesFragmentBinding
import at.is24.mobile.ui.util.SnackBarHelper
import at.is24.mobile.user.UserDataRepository
import dagger.android.support.DaggerFragment
import at.is24.mobile.inject.ViewModelFactory
import androidx.core.view.isVisible
import javax.inject.Inject

class SavedSearchesFragment : DaggerFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; the
     * factory is read lazily, on first access.
     */
    val viewModel by activityViewModels<SavedSearchesViewModel> { factory }
    lateinit var adapter: SavedSearchesAdapter

    val binding by viewBinding(SavedSearchesFragmentBinding::bind)

    @Inject lateinit var factory: ViewModelFactory // for savedSearchesViewModel
    @Inject lateinit var stringResLoader: StringResourceLoaderImpl // for SavedSearchesAdapter
    @Inject lateinit var appVersion: ApplicationVersionProvider
    @Inject lateinit var userDataRepository: UserDataRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both of the first two callbacks go to onSavedSearchClicked, so either click target of an
        // item triggers the same action.
        adapter = SavedSearchesAdapter(
            stringResLoader,
            { viewModel.onSavedSearchClicked(it) },
            { viewModel.onSavedSearchClicked(it) },
            viewModel::onChannelActiveChange,
            { viewModel.deleteSavedSearch(it) },
        )

        // Stops the RecyclerView from restoring its scroll position until the adapter holds items,
        // so a restored offset is applied to real rows.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.saved_searches_fragment, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the observe calls in onResume; without removal, each resume would add another
        // observer and every state would be handled several times.
        viewModel.savedSearchesState.removeObservers(viewLifecycleOwner)
        viewModel.refreshAdapterList.removeObservers(viewLifecycleOwner)
        adapter.unregisterAdapterDataObserver(adapterDataObserverForScrolling)
    }

    override fun onResume() {
        super.onResume()

        viewModel.savedSearchesState.observe(viewLifecycleOwner) { state ->
            Logger.d("new state: $state")

            // Kept enabled while loading so the refresh spinner can show even when the state
            // otherwise disables pull-to-refresh.
            binding.swiperefresh.isEnabled = state.refreshEnabled || state.showLoading
            binding.swiperefresh.isRefreshing = state.showLoading

            binding.savedSearchList.isVisible = !state.showEmptyList
            if (state.showEmptyList) {
                with(binding.savedSearchListEmpty) {
                    isVisible = true
                    // The login-required variant is used only when the user is logged out and that
                    // variant exists; otherwise the default title is shown.
                    titleView.text =
                        if (userDataRepository.isUserLoggedIn() || titleWhenLoginRequired == null) title
                        else titleWhenLoginRequired
                    descriptionView.text =
                        if (userDataRepository.isUserLoggedIn() || descriptionWhenLoginRequired == null) description
                        else descriptionWhenLoginRequired
                    primaryButton.text =
                        if (userDataRepository.isUserLoggedIn() || primaryButtonTextWhenLoginRequired == null) primaryButtonText
                        else primaryButtonTextWhenLoginRequired
                    secondaryButton.text = secondaryButtonText
                    // INVISIBLE keeps the button's layout space; it is shown only to logged-out
                    // users when secondary text exists.
                    secondaryButton.visibility =
                        if (secondaryButtonText == null || userDataRepository.isUserLoggedIn()) View.INVISIBLE
                        else View.VISIBLE
                }
            } else {
                adapter.submitList(state.savedSearches)
                binding.savedSearchListEmpty.isVisible = false
            }

            if (state.showError) {
                activity?.let { SnackBarHelper.showError(it, -1) }
            }
        }

        // Forces a full rebind of the current items without submitting a new list.
        viewModel.refreshAdapterList.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        adapter.registerAdapterDataObserver(adapterDataObserverForScrolling)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.savedSearchList) {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@SavedSearchesFragment.adapter
        }
        // The empty state's main button opens the result list, tagged with the saved-searches
        // referrer.
        binding.savedSearchListEmpty.primaryActionListener = {
            viewModel.navigation.navigateToResultList(ResultListReferrer.SAVED_SEARCHES, null, false)
        }

        binding.swiperefresh.setOnRefreshListener(viewModel::onForceRefresh)
    }

    // Scrolls back to the top when items are inserted into an already populated list
    private val adapterDataObserverForScrolling = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val recycler = binding.savedSearchList
            with(recycler) {
                // If the insert covers the whole list, it is the first fill: 5 items into an empty
                // list gives count 5 equal to itemCount 5, so no scroll. Adding 1 row to 5 gives 6
                // versus 1, which scrolls to position 0.
                if (adapter == null || adapter?.itemCount != itemCount) {
                    layoutManager?.smoothScrollToPosition(recycler, null, 0)
                }
            }
        }
    }
}
