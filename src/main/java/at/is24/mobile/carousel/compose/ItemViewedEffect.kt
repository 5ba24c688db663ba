/*
 * A suspend effect body that reports one carousel item as viewed, ignoring its coroutine scope.
 */
package at.is24.mobile.carousel.compose

import at.is24.mobile.carousel.CarouselItem
import kotlinx.coroutines.CoroutineScope

class ItemViewedEffect(
    private val onItemViewed: (CarouselItem) -> Unit,
    private val carouselItem: CarouselItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onItemViewed(carouselItem)
    }
}
