/*
 * Moves statisticsState from INIT to LOADING or UNAUTHORIZED on each membership change, then to
 * LOADED, ERROR or UNAUTHORIZED when a load ends. start must run first: it stores the scope that
 * every load is launched in, then collects the profile flow for as long as that scope lives.
 */
package at.is24.mobile.expose.logic

import androidx.compose.runtime.Immutable
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeStatisticsData
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the listing statistics (plus members only) and publishes them as [statisticsState];
 * [start] follows the user's plus membership and reloads when it changes.
 */
class UpdateExposeStatisticsUseCase(
    private val exposeService: ExposeService,
    private val profileRepository: ProfileRepositoryImpl,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {
    /**
     * Dispatcher for the statistics request; the outcome is switched back to Main before it is
     * published.
     */
    private val ioScheduler = backgroundDispatcherProvider.backgroundDispatcher
    private val _statisticsState = MutableStateFlow<ExposeStatisticsState>(ExposeStatisticsState.INIT)
    val statisticsState: StateFlow<ExposeStatisticsState> = _statisticsState.asStateFlow()
    private lateinit var managedCoroutineScope: CoroutineScope
    /**
     * Holds the latest load; each membership change cancels it before either starting a new load
     * or publishing UNAUTHORIZED.
     */
    private var statisticsJob: Job? = null

    fun start(scope: CoroutineScope, exposeId: ExposeId) {
        managedCoroutineScope = scope
        scope.launch { startCollecting(exposeId) }
    }

    private fun dispatchState(state: ExposeStatisticsState) {
        _statisticsState.value = state
    }

    private suspend fun startCollecting(exposeId: ExposeId) {
        // Only a change in isPlusMember gets through, so other profile updates start no reload;
        // catch swallows upstream errors, which ends the collection and leaves the state as it
        // was.
        profileRepository.userProfile.distinctUntilChanged { profileA, profileB ->
            profileA.isPlusMember == profileB.isPlusMember
        }.catch { }.collectLatest { profile ->
            if (profile.isPlusMember) {
                statisticsJob?.cancel()
                dispatchState(ExposeStatisticsState.LOADING)
                // Launched in the stored scope rather than inside collectLatest's block, so the
                // load outlives this block and has to be cancelled by hand on the next change.
                statisticsJob = managedCoroutineScope.launch(ioScheduler) { loadStatisticsData(exposeId) }
            } else {
                statisticsJob?.cancel()
                dispatchState(ExposeStatisticsState.UNAUTHORIZED)
            }
        }
    }

    private suspend fun loadStatisticsData(exposeId: ExposeId) {
        // Start time, used only for the elapsed milliseconds in the failure log.
        val receivedPlusDataTs = System.currentTimeMillis()
        try {
            val statisticsData = exposeService.loadExposeStatistics(exposeId.value)
            // Published from Main while the request itself ran on the background dispatcher.
            withContext(Dispatchers.Main) {
                dispatchState(ExposeStatisticsState.LOADED(statisticsData))
            }
        } catch (e: Exception) {
            Logger.w("expose statistics exception thrown (${System.currentTimeMillis() - receivedPlusDataTs}): $e")
            withContext(Dispatchers.Main) {
                // 401 and 403 map to UNAUTHORIZED with no error log; any other code, or an
                // exception that is not an ApiException and so has a null code, is logged and maps
                // to ERROR.
                when ((e as? ApiException)?.responseCode) {
                    HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                        dispatchState(ExposeStatisticsState.UNAUTHORIZED)
                    }

                    else -> {
                        Logger.e(e, "Error loading statistics in UpdateExposeStatisticsUseCase")
                        dispatchState(ExposeStatisticsState.ERROR)
                    }
                }

                statisticsJob?.cancel()
            }
        }
    }

    /**
     * Marks the states as stable for Compose, so composables reading them can skip recomposition
     * when the value is equal.
     */
    @Immutable
    public sealed class ExposeStatisticsState {
        /**
         * Null by default and overridden only by LOADED, so callers can read statisticsData on any
         * state and get data only after a successful load.
         */
        public open val statisticsData: ExposeStatisticsData? = null

        public data object INIT : ExposeStatisticsState()

        public data object LOADING : ExposeStatisticsState()

        @Immutable
        public data class LOADED(override val statisticsData: ExposeStatisticsData) : ExposeStatisticsState()

        public data object ERROR : ExposeStatisticsState()

        // user has no access eg. because of missing plan or illegal access token
        public data object UNAUTHORIZED : ExposeStatisticsState()
    }
}
