/*
 * Draws the body of the location search screen inside the given inner padding, choosing content
 * from the view state and the edit-selection flag. An EMPTY or LOADING state emits its own view
 * first. A padded column is then opened. It holds a weighted lazy list when suggestions are shown
 * or the selection is being edited, and a full-width finish button in the SELECTION state. invoke
 * drives the composer by hand, so each node opened through startLayoutNode must be closed by
 * endNode, and each startReplaceGroup needs its endReplaceGroup. buildLazyContent fills the list
 * and, in edit mode, launches an animated scroll to the marked location.
 */
package at.is24.mobile.locationsearch.ui

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.ui.data.CheckableLocationData
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All inputs arrive as constructor values that invoke reads on every call, so new inputs mean a
 * new instance.
 */
class LocationSearchComposeViewBody(
    private val viewState: LocationSearchComposeViewState,
    private val searchQueryText: String,
    private val onSwitchToImmoScoutGermany: () -> Unit,
    private val isEditSelectionViewState: Boolean,
    private val updateCheckedStateForLocation: (CheckableLocationData) -> Unit,
    private val onSelectLocationSuggestion: (Location) -> Unit,
    private val onFinishSelection: () -> Unit,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(3),
    kotlin.jvm.functions.Function3<PaddingValues, Composer, Int, kotlin.Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var changed1 = changed
        // The three bits above bit 0 describe innerPadding. When they are all zero its state is
        // unknown, so it is compared with the composer's stored value and marked as changed
        // (0b0100) or same (0b0010).
        if ((changed1 and 0b1110) == 0) {
            changed1 = changed1 or if (composer.changed(innerPadding)) 0b0100 else 0b0010
        }
        // The whole body is skipped only when the flag bits report unchanged inputs and the
        // composer allows skipping. Any other combination falls through and recomposes everything
        // below.
        if ((changed1 and 0b1011011) == 0b0010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each branch has its own replace group, so switching between EMPTY, LOADING and other
            // states swaps what is emitted. Other states emit nothing here, and these views are
            // siblings placed before the column, not inside it.
            when (viewState) {
                is LocationSearchComposeViewState.EMPTY -> {
                    composer.startReplaceGroup(-1279724822)
                    // Only the bits masked by 14, which is innerPadding's flag slot, are passed
                    // on.
                    EmptyView(
                        innerPadding = innerPadding,
                        searchQueryText = searchQueryText,
                        onSwitchToImmoScoutGermany = onSwitchToImmoScoutGermany,
                        composer = composer,
                        changed = changed1 and 14
                    )
                    composer.endReplaceGroup()
                }

                is LocationSearchComposeViewState.LOADING -> {
                    composer.startReplaceGroup(-1279587492)
                    LoadingView(0, composer)
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(-1279561545)
                    composer.endReplaceGroup()
                }
            }

            // Column(Modifier.padding(innerPadding))
            val columnModifier = Modifier.padding(paddingValues = innerPadding)
            // Top arrangement with start alignment. The node opened next stays open until the
            // final endNode, so the list and the finish box become its children.
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            startLayoutNode(composer, columnPolicy, columnModifier)

            // The two flags are independent. The list appears if either is true, and
            // buildLazyContent may add both the selection block and the suggestion block.
            val showSuggestionList = viewState is LocationSearchComposeViewState.SUGGESTION
            val showEmptyList = isEditSelectionViewState

            composer.startReplaceGroup(1204712270)
            if (showSuggestionList || showEmptyList) {
                val listState: LazyListState = rememberLazyListState(0, 0, composer, 0, 3)
                // Composer.Empty marks an unused slot, so the coroutine scope is created on first
                // composition only and is reused on every later recomposition.
                var rememberedScope = composer.rememberedValue()
                if (rememberedScope === Composer.Empty) {
                    rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as CoroutineScope

                composer.startReplaceGroup(1204721484)
                var rememberedOffset = composer.rememberedValue()
                if (rememberedOffset === Composer.Empty) {
                    // Converts 145 dp to negative pixels with the system display density; for
                    // example, density 2.0 gives -290. The value is computed once and later passed
                    // as the scroll offset, so the target item ends up that far below the list's
                    // top.
                    rememberedOffset = -(145 * Resources.getSystem().displayMetrics.density).toInt()
                    composer.updateRememberedValue(rememberedOffset)
                }
                val topOffset = (rememberedOffset as Number).toInt()
                composer.endReplaceGroup()

                composer.startReplaceGroup(1204723447)
                val spacingChanged = composer.changed(showSuggestionList)
                var rememberedSpacing = composer.rememberedValue()
                // Item spacing is 8 dp for suggestions and 2 dp otherwise, and it is recomputed
                // only when showSuggestionList changes.
                if (spacingChanged || rememberedSpacing === Composer.Empty) {
                    rememberedSpacing = Dp(if (showSuggestionList) 8f else 2f)
                    composer.updateRememberedValue(rememberedSpacing)
                }
                val scrollTopValueInDp = rememberedSpacing as Dp
                composer.endReplaceGroup()

                composer.startReplaceGroup(1204729579)
                // The scroll block is rebuilt when showSuggestionList or listState changes, so it
                // always captures the current list state. It scrolls to the first item only in
                // suggestion mode.
                val scrollingChanged = composer.changed(showSuggestionList) or composer.changed(listState)
                var performListScrolling = composer.rememberedValue()
                if (scrollingChanged || performListScrolling === Composer.Empty) {
                    val scrollBlock: suspend CoroutineScope.() -> Unit = {
                        if (showSuggestionList) {
                            listState.scrollToItem(0)
                        }
                    }
                    performListScrolling = scrollBlock
                    composer.updateRememberedValue(performListScrolling)
                }
                composer.endReplaceGroup()

                // Keyed on showSuggestionList, the effect runs on first composition and again each
                // time the flag flips, so entering suggestion mode jumps the list back to the top.
                LaunchedEffect(
                    showSuggestionList,
                    performListScrolling as suspend CoroutineScope.() -> Unit,
                    composer,
                    0
                )

                // Modifier.weight(1f) inside the column
                val weightModifier = LayoutWeightElement(1f, true)

                // The weight element gives the list the column height left after unweighted
                // children such as the finish box are measured. The content block is rebuilt on
                // each recomposition from the current inputs.
                LazyColumn(
                    weightModifier,
                    listState,
                    null,
                    Arrangement.spacedBy(scrollTopValueInDp),
                    null,
                    null,
                    false,
                    null,
                    buildLazyContent(
                        isEditSelectionViewState = isEditSelectionViewState,
                        viewState = viewState,
                        coroutineScope = coroutineScope,
                        showSuggestionList = showSuggestionList,
                        listState = listState,
                        topOffset = topOffset,
                        currentInput = searchQueryText
                    ),
                    composer,
                    0,
                    492
                )
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(1204874787)
            // The finish button depends only on the state being SELECTION, not on
            // isEditSelectionViewState. Its padded box is opened here and closed by the endNode
            // before this group ends.
            if (viewState is LocationSearchComposeViewState.SELECTION) {
                // Box(contentAlignment = Alignment.TopStart)
                val boxModifier = Modifier.padding(
                    horizontal = CosmaPadding.DEFAULT_GAP,
                    vertical = CosmaPadding.HALF_GAP
                )
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                startLayoutNode(composer, boxPolicy, boxModifier)

                composer.startReplaceGroup(-171903298)
                // The click lambda is remembered and replaced only when onFinishSelection changes,
                // so CosmaButton gets the same instance while the callback stays the same.
                val finishChanged = composer.changed(onFinishSelection)
                var onClick = composer.rememberedValue()
                if (finishChanged || onClick === Composer.Empty) {
                    val finishClick: () -> Unit = { onFinishSelection() }
                    onClick = finishClick
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()

                CosmaButton(
                    Modifier.fillMaxWidth(),
                    onClick as () -> Unit,
                    stringResource(R.string.location_search_finish, composer),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    composer,
                    6,
                    0,
                    4088
                )
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the column. It must come after the box's endNode so that the box stays a
            // child of the column.
            composer.endNode()
        }
    }

    // Emits a layout node with the given measure policy and modifier; the caller closes it with endNode().
    private fun startLayoutNode(composer: Composer, measurePolicy: MeasurePolicy, modifier: Modifier) {
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        composer.startReusableNode()
        // On insertion a new ComposeUiNode is created. On recomposition the node already at this
        // position is reused, and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        // Updater.set applies a value to the node only when inserting or when it differs from the
        // value stored for this node.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        // The compound key hash is kept in a remembered slot, so it is applied only on insertion
        // or when it differs from the stored hash.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            composer.updateRememberedValue(compoundKeyHash)
            composer.apply(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
    }

    /**
     * Builds the list content with edit-selection rows first, then the suggestion sections. The
     * scroll index arithmetic below relies on that order.
     */
    private fun buildLazyContent(
        isEditSelectionViewState: Boolean,
        viewState: LocationSearchComposeViewState,
        coroutineScope: CoroutineScope,
        showSuggestionList: Boolean,
        listState: LazyListState,
        topOffset: Int,
        currentInput: String,
    ): LazyListScope.() -> Unit = {
        if (isEditSelectionViewState) {
            // When isEditSelectionViewState is true, viewState must be SELECTION; any other state
            // makes this cast throw.
            val selection = viewState as LocationSearchComposeViewState.SELECTION
            for (data in selection.selectedLocations) {
                item {
                    // Each row gets its own CheckedLocationLambda bound to that row's data, so
                    // toggling a box reports that location with its new checked value.
                    CheckableLocationItem(data, CheckedLocationLambda(data, updateCheckedStateForLocation))
                }
            }
            val relatedLocation = selection.relatedLocation
            if (relatedLocation != null) {
                item {
                    RelatedLocationItem(relatedLocation, updateCheckedStateForLocation)
                }
                // Related suggestions are added by index, directly after the related location's
                // own row.
                items(relatedLocation.relatedSelectableSuggestions.size) { index ->
                    val data = relatedLocation.relatedSelectableSuggestions[index]
                    CheckableLocationItem(data, CheckedLocationLambda(data, updateCheckedStateForLocation))
                }
            }

            // Index in the list: selected locations first, then the related location and its suggestions
            val locationToScrollTo = selection.locationToScrollTo
            // With three selected locations, the related location itself maps to index 3. Its
            // second suggestion (relatedIndex 1) maps to 3 + 1 + 1 = 5, where the extra 1 skips
            // the related row. Otherwise the target is searched among the selected locations, and
            // if it is not found there the index stays -1 and no scroll happens.
            val indexToScrollTo = if (locationToScrollTo != null) {
                if (selection.relatedLocation?.location == locationToScrollTo) {
                    selection.selectedLocations.size
                } else {
                    val relatedIndex = selection.relatedLocation?.relatedSelectableSuggestions
                        ?.indexOfFirst { it.location == locationToScrollTo } ?: -1
                    if (relatedIndex > -1) {
                        selection.selectedLocations.size + relatedIndex + 1
                    } else {
                        selection.selectedLocations.indexOfFirst { it.location == locationToScrollTo }
                    }
                }
            } else {
                -1
            }
            if (indexToScrollTo > -1) {
                // The scroll is launched on the remembered scope because this content block cannot
                // suspend. topOffset is the negative pixel offset computed in invoke.
                coroutineScope.launch {
                    listState.animateScrollToItem(indexToScrollTo, topOffset)
                }
            }
        }
        if (showSuggestionList) {
            // showSuggestionList is true only when viewState is SUGGESTION, so this cast succeeds.
            val suggestion = viewState as LocationSearchComposeViewState.SUGGESTION
            if (suggestion.suggestions.isNotEmpty()) {
                // Each section and its title appear only when the section is non-empty. Titles use
                // fixed string keys, and locations are keyed by hashCode. Lazy list keys must be
                // unique, so the locations in this list need distinct hash codes.
                item(key = "title_austria") {
                    SuggestionCategoriesTitle(R.string.location_search_austria)
                }
                items(suggestion.suggestions, key = { location -> location.hashCode() }) { location ->
                    SearchResultLocationItem(
                        location,
                        false,
                        (viewState as LocationSearchComposeViewState.SUGGESTION).isInitialSuggestion,
                        currentInput,
                        onSelectLocationSuggestion
                    )
                }
            }
            if (suggestion.otherCountries.isNotEmpty()) {
                item(key = "title_other_countries") {
                    SuggestionCategoriesTitle(R.string.location_search_other_countries)
                }
                // Uses the same row composable as the first section, with true as the second
                // argument for the other-countries section.
                items(suggestion.otherCountries, key = { location -> location.hashCode() }) { location ->
                    SearchResultLocationItem(
                        location,
                        true,
                        (viewState as LocationSearchComposeViewState.SUGGESTION).isInitialSuggestion,
                        currentInput,
                        onSelectLocationSuggestion
                    )
                }
            }
        }
    }
}
