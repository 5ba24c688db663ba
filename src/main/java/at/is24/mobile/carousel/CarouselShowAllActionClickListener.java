/*
 * Empty marker; CarouselActionViewHolder casts it to SectionCarouselPresenter on click.
 */
package at.is24.mobile.carousel;

public interface CarouselShowAllActionClickListener {
}
