/*
 * Shows the statistics of an expose behind a membership gate. initialize collects the user profile
 * flow, and each change of the plus-membership flag either starts loadData or switches the view to
 * PAYWALL. Every outcome reaches the observers through the viewState LiveData via postValue, and
 * that LiveData starts at LOADING. apiRequestJob holds the running request, so a newer load or a
 * switch to the paywall cancels it before a late result could be posted. Nothing is loaded until
 * initialize has been called.
 */
package at.is24.mobile.expose.section.statistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

public class StatisticsSectionViewModel(
    private val exposeService: ExposeService,
    private val userProfileRepository: ProfileRepositoryImpl,
    public val canHostLoginWall: CanHostLoginWall,
    public val exposeReporter: ExposeReporter,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * The dispatcher is read once at construction and is used only to run the network request in
     * loadData.
     */
    public val backgroundDispatcher: CoroutineDispatcher = backgroundDispatcherProvider.backgroundDispatcher

    /**
     * Set by initialize or by the section's view holder; null until then.
     */
    public var expose: BaseExpose? = null
    /**
     * Starting at LOADING means observers see the loading state before the profile flow emits its
     * first value.
     */
    private val _viewState = MutableLiveData<StatisticsSectionViewState>(StatisticsSectionViewState.LOADING)

    /**
     * Each call launches a separate collector in viewModelScope, and that collector lives until
     * the ViewModel is cleared.
     */
    public fun initialize(expose: BaseExpose) {
        this.expose = expose
        // With this comparator, emissions whose flag equals the previous one are dropped, so the
        // sequence false, false, true delivers only false and then true. catch swallows upstream
        // errors, which ends the collection and leaves viewState at its last value.
        viewModelScope.launch {
            // only a change of the plus membership triggers a reload
            userProfileRepository.userProfile
                .distinctUntilChanged { old, new -> old.isPlusMember == new.isPlusMember }
                .catch { }
                .collectLatest { userProfileState ->
                    when {
                        userProfileState.isPlusMember -> loadData(expose)
                        else -> {
                            // Cancelling the request here keeps a slower request from replacing
                            // PAYWALL with DATA or ERROR afterwards.
                            apiRequestJob?.cancel()
                            _viewState.postValue(StatisticsSectionViewState.PAYWALL)
                        }
                    }
                }
        }
    }

    public val viewState: LiveData<StatisticsSectionViewState> = _viewState

    public var apiRequestJob: Job? = null

    private fun loadData(expose: BaseExpose) {
        // Only the latest request may post a result, so any earlier job is cancelled before the
        // new one starts.
        apiRequestJob?.cancel()
        _viewState.postValue(StatisticsSectionViewState.LOADING)
        apiRequestJob = viewModelScope.launch(backgroundDispatcher) {
            // The start time is kept only to log the elapsed milliseconds on failure.
            val start = System.currentTimeMillis()
            try {
                val exposeStatistics = exposeService.loadExposeStatistics(expose.id)
                withContext(Dispatchers.Main) {
                    // The pattern gives a two-digit day and month and a four-digit year, separated
                    // by dots, in the default locale. A new formatter is built on each load.
                    val createdDate = SimpleDateFormat("dd.MM.yyyy", getCurrentLocale())
                        .format(expose.createdDate)
                    // Missing view and contact-request counts become 0, while saves is passed
                    // through as it is.
                    val data = StatisticsSectionData(
                        createdDate,
                        exposeStatistics.exposeViews ?: 0,
                        exposeStatistics.contactRequests ?: 0,
                        exposeStatistics.saves,
                    )
                    _viewState.postValue(StatisticsSectionViewState.DATA(data))
                }
            } catch (e: Exception) {
                // A cancellation from a newer load is also caught here, but withContext on the
                // cancelled job throws again, so no state is posted for it.
                Logger.w("statistics exception thrown (${System.currentTimeMillis() - start}): $e")
                withContext(Dispatchers.Main) {
                    // Only 401 and 403 responses lead to PAYWALL. Every other exception, including
                    // an ApiException with any other code, is logged as an error and leads to
                    // ERROR.
                    if (e is ApiException && (e.responseCode == 401 || e.responseCode == 403)) {
                        _viewState.postValue(StatisticsSectionViewState.PAYWALL)
                        apiRequestJob?.cancel()
                    } else {
                        Logger.e(e, "Error loading statistics in StatisticsSectionViewModel")
                        _viewState.postValue(StatisticsSectionViewState.ERROR)
                        apiRequestJob?.cancel()
                    }
                }
            }
        }
    }

    /**
     * Reads the default locale on every load, so the date format follows any locale change between
     * loads.
     */
    private fun getCurrentLocale(): Locale = Locale.getDefault()
}
