/*
 * Places a fragment's top bar and expose content inside a CosmaScaffold, packaged as an object
 * that is called like a composable. Every state handle it holds is passed straight through to the
 * two fragment composables.
 */
package at.is24.mobile.expose.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.android.libcompose.theme.CosmaScaffold

/**
 * The state is star-projected, so any State type can be given, and it reaches only
 * fragment.TopBar.
 */
internal class AffordabilityWidgetContent(
    private val fragment: AffordabilityFragment,
    private val state: State<*>,
    private val function: () -> Unit,
    private val scrollState: ScrollState,
    private val frozenOnImageClicked: MutableState<Boolean>,
    private val interactions: MutableState<ListingItemInteractions?>,
    private val initialIndex: MutableState<Int>,
    private val galleryIndex: MutableState<Int>
) {
    /**
     * Call the instance during composition. The topBar slot gets only state, while content gets
     * the back callback as onBack plus the scroll, gallery and interaction states.
     */
    @Composable
    operator fun invoke() {
        CosmaScaffold(
            modifier = Modifier,
            topBar = {
                fragment.TopBar(state)
            },
            content = {
                fragment.ExposeContent(
                    onBack = function,
                    scrollState = scrollState,
                    frozenOnImageClicked = frozenOnImageClicked,
                    interactions = interactions,
                    initialIndex = initialIndex,
                    galleryIndex = galleryIndex
                )
            }
        )
    }
}
