package at.is24.mobile.expose.section.similar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.carousel.compose.CarouselWidget
import at.is24.mobile.carousel.compose.CarouselWidgetState
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.section.ExposeSectionWidget

/**
 * Listings like this one as a carousel: a card opens its listing, the header's count opens the
 * list of all similar listings.
 */
@Composable
internal fun LazyItemScope.SimilarSearchWidget(
    state: CarouselWidgetState,
    onItemClick: (ExposeId) -> Unit,
    onShowAllClick: () -> Unit,
) {
    ExposeSectionWidget(title = stringResource(R.string.expose_similar_search), horizontalPadding = false) {
        CarouselWidget(
            state = state,
            onTitleClick = onShowAllClick,
            onItemClick = { index ->
                (state as? CarouselWidgetState.Loaded)?.carouselItems?.getOrNull(index)?.let { onItemClick(it.id) }
            },
            testTag = "CarouselWidget:similar",
        )
    }
}
