package at.is24.mobile.expose.logic

import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException

import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher; states are dispatched only on Main.
 */
internal suspend fun UpdateExposeStatisticsUseCase.loadStatisticsData(exposeId: ExposeId) {
    val receivedPlusDataTs = System.currentTimeMillis()
    try {
        val statisticsData = exposeService.loadExposeStatistics(exposeId.value)
        withContext(Dispatchers.Main) {
            dispatchState(LOADED(statisticsData))
        }
    } catch (e: Exception) {
        // The elapsed milliseconds are logged, e.g. "(350)" after 350 ms.
        Logger.w("expose statistics exception thrown (${System.currentTimeMillis() - receivedPlusDataTs}): $e")
        withContext(Dispatchers.Main) {
            // Exceptions other than ApiException have no response code, so they end in ERROR.
            when ((e as? ApiException)?.responseCode) {
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> {
                    dispatchState(UNAUTHORIZED)
                }

                else -> {
                    Logger.e(e, "Error loading statistics in UpdateExposeStatisticsUseCase")
                    dispatchState(ERROR)
                }
            }

            statisticsJob?.cancel()
        }
    }
}
