package at.is24.mobile.carousel;

/**
 * Carries the item interaction listener down to each item holder's click listener.
 */
public final class CarouselAndroidView$clickListener$1 {

    public final CarouselAndroidView$ItemInteractionListener itemInteractionListener;

    public CarouselAndroidView$clickListener$1(CarouselAndroidView$ItemInteractionListener itemInteractionListener) {
        this.itemInteractionListener = itemInteractionListener;
    }
}
