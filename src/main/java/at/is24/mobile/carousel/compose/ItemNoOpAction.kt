/*
 * An item callback that ignores its carousel item and does nothing.
 */
package at.is24.mobile.carousel.compose

import at.is24.mobile.carousel.CarouselItem

class ItemNoOpAction : (CarouselItem) -> Unit {
    override fun invoke(item: CarouselItem) = Unit
}
