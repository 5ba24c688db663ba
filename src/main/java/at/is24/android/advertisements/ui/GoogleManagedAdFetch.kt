package at.is24.android.advertisements.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import at.is24.android.advertisements.CachedAdsManager
import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.GoogleModel
import at.is24.android.advertisements.models.GoogleRequest

private suspend fun fetchGoogleManagedAd(
    manager: CachedAdsManager,
    model: GoogleModel,
    context: Context,
    requestStateHolder: MutableState<GoogleRequest?>,
    fetchStateHolder: MutableState<FetchState?>,
) {
    // Any result other than a GoogleRequest skips the fetch and leaves both state holders
    // unchanged.
    when (val ret = manager.buildRequest(model)) {
        is GoogleRequest -> {
            // The request is stored before fetch runs, so it is never behind the fetch state.
            requestStateHolder.value = ret
            fetchStateHolder.value = manager.fetch(context, model)
        }

        else -> {}
    }
}
