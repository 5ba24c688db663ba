/*
 * Renders the location search screen. The container turns the view model's LiveData into state and
 * routes user events back to view model methods. The stateless LocationSearchComposeView draws a
 * top bar with close, query field, progress and delete-all, then a body chosen by the view state.
 * SUGGESTION groups the suggestions under Austria and other-countries titles. SELECTION shows the
 * checkable picked locations, an optional related location with its suggestions, and a finish
 * button. EMPTY and LOADING draw full views under the same scaffold.
 */
package at.is24.mobile.locationsearch.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaCheckbox
import at.is24.mobile.android.libcompose.widgets.CosmaTriStateCheckbox
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.ui.data.CheckableLocationData
import at.is24.mobile.locationsearch.ui.data.ToggleableLocationWithRelated

/** The location search screen on its view model (the fragment's content). */
@Composable
internal fun LocationSearchComposeViewContainer(viewModel: LocationSearchComposeViewModel, parentDismiss: () -> Unit) {
    // Observation starts at LOADING, so the loading view shows until the view model posts a state.
    val viewState by viewModel.viewState.observeAsState(LocationSearchComposeViewState.LOADING)
    val isLoading by viewModel.networkRequestRunning.observeAsState(false)
    // The field's text and focus are written straight to view model properties rather than through
    // methods.
    LocationSearchComposeView(
        viewState = viewState,
        searchQueryText = viewModel.searchQueryInput,
        isLoading = isLoading,
        updateCheckedStateForLocation = viewModel::updateCheckedStateForLocation,
        onTextInput = { viewModel.searchQueryInput = it },
        onFocusInput = { viewModel.isSearchInputFocused = it },
        onDeleteAllClick = viewModel::deleteAllSelections,
        onCloseClick = parentDismiss,
        onSelectLocationSuggestion = viewModel::selectLocation,
        onSwitchToImmoScoutGermany = viewModel::switchToImmoScoutGermany,
        onFinishSelection = viewModel::finishSelection,
    )
}

/**
 * Everything shown comes from viewState, searchQueryText and isLoading, and every event leaves
 * through a callback. The caller owns all state.
 */
@Composable
internal fun LocationSearchComposeView(
    viewState: LocationSearchComposeViewState,
    searchQueryText: String,
    isLoading: Boolean,
    updateCheckedStateForLocation: (CheckableLocationData) -> Unit,
    onTextInput: (String) -> Unit,
    onFocusInput: (Boolean) -> Unit,
    onDeleteAllClick: () -> Unit,
    onCloseClick: () -> Unit,
    onSelectLocationSuggestion: (Location) -> Unit,
    onSwitchToImmoScoutGermany: () -> Unit,
    onFinishSelection: () -> Unit,
) {
    // The top bar holds the close button and a single-line query field taking the remaining width.
    // The progress and delete-all controls are added only when they apply.
    Scaffold(topBar = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Closing calls the given dismiss lambda; the view model is not told.
            IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, contentDescription = "close") }
            TextField(
                value = searchQueryText,
                onValueChange = onTextInput,
                modifier = Modifier.weight(1f).onFocusChanged { onFocusInput(it.isFocused) },
                placeholder = { Text(stringResource(R.string.location_search_hint)) },
                singleLine = true,
            )
            // Shown beside the field whenever a network request runs, whatever the view state.
            if (isLoading) CircularProgressIndicator(Modifier.padding(CosmaPadding.HALF_GAP))
            // Delete-all appears only in SELECTION. It reuses the close icon and is told apart by
            // its content description.
            if (viewState is LocationSearchComposeViewState.SELECTION) {
                IconButton(onClick = onDeleteAllClick) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.location_search_delete_all))
                }
            }
        }
    }) { innerPadding ->
        when (viewState) {
            is LocationSearchComposeViewState.EMPTY -> EmptyView(innerPadding, searchQueryText, onSwitchToImmoScoutGermany)
            is LocationSearchComposeViewState.LOADING -> LoadingView()
            else -> Unit
        }
        // This column is composed in every state. In EMPTY and LOADING it stays empty, because
        // both its list and its button need SUGGESTION or SELECTION.
        Column(Modifier.padding(innerPadding)) {
            val showSuggestionList = viewState is LocationSearchComposeViewState.SUGGESTION
            if (showSuggestionList || viewState is LocationSearchComposeViewState.SELECTION) {
                // One list state serves both modes, so switching between SUGGESTION and SELECTION
                // keeps the offset until the effect below scrolls.
                val listState = rememberLazyListState()
                // Runs again only when viewState changes by equality, not on every recomposition.
                LaunchedEffect(viewState) {
                    // a new suggestion list starts at its top; a selection scrolls to its new entry
                    val index = (viewState as? LocationSearchComposeViewState.SELECTION)?.let { selection ->
                        val target = selection.locationToScrollTo ?: return@let -1
                        // Example: with three selected locations and the related location as
                        // target, index is 3, the related item right after them. If the target is
                        // the second selected location, index is 1. A target found nowhere gives
                        // -1.
                        if (selection.relatedLocation?.location == target) selection.selectedLocations.size
                        else selection.selectedLocations.indexOfFirst { it.location == target }
                    } ?: 0
                    // -1 (no target, or target not in the list) leaves the scroll position
                    // unchanged; SUGGESTION always gets 0.
                    if (index > -1) listState.scrollToItem(index)
                }
                // weight(1f) gives the list the height left over by the finish button below it.
                LazyColumn(
                    Modifier.weight(1f),
                    listState,
                    verticalArrangement = Arrangement.spacedBy(if (showSuggestionList) 8.dp else 2.dp),
                ) {
                    if (viewState is LocationSearchComposeViewState.SELECTION) {
                        // Selected locations come first, then the related location and its
                        // suggestions. The index arithmetic in the effect above relies on this
                        // order.
                        items(viewState.selectedLocations) { data -> CheckableLocationItem(data, updateCheckedStateForLocation) }
                        viewState.relatedLocation?.let { related ->
                            item { RelatedLocationItem(related, updateCheckedStateForLocation) }
                            items(related.relatedSelectableSuggestions) { data ->
                                CheckableLocationItem(data, updateCheckedStateForLocation)
                            }
                        }
                    }
                    if (viewState is LocationSearchComposeViewState.SUGGESTION) {
                        if (viewState.suggestions.isNotEmpty()) {
                            // Titles are keyed by strings and locations by their Int hashCode, so
                            // a title key never equals a location key.
                            item(key = "title_austria") { SuggestionCategoriesTitle(R.string.location_search_austria) }
                            // Each section and its title appear only when its list is non-empty,
                            // so a SUGGESTION state with both lists empty draws an empty list.
                            items(viewState.suggestions, key = { it.hashCode() }) { location ->
                                SearchResultLocationItem(location, onSelectLocationSuggestion)
                            }
                        }
                        if (viewState.otherCountries.isNotEmpty()) {
                            item(key = "title_other_countries") {
                                SuggestionCategoriesTitle(R.string.location_search_other_countries)
                            }
                            items(viewState.otherCountries, key = { it.hashCode() }) { location ->
                                SearchResultLocationItem(location, onSelectLocationSuggestion)
                            }
                        }
                    }
                }
            }
            // The finish button sits below the list, outside its scroll, so it stays visible.
            if (viewState is LocationSearchComposeViewState.SELECTION) {
                Box(Modifier.padding(horizontal = CosmaPadding.DEFAULT_GAP, vertical = CosmaPadding.HALF_GAP)) {
                    CosmaButton(
                        onClick = onFinishSelection,
                        text = stringResource(R.string.location_search_finish),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Puts the current query into the empty message and adds a tappable line that calls
 * onSwitchToImmoScoutGermany. The scaffold's insets are applied first, then the default gap.
 */
@Composable
internal fun EmptyView(innerPadding: PaddingValues, searchQueryText: String, onSwitchToImmoScoutGermany: () -> Unit) {
    Column(Modifier.padding(innerPadding).padding(CosmaPadding.DEFAULT_GAP)) {
        Text(stringResource(R.string.location_search_empty, searchQueryText), style = CosmaFonts.STANDARD)
        // clickable comes before padding, so the padded area is part of the tap target.
        Text(
            stringResource(R.string.location_search_switch_to_germany),
            modifier = Modifier.clickable(onClick = onSwitchToImmoScoutGermany).padding(vertical = CosmaPadding.HALF_GAP),
        )
    }
}

@Composable
internal fun LoadingView() {
    // A centred, full-size spinner used for the LOADING state.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
internal fun SuggestionCategoriesTitle(title: Int) {
    // title is a string resource id.
    Text(stringResource(title), Modifier.padding(horizontal = CosmaPadding.DEFAULT_GAP), style = CosmaFonts.STANDARD)
}

/**
 * The checkbox holds no state of its own. A toggle sends a new CheckableLocationData with the
 * requested value, and the box changes only when viewState comes back with that value.
 */
@Composable
internal fun CheckableLocationItem(data: CheckableLocationData, updateCheckedStateForLocation: (CheckableLocationData) -> Unit) {
    Row(Modifier.padding(horizontal = CosmaPadding.DEFAULT_GAP), verticalAlignment = Alignment.CenterVertically) {
        CosmaCheckbox(
            checked = data.checked,
            onCheckedChange = { updateCheckedStateForLocation(CheckableLocationData(data.location, it)) },
        )
        Text(data.location.label)
    }
}

@Composable
internal fun RelatedLocationItem(related: ToggleableLocationWithRelated, updateCheckedStateForLocation: (CheckableLocationData) -> Unit) {
    Row(Modifier.padding(horizontal = CosmaPadding.DEFAULT_GAP), verticalAlignment = Alignment.CenterVertically) {
        // A tap sends checked = false only when the state is On. Off and Indeterminate both send
        // true, so a partly checked group becomes fully checked.
        CosmaTriStateCheckbox(
            state = related.toggleableState,
            onClick = {
                val checked = related.toggleableState != androidx.compose.ui.state.ToggleableState.On
                updateCheckedStateForLocation(CheckableLocationData(related.location, checked))
            },
        )
        Text(related.location.label)
    }
}

@Composable
internal fun SearchResultLocationItem(location: Location, onSelectLocationSuggestion: (Location) -> Unit) {
    // A pick ends the field's focus (the keyboard hides), so the emptied query keeps the selection.
    val focusManager = LocalFocusManager.current
    // The full-width row, padding included, is the tap target; focus is cleared before the
    // location is passed on.
    Text(
        location.label,
        Modifier.fillMaxWidth().clickable { focusManager.clearFocus(); onSelectLocationSuggestion(location) }
            .padding(horizontal = CosmaPadding.DEFAULT_GAP, vertical = CosmaPadding.HALF_GAP),
        style = CosmaFonts.STANDARD,
    )
}
