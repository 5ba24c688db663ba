/*
 * Turns a listing's rent and the user's credibility report into a solvency state that the UI reads
 * from solvencyViewState. initialize must be called first. For rent listings it watches the user
 * profile and loads the report while the user is a plus member. Otherwise it shows NotAvailable.
 * loadCredibilityData runs the request on the background dispatcher and maps the result, or the
 * failure, to a single state. apiRequestJob is shared by both paths, so a new load or a loss of
 * membership cancels the running request.
 */
package at.is24.mobile.expose.section.chancencheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.api.CredibilityApiClient
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.ceil

class SolvencyViewModel(
    private val credibilityApiClient: CredibilityApiClient,
    private val userProfileRepository: ProfileRepositoryImpl,
    private val navigator: NoNavControllerNavigator,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * The report request runs on this dispatcher, keeping network work off the main thread.
     */
    private val backgroundDispatcher = backgroundDispatcherProvider.backgroundDispatcher

    /**
     * Starts as Loading, so observers see loading until initialize or a load sets another state.
     */
    private val _solvencyViewState: MutableStateFlow<SolvencyViewState> = MutableStateFlow(SolvencyViewState.Loading.INSTANCE)
    val solvencyViewState: StateFlow<SolvencyViewState> = _solvencyViewState

    private var expose: BaseExpose? = null
    private var reloadCredibilityDataOnResume: Boolean = false
    /**
     * Holds the running request so that a newer load or a membership change can cancel it.
     */
    private var apiRequestJob: Job? = null

    fun initialize(expose: BaseExpose) {
        this.expose = expose

        val isRent = expose.isMarketingTypeRent
        if (isRent) {
            viewModelScope.launch {
                // Profile emissions only pass when isPlusMember flips. collectLatest then cancels
                // the previous block, so other profile edits never trigger a reload.
                userProfileRepository.userProfile
                    .distinctUntilChanged { old, new -> old.isPlusMember == new.isPlusMember }
                    .catch { cause -> Logger.facade.e(cause, "Error observing Profile Repository") }
                    .collectLatest { userProfile ->
                        if (userProfile.isPlusMember) {
                            loadCredibilityData(expose = expose)
                        } else {
                            // Cancels any request still running before the section is marked
                            // unavailable.
                            apiRequestJob?.cancel()
                            _solvencyViewState.value = SolvencyViewState.NotAvailable.INSTANCE
                        }
                    }
            }
        } else {
            _solvencyViewState.value = SolvencyViewState.NotAvailable.INSTANCE
        }
    }

    fun loadCredibilityData(expose: BaseExpose) {
        // Cancelling first keeps one request at a time, so two responses cannot race to set the
        // state.
        apiRequestJob?.cancel()
        _solvencyViewState.value = SolvencyViewState.Loading.INSTANCE

        apiRequestJob = viewModelScope.launch(backgroundDispatcher) {
            val requestStart = System.currentTimeMillis()
            try {
                val credibilityReport = credibilityApiClient.loadCredibilityReport()

                val rentPrice: Double? = expose.price
                val monthlyHouseholdIncome = credibilityReport.monthlyHouseholdIncome
                val affordableMonthlyExpenses = credibilityReport.affordableMonthlyExpenses
                // If any of the three values is missing, the load ends as NotAvailable instead of
                // computing a ratio.
                if (rentPrice == null || monthlyHouseholdIncome == null || affordableMonthlyExpenses == null) {
                    Logger.facade.w(
                        "Missing data for credibility report: rentPrice: $rentPrice | monthlyHouseholdIncome: $monthlyHouseholdIncome | affordableMonthlyExpenses: $affordableMonthlyExpenses"
                    )
                    // Without these values no solvency can be computed.
                    _solvencyViewState.value = SolvencyViewState.NotAvailable.INSTANCE
                    return@launch
                }

                val solvencyViewState =
                    if (affordableMonthlyExpenses < rentPrice) {
                        SolvencyViewState.Negative(
                            affordableMonthlyExpenses,
                        )
                    } else {
                        // Share of the income spent on rent, rounded up to tenths and at least 30 %
                        val ratio = rentPrice / monthlyHouseholdIncome
                        // Example: rent 1000 and income 3000 give 0.333, which ceils to 0.4 and
                        // becomes 40. Rent 500 gives 0.167, which ceils to 0.2 and is raised to
                        // 0.3, becoming 30.
                        val ceiledRatio = ratio.ceilToOne()
                        val roundedUpTo30PercentageMax = if (ceiledRatio <= 0.3) {
                            0.3
                        } else {
                            ceiledRatio
                        }
                        // The fraction is scaled to a percentage, and toInt truncates whatever
                        // remains after the decimal point.
                        SolvencyViewState.Positive(
                            (roundedUpTo30PercentageMax * 100).toInt(),
                        )
                    }
                _solvencyViewState.value = solvencyViewState
            } catch (e: Exception) {
                // The elapsed time since the request started is logged with the failure.
                val time = System.currentTimeMillis() - requestStart
                Logger.facade.w("statistics exception thrown ($time): $e")

                // State updates from the failure path are switched to the main dispatcher.
                withContext(Dispatchers.Main) {
                    // A 404 maps to Undone and a 401 or 403 maps to NotAvailable. Every other
                    // exception is logged as an error and shown as Error.
                    if (e is ApiException && e.responseCode == 404) {
                        _solvencyViewState.value = SolvencyViewState.Undone.INSTANCE
                        apiRequestJob?.cancel()
                    } else if (e is ApiException && (e.responseCode == 401 || e.responseCode == 403)) {
                        _solvencyViewState.value = SolvencyViewState.NotAvailable.INSTANCE
                        apiRequestJob?.cancel()
                    } else {
                        Logger.facade.e(e, "Error loading statistics in StatisticsSectionViewModel")
                        _solvencyViewState.value = SolvencyViewState.Error.INSTANCE
                        apiRequestJob?.cancel()
                    }
                }
            }
        }
    }

}

/**
 * Rounds up to one decimal place: 0.31 times 10 is 3.1, which ceils to 4 and gives 0.4.
 */
private fun Double.ceilToOne(): Double = (ceil(this * 10) / 10)
