/*
 * Loads an expose through the repository and publishes the outcome as Loaded, Error or NotFound in
 * the loading state. When loading fails for lack of a connection, it also watches network status
 * in the managed scope, so that a later Available status calls retry().
 */
package at.is24.mobile.expose.logic

import at.is24.mobile.common.services.ExposeRepository
import at.is24.mobile.expose.logic.LoadExposeUseCase.ExposeLoadingState.*
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.connectivity.ConnectivityObserver

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun LoadExposeUseCase.loadExpose(isRetry: Boolean) {
  when (val result = exposeRepository.getOrLoadExpose(exposeId)) {
    is ExposeRepository.Result.ExposeFound -> {
      exposeLoadingState.value = Loaded(result.expose)
    }

    is ExposeRepository.Result.Error -> {
      Logger.e(result.exception, "Could not load Expose")
      // The isActive != true check treats a null job as inactive and keeps repeated offline
      // failures from starting a second watcher.
      if (result.exception is ApiException &&
        (result.exception as ApiException).reason == ApiException.Reason.NO_CONNECTION &&
        retryWhenNetworkAvailableJob?.isActive != true
      ) {
        retryWhenNetworkAvailableJob =
          connectivityObserver.networkStatus
            .filter { status -> status == ConnectivityObserver.NetworkStatus.Available }
            .onEach {
              // stop listening once connectivity is back and load again
              retryWhenNetworkAvailableJob?.cancel()
              retry()
            }
            .catch { Logger.e(it, "Failed to load again expose") }
            .launchIn(managedCoroutineScope)
      }

      // Error is set even when a watcher was just started, and it carries the use case's current
      // expose and whether this call was a retry.
      exposeLoadingState.value =
        Error(expose = expose, isRetry = isRetry, exception = result.exception)
    }

    is ExposeRepository.Result.NotFound -> exposeLoadingState.value = NotFound
  }
}
