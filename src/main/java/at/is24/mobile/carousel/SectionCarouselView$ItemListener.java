/*
 * Empty marker; the click listener casts it to SectionCarouselPresenter$ViewListener.
 */
package at.is24.mobile.carousel;

public interface SectionCarouselView$ItemListener {
}
