package at.is24.mobile.carousel

/**
 * Implemented by whoever hosts the carousel, to react to its actions.
 */
interface CarouselActionClickListener {

    /**
     * Called when the user clicks the show-all card.
     */
    fun onShowAllCardClick()
}
