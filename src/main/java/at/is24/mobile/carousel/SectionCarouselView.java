/*
 * Empty marker; SectionCarouselPresenter.bind casts it to SectionCarouselAndroidView.
 */
package at.is24.mobile.carousel;

public interface SectionCarouselView {

}
