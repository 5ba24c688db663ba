/*
 * Empty marker; the item click listener casts it to SectionCarouselAndroidView.
 */
package at.is24.mobile.carousel;

public interface CarouselAndroidView$ItemInteractionListener {
}
