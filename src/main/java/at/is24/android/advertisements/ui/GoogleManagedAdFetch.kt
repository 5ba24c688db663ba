/*
 * Keys a request holder and a fetch-state holder to the ad model, fills them from a coroutine, and
 * hands both to an Android view. The helper stores a request and fetches only when the manager
 * returns a GoogleRequest; any other result leaves both holders null.
 */
package at.is24.android.advertisements.ui

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import at.is24.android.advertisements.CachedAdsManager
import at.is24.android.advertisements.GoogleAdMobDriver
import at.is24.android.advertisements.mapSizes
import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.GoogleModel
import at.is24.android.advertisements.models.GoogleRequest
import at.is24.android.advertisements.models.PositionedAdModel

/**
 * A Google ad slot: fetches the model's ad once and shows it in a [GoogleManagedAdView]. Nothing is
 * shown until the manager has built a Google request and the fetch has answered.
 */
@Composable
fun GoogleManagedAdWidget(adsManager: CachedAdsManager, adModel: GoogleModel, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Keying remember on adModel resets both holders to null for a new model, so the previous ad's
    // request and state are dropped.
    val requestStateHolder = remember(adModel) { mutableStateOf<GoogleRequest?>(null) }
    val fetchStateHolder = remember(adModel) { mutableStateOf<FetchState?>(null) }
    // A new adModel cancels the running fetch and starts another one.
    LaunchedEffect(adModel) {
        fetchGoogleManagedAd(adsManager, adModel, context, requestStateHolder, fetchStateHolder)
    }
    // Returning early emits no UI, and later writes to either holder trigger recomposition.
    val request = requestStateHolder.value ?: return
    val state = fetchStateHolder.value ?: return
    // Default banner sizes plus the ones the model asks for
    val sizes = GoogleAdMobDriver.DEFAULT_SIZES + mapSizes((adModel as PositionedAdModel).sizes)
    // The factory creates the view once, and update pushes the current state, sizes and request
    // into it on each recomposition.
    AndroidView(
        factory = { GoogleManagedAdView(it, null) },
        modifier = modifier,
        update = { it.show(state, sizes, adModel, request.adManagerAdRequest) },
    )
}

private suspend fun fetchGoogleManagedAd(
    manager: CachedAdsManager,
    model: GoogleModel,
    context: Context,
    requestStateHolder: MutableState<GoogleRequest?>,
    fetchStateHolder: MutableState<FetchState?>,
) {
    when (val ret = manager.buildRequest(model)) {
        is GoogleRequest -> {
            // The request is stored before the fetch suspends, but nothing renders until the fetch
            // state is also set.
            requestStateHolder.value = ret
            fetchStateHolder.value = manager.fetch(context, model)
        }

        else -> {}
    }
}
