/*
 * Loads the signed-in user's offer drafts and exposes the result as a view state, plus a nullable
 * snack channel for transient errors. `init()` sets Loading, then starts two background
 * coroutines: one loads drafts, the other watches connectivity. The delete, cancel and unpublish
 * actions all go through `refresh`, which shows a Reload state, runs the API call and then reloads
 * the drafts. Snack messages are posted from inside those actions when their call fails.
 */
package at.is24.mobile.offer.mylistings.signedin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.valueOrDefault
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.offer.api.Draft
import at.is24.mobile.offer.api.OfferApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

class OfferMyListingsViewModel(
    private val offerApiClient: OfferApiClient,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val connectivityObserver: ConnectivityObserver
) : ViewModel() {

    private val _viewState = MutableLiveData<OfferMyListingsViewState>()
    /**
     * Nullable so that posting null clears the current snack; the network watcher reads this value
     * to decide whether to retry.
     */
    private val _snackActions = MutableLiveData<MyListingSnack?>()

    val viewState: LiveData<OfferMyListingsViewState> = _viewState
    val snackActions: MutableLiveData<MyListingSnack?> = _snackActions

    init {
        Logger.d("New instance of $this")
    }

    private suspend fun loadDrafts() {
        Logger.d("Loading Drafts")
        val draftsResult = offerApiClient.getDrafts()
        if (draftsResult is ApiResult.Success) {
            // A Success with no value becomes an empty list, which shows as Empty rather than
            // Loaded.
            val drafts = draftsResult.valueOrDefault(emptyList())
            if (drafts.isEmpty()) {
                _viewState.postValue(OfferMyListingsViewState.Empty)
            } else {
                _viewState.postValue(OfferMyListingsViewState.Loaded(drafts))
            }
        } else if (draftsResult is ApiResult.Failure) {
            _viewState.postValue(OfferMyListingsViewState.Error)
            // Only a NO_CONNECTION failure shows the network snack, and only that snack triggers
            // the automatic retry once the network returns. Other failures show just the Error
            // state.
            if (draftsResult.exception.reason == ApiException.Reason.NO_CONNECTION) {
                withContext(Dispatchers.Main) {
                    _snackActions.postValue(MyListingSnack.NetworkError.INSTANCE)
                }
            }
        }
    }

    /**
     * If the current Snack is a NetworkError and we're back online, then
     * dismiss the Snack and retry loading the drafts.
     */
    private suspend fun watchForNetworkChangesAndClearSnackIfUp() {
        connectivityObserver.networkStatus
                .drop(1) // don't care about initial current state. we only care about transitions
                .filter { it == ConnectivityObserver.NetworkStatus.Available }
                .catch { }
                .collectLatest {
                    // Snacks other than the network error are left alone, so regaining a
                    // connection after, say, a failed deletion does not reload anything.
                    if (_snackActions.value == MyListingSnack.NetworkError.INSTANCE) {
                        _snackActions.postValue(null)
                        // An empty action makes refresh just reload the drafts.
                        refresh {
                        }
                    }
                }
    }

    fun init() {
        // Loading is posted before the load starts, so observers see it before any result arrives.
        _viewState.postValue(OfferMyListingsViewState.Loading)

        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            loadDrafts()
        }

        // This runs in its own coroutine because collecting the network status never finishes, and
        // it would otherwise hold up the draft load.
        viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
            watchForNetworkChangesAndClearSnackIfUp()
        }
    }

    fun refresh(action: suspend () -> Unit) {
        Logger.d("Refreshing")
        // With no state set yet, no Reload is posted. Otherwise Reload carries the current list,
        // so items stay visible while the reload runs.
        _viewState.value?.let {
            _viewState.postValue(OfferMyListingsViewState.Reload(it.list))
        }
        viewModelScope.launch {
            withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                // The action runs first so the reloaded list reflects its change. The list is
                // reloaded even when the action fails.
                action()
                loadDrafts()
            }
        }
    }

    fun deleteDraft(item: Draft) {
        refresh {
            val result = offerApiClient.deleteDraft(item.id)
            if (result is ApiResult.Failure) {
                _snackActions.postValue(MyListingSnack.DeletionFailed.INSTANCE)
            }
        }
    }

    fun cancelSubscription(item: Draft) {
        refresh {
            val checkoutId = item.checkoutId
            if (checkoutId == null) {
                // With no checkoutId, no API call is made and no snack is posted, but the drafts
                // are still reloaded.
                Logger.w("OfferMyListings tried to cancel subscription but no checkoutId available")
            } else {
                val result = offerApiClient.cancelSubscription(checkoutId)
                if (result is ApiResult.Failure) {
                    _snackActions.postValue(MyListingSnack.CancellationFailed.INSTANCE)
                }
            }
        }
    }

    fun unpublishDraft(item: Draft) {
        refresh {
            val result = offerApiClient.unpublishDraft(item.id)
            if (result is ApiResult.Failure) {
                _snackActions.postValue(MyListingSnack.DeactivationFailed.INSTANCE)
            }
        }
    }
}
