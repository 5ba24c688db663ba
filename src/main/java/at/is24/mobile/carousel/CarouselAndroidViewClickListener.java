package at.is24.mobile.carousel;

/**
 * Holds one item interaction listener, which CarouselItemClickListener reads and casts on each
 * click.
 */
public final class CarouselAndroidViewClickListener {

    public final CarouselAndroidView$ItemInteractionListener itemInteractionListener;

    public CarouselAndroidViewClickListener(CarouselAndroidView$ItemInteractionListener itemInteractionListener) {
        this.itemInteractionListener = itemInteractionListener;
    }
}
