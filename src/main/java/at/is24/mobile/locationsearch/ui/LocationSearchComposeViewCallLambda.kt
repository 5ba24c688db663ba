/*
 * Replays a LocationSearchComposeView call with every argument fixed at construction, including
 * both sets of change flags. invoke ignores its own flag argument and uses the stored flags. Each
 * run therefore repeats the call as it was first made, but against the composer it is given.
 */
package at.is24.mobile.locationsearch.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.ui.data.CheckableLocationData

class LocationSearchComposeViewCallLambda(
    private val viewState: LocationSearchComposeViewState,
    private val searchQueryText: String,
    private val isLoading: Boolean,
    private val updateCheckedStateForLocation: (CheckableLocationData) -> Unit,
    private val onTextInput: (String) -> Unit,
    private val onFocusInput: (Boolean) -> Unit,
    private val onDeleteAllClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    private val onSelectLocationSuggestion: (Location) -> Unit,
    private val onSwitchToImmoScoutGermany: () -> Unit,
    private val onFinishSelection: () -> Unit,
    private val changed: Int,
    private val changed1: Int
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(2),
    kotlin.jvm.functions.Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set on the first flag set to force the call to run instead of skipping. Both
        // flag sets pass through updateChangedFlags before reuse.
        LocationSearchComposeView(
            viewState = viewState,
            searchQueryText = searchQueryText,
            isLoading = isLoading,
            updateCheckedStateForLocation = updateCheckedStateForLocation,
            onTextInput = onTextInput,
            onFocusInput = onFocusInput,
            onDeleteAllClick = onDeleteAllClick,
            onCloseClick = onCloseClick,
            onSelectLocationSuggestion = onSelectLocationSuggestion,
            onSwitchToImmoScoutGermany = onSwitchToImmoScoutGermany,
            onFinishSelection = onFinishSelection,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            changed1 = updateChangedFlags(changed1)
        )
    }
}
