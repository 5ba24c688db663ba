/*
 * Hosts a view-based ad inside Compose. The view is created once with the model, and the update
 * pass sets the current model and shows the view whenever the given fetch state is Success. A
 * remembered flag means the caller's callback receives the view only on the first update pass of
 * this composition.
 */
package at.is24.mobile.expose.section.ad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import at.is24.mobile.log.Logger
import at.is24.mobile.nav.visible

import de.is24.mobile.advertisement.matryoshka.core.model.FetchState
import de.is24.mobile.advertisement.matryoshka.core.model.Model
import de.is24.mobile.advertisement.matryoshka.view.MatryoshkaAdView

@Composable
fun AdViewWidget(
    adModel: Model,
    modifier: Modifier,
    state: FetchState? = null,
    firstLoadedCallback: (MatryoshkaAdView) -> Unit
) {
    // Whether the ad view has already been updated once.
    var loaded = remember { mutableStateOf(false) }

    // With the default null state, update never shows the view; it then carries only the model set
    // by the factory.
    AndroidView(
        modifier = modifier,
        factory = { context -> MatryoshkaAdView(context, null).apply { setModel(adModel) } },
        update = { adView ->
            if (state is FetchState.Success) {
                Logger.i("AdViewWidget adManager visible $adModel -> $state")

                // Setting the model again applies the latest adModel, since the factory ran only
                // once with the model it had at creation.
                adView.setModel(adModel)
                adView.visible()
            }

            // Notify the caller only on the first update.
            if (!loaded.value) firstLoadedCallback(adView)

            loaded.value = true
        }
    )
}
