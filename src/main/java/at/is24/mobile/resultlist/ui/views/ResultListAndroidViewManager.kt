/*
 * Builds and drives the activity's result list RecyclerView from the view model's output. bind
 * picks the adapter (wrapping results with ads when the remote flag is on), sets up the grid, the
 * decorations and the scroll listeners, then passes the query to the view model and observes its
 * items and states. A scroll position saved by onSaveInstanceState is restored once a non-empty
 * list has been committed. Until then, first-page idle states do not jump to the top. bind must
 * run before the state observer fires, since it creates the lateinit ads adapter, and unbind tears
 * down the listeners and the adapter.
 */
package at.is24.mobile.resultlist.ui.views

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.mobile.common.extensions.bundleExtraOrNull
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.ui.SpacesItemDecoration
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.log.Logger
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.resultlist.ui.ResultListActivity
import at.is24.mobile.resultlist.ui.ResultListItem
import at.is24.mobile.resultlist.ui.viewmodel.ExecutedSearchState
import at.is24.mobile.resultlist.ui.viewmodel.IdleState
import at.is24.mobile.resultlist.ui.viewmodel.LoadingState
import at.is24.mobile.resultlist.ui.viewmodel.ResultListViewModel
import at.is24.mobile.resultlist.ui.views.adapter.CombiningItemsWithAdsAdapter
import at.is24.mobile.resultlist.ui.views.adapter.DifferentItemSpanSizeAdapter
import at.is24.mobile.resultlist.ui.views.adapter.ResultListAdapter
import at.is24.mobile.resultlist.ui.views.adapter.ResultListAdsAdapter
import at.is24.mobile.ui.util.EndlessRecyclerViewScrollListener
import com.valmelix.chameleon.Chameleon
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString

class ResultListAndroidViewManager(
    private val mergeStrategy: CombiningItemsWithAdsAdapter.MergeStrategy,
    private val resultListAdapter: ResultListAdapter,
    private val resultListActivity: ResultListActivity,
    private val chameleon: Chameleon,
    factory: ViewModelFactory<ResultListViewModel>,
) : ResultListView {

    /**
     * Assigned at the start of bind, so the ads targeting update in the state observer depends on
     * bind having run.
     */
    private lateinit var adsAdapter: ResultListAdsAdapter

    /**
     * The view model comes from the activity's ViewModelStore, so the same instance outlives
     * configuration changes.
     */
    override val viewModel by ViewModelLazy(
        ResultListViewModel::class,
        { resultListActivity.viewModelStore },
        { factory },
        { resultListActivity.defaultViewModelCreationExtras },
    )

    private val animator = DefaultItemAnimator()
    private val disposables = CompositeDisposable()

    /**
     * The same column count sets the grid's span count and is passed to every span-size lookup.
     */
    private val columns by lazy { resultListActivity.resources.getInteger(R.integer.recyclerview_columns) }
    private val resultList: RecyclerView by lazy {
        resultListActivity.findViewById(R.id.fragment_resultlist_rv)
    }

    private val layoutManager by lazy {
        GridLayoutManager(resultListActivity, columns)
    }

    /**
     * Asks for the next page only when the current state is not LoadingState, so repeated scroll
     * callbacks during a fetch do not start duplicate page loads.
     */
    private val endlessScrollListener: EndlessRecyclerViewScrollListener by lazy {
        EndlessRecyclerViewScrollListener(layoutManager) {
            if (viewModel.currentState.value !is LoadingState) {
                viewModel.loadNextPage()
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun bind(query: SearchQuery, savedInstanceState: Bundle?) {
        adsAdapter = ResultListAdsAdapter(resultListActivity.adsManager)

        val adapter: RecyclerView.Adapter<*> = if (chameleon.get(ScoutConfig.ANDROID_ADS_ENABLED)) {
            val adsAdapter = adsAdapter
            CombiningItemsWithAdsAdapter(resultListAdapter, adsAdapter, mergeStrategy)
        } else {
            resultListAdapter
        }
        // Whichever adapter is chosen must implement DifferentItemSpanSizeAdapter, otherwise this
        // cast throws on the first layout pass.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return (adapter as DifferentItemSpanSizeAdapter).getItemSpanSize(position, columns)
            }
        }

        resultList.layoutManager = layoutManager
        resultList.itemAnimator = animator
        val paddingDetail = resultListActivity.resources.getDimensionPixelSize(R.dimen.default_gap)
        resultList.addItemDecoration(SpacesItemDecoration(paddingDetail))
        resultList.addOnScrollListener(endlessScrollListener)
        resultList.addOnScrollListener(resultListAdapter.preloader)
        // Submits the items the view model already holds before the adapter is attached, so a
        // recreated activity shows the current list at once.
        resultListAdapter.submitList(viewModel.items.value)

        resultList.adapter = adapter

        // The view model is the receiver here, so its underscore-prefixed state holders can be
        // written directly.
        viewModel.run {
            Logger.d("Bind for ${System.identityHashCode(this).toHexString()}")

            // Global saved-search queries are bound in a coroutine on the background dispatcher,
            // while other queries are posted straight away as the initial executed search.
            if (query.isGlobalSavedSearchQuery()) {
                viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) { bindQuery(query) }
                // compareAndSet lets the success toast be posted at most once per view model, even
                // if bind runs again for the same onboarding referrer.
                if (referrer == ResultListReferrer.ONBOARDING && onboardingSaveSearchMessageShowed.compareAndSet(false, true)) {
                    _toastMessages.postValue(ResultListViewModel.ToastMessage.SAVE_SEARCH_SUCCESSFUL)
                }
            } else {
                _executedSearchState.value = ExecutedSearchState.Initial(query)
            }
        }

        // This value is shared by both observers below: the scroll-to-top check reads it while it
        // is non-null, and it is cleared only after a restore.
        var storedLayoutManagerState = savedInstanceState?.layoutManagerState

        viewModel.items.observe(resultListActivity) {
            resultListAdapter.submitList(it) {
                // The saved scroll position is kept until a non-empty list has been committed.
                storedLayoutManagerState?.let { lm ->
                    if (it.getOrNull(0) is ResultListItem.EmptyResult) {
                        // Do not restore on Empty results.
                    } else {
                        // Only LinearLayoutManager.SavedState, the type this GridLayoutManager
                        // saves, is restored. Any other Parcelable is skipped but still cleared.
                        if (lm is LinearLayoutManager.SavedState) {
                            layoutManager.onRestoreInstanceState(lm)
                        }
                        storedLayoutManagerState = null
                    }
                }
            }
        }

        viewModel.currentState.observe(resultListActivity) { state ->
            if (state is IdleState) {
                // For example, after a rotation with saved state, the first-page idle state does
                // not scroll to 0 until the non-empty list has restored the position.
                if (state.paging.isFirstPage && storedLayoutManagerState == null) {
                    resultList.scrollToPosition(0)
                }
                if (state.paging.isFirstPage) {
                    // Resets the endless listener's counters on each first page, so paging for a
                    // new result set starts from zero items.
                    endlessScrollListener.apply {
                        previousTotalItemCount = 0
                        loading = true
                    }
                }
                // The targeting map is cleared and then refilled, so keys from an earlier state do
                // not carry over. A null targeting leaves the map empty.
                val targeting = state.adTargeting ?: emptyMap()
                adsAdapter.targeting.run {
                    clear()
                    putAll(targeting)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This is read back in bind through the same Bundle key.
        outState.layoutManagerState = layoutManager.onSaveInstanceState()
    }

    override fun unbind() {
        // Listeners are cleared before the adapter is released, so scrolling can no longer reach
        // the adapter's preloader.
        viewModel.onDestroy(resultListActivity)
        resultList.clearOnScrollListeners()
        disposables.clear()
        resultListAdapter.release()
    }

    companion object {
        /**
         * Reads and writes a nullable Parcelable in the Bundle under the key "layoutManagerState",
         * giving null when the key is absent.
         */
        private var Bundle.layoutManagerState: Parcelable? by bundleExtraOrNull("layoutManagerState")
    }
}
