package at.is24.mobile.expose.logic

import at.is24.mobile.common.services.ExposeRepository
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.expose.logic.LoadExposeUseCase.ExposeLoadingState.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads one expose and publishes its loading state; loadExpose (LoadExpose.kt) does one attempt.
 */
class LoadExposeUseCase(
    val exposeRepository: ExposeRepository,
    val connectivityObserver: ConnectivityObserver,
) {
    lateinit var managedCoroutineScope: CoroutineScope
    lateinit var exposeId: ExposeId
    var expose: BaseExpose? = null
    var retryWhenNetworkAvailableJob: Job? = null
    private var loadJob: Job? = null
    val exposeLoadingState = MutableStateFlow<ExposeLoadingState>(InitialEmpty)

    fun load(rethrowAfterFinishingLoading: Boolean) {
        // Logic: If there's already a job running, cancel it.
        val currentJob = loadJob
        if (currentJob != null) {
            // A running load is cancelled first, so at most one load job is live. The new job is
            // kept in loadJob for the next cancel.
            currentJob.cancel()
        }
        loadJob = managedCoroutineScope.launch { loadExpose(rethrowAfterFinishingLoading) }
    }

    private fun getInitialState(): ExposeLoadingState {
        val expose = this.expose
        return if (expose != null) InitialBaseExpose(expose) else InitialEmpty
    }

    /**
     * State is reset to the known base expose, or to empty when there is none, before reloading
     * with rethrow enabled.
     */
    fun retry() {
        exposeLoadingState.value = getInitialState()
        this.load(true)
    }

    /**
     * Root of all expose loading states; the sealed subclasses make when-checks exhaustive.
     */
    sealed class ExposeLoadingState {

        /**
         * States that may carry an expose, read through one shared property.
         */
        sealed class LoadingStateWithExpose : ExposeLoadingState() {
          abstract val expose: BaseExpose?
        }

        /**
         * Initial state with no expose to show and no error.
         */
        data object InitialEmpty : ExposeLoadingState()

        /**
         * Holds a non-null BaseExpose, unlike Loaded, which requires a full Expose.
         */
        data class InitialBaseExpose(
          override val expose: BaseExpose
        ) : LoadingStateWithExpose()

        /**
         * Narrows the inherited expose to a non-null Expose.
         */
        data class Loaded(
          override val expose: Expose
        ) : LoadingStateWithExpose()

        /**
         * Failed load; expose may be null, and isRetry marks repeated attempts.
         */
        data class Error(
          override val expose: BaseExpose?,
          val isRetry: Boolean,
          val exception: Throwable
        ) : LoadingStateWithExpose()

        /**
         * The repository reported no such expose, so nothing is carried.
         */
        data object NotFound : ExposeLoadingState()
    }
}
