package at.is24.mobile.expose.logic

import at.is24.mobile.common.services.ExposeRepository
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.networking.connectivity.ConnectivityObserver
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
}
