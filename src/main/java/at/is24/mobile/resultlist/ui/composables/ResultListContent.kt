package at.is24.mobile.resultlist.ui.composables

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import at.is24.android.R
import at.is24.android.advertisements.CachedAdsManager
import at.is24.android.advertisements.ui.GoogleManagedAdWidget
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaBadge
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaErrorText
import at.is24.mobile.android.libcompose.widgets.CosmaMaterialCard
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.composables.localprovider.LocalAds
import at.is24.mobile.resultlist.ui.ResultListFragmentInteractions
import at.is24.mobile.resultlist.ui.viewmodel.ResultListItem

/**
 * The result list screen: one lazy column holding the header, the inline search form, the result
 * count and the paged items. The list scrolls back to the top whenever a new search refreshes.
 */
@Composable
internal fun ResultListContent(
    resultListItems: LazyPagingItems<ResultListItem>,
    listingWidgetConfig: ListingWidgetConfig,
    interactions: ResultListFragmentInteractions,
    totalResults: Int?,
    currentLocations: GeoHierarchies?,
    searchFormState: InlineSearchFormState,
    paddingValues: PaddingValues,
) {
    val listState = rememberLazyListState()
    val inlineSearchFormHeight = remember { mutableFloatStateOf(0f) }
    val isLoading = rememberUpdatedState(isRefreshLoading(resultListItems))
    LaunchedEffect(isLoading.value) { scrollToTopWhenLoading(listState, isLoading) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = paddingValues,
        content = ResultListLazyColumnContent(
            resultListItems,
            searchFormState,
            listState,
            currentLocations,
            interactions,
            inlineSearchFormHeight,
            totalResults,
            listingWidgetConfig,
        ),
    )
}

/**
 * The quick filter chips of the current search; a tap hands the chip's type to the interactions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InlineSearchFormWidget(
    modifier: Modifier,
    inlineSearchFormActions: InlineSearchFormInteractions,
    searchFormState: InlineSearchFormState,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = CosmaPadding.DEFAULT_GAP),
        horizontalArrangement = Arrangement.spacedBy(CosmaPadding.HALF_GAP),
    ) {
        searchFormState.chips.forEach { chip ->
            FilterChip(
                selected = chip.isSelected,
                onClick = { inlineSearchFormActions.onChipClicked(chip.type) },
                label = { Text(chip.title) },
                trailingIcon = chip.badgeLabel?.let { { CosmaBadge(label = it) } },
            )
        }
    }
}

/**
 * The number of listings the search found; nothing while it is not known yet.
 */
@Composable
internal fun ResultCountWidget(totalResults: Int?) {
    if (totalResults != null) {
        Text(
            text = pluralStringResource(R.plurals.resultlist_result_count, totalResults, totalResults),
            style = CosmaFonts.STANDARD,
            modifier = Modifier.padding(horizontal = CosmaPadding.DEFAULT_GAP, vertical = CosmaPadding.HALF_GAP),
        )
    }
}

/**
 * A failed load with a button that retries it.
 */
@Composable
internal fun ErrorWidget(throwable: Throwable, onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(CosmaPadding.DEFAULT_GAP),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CosmaErrorText(errorLabelResId = R.string.resultlist_technical_error)
        CosmaButton(onClick = onRetry, text = stringResource(R.string.resultlist_retry), modifier = Modifier)
    }
}

/**
 * The spinner below the list while the next page loads.
 */
@Composable
internal fun ResultListFooter(
    appendState: LoadState,
    interactions: ResultListFragmentInteractions,
    totalResults: Int?,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        AnimatedVisibility(
            visible = appendState is LoadState.Loading,
            content = ComposableSingletonsResultListContentKt.loadingSpinner,
        )
    }
}

@Composable
internal fun ResultListBottomSpacer() {
    Spacer(modifier = Modifier.height(CosmaPadding.DEFAULT_GAP))
}

/**
 * The featured listing on top of the results, reported as shown once it is composed.
 */
@Composable
internal fun TopPropertyWidget(
    item: ResultListItem.TopProperty,
    onClick: (ResultListItem.TopProperty) -> Unit,
    onShown: (ResultListItem.TopProperty) -> Unit,
) {
    LaunchedEffect(item) { notifyTopPropertyShown(onShown, item) }
    CosmaMaterialCard(
        modifier = Modifier.fillMaxWidth().padding(CosmaPadding.DEFAULT_GAP),
        onClick = { onClick(item) },
    ) {
        Column(modifier = Modifier.padding(CosmaPadding.DEFAULT_GAP)) {
            ComposableSingletonsTopPropertyWidgetKt.topLabel()
            Text(text = item.title, style = CosmaFonts.STANDARD)
            Text(text = item.companyName, style = CosmaFonts.STANDARD)
        }
    }
}

/**
 * The ad slot between listings: the item's Google ad, through the ads manager the screen provides.
 * Ads are a stand-in that answers every request with "no ad", so the slot stays empty.
 */
@Composable
internal fun AdItemWidget(item: ResultListItem.AdItem) {
    GoogleManagedAdWidget(
        adsManager = LocalAds.current as CachedAdsManager,
        adModel = item.adModel,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * The badge on the agent's photo: "Expert" and the agent's specialization.
 */
@Composable
internal fun ExpertBadge(@StringRes specializationResId: Int, expertString: String) {
    CosmaBadge(
        modifier = Modifier.padding(4.dp),
        label = "$expertString · ${stringResource(specializationResId)}",
        isHighlighted = true,
    )
}
