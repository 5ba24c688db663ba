/*
 * Holds a carousel's state, callbacks, header and more-button flags and test tag as constructor
 * values, so that invoking it from a composable just forwards all of them unchanged to
 * CarouselWidget. Each value is fixed per instance, so different state or callbacks need a new
 * instance.
 */
package at.is24.mobile.carousel.compose

import androidx.compose.runtime.Composable
import at.is24.mobile.carousel.CarouselItem

class CarouselWidgetComposable(
    private val state: CarouselWidgetState,
    private val onActionButtonClick: () -> Unit,
    private val onItemClick: (CarouselItem) -> Unit,
    private val onItemViewed: (CarouselItem) -> Unit,
    private val onRetryClick: () -> Unit,
    private val showHeader: Boolean,
    private val showMoreButton: Boolean,
    private val testTag: String
) {
    @Composable
    operator fun invoke() {
        CarouselWidget(
            state = state,
            onActionButtonClick = onActionButtonClick,
            onItemClick = onItemClick,
            onItemViewed = onItemViewed,
            onRetryClick = onRetryClick,
            showHeader = showHeader,
            showMoreButton = showMoreButton,
            testTag = testTag
        )
    }
}
