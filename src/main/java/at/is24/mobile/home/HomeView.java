package at.is24.mobile.home;

import at.is24.mobile.carousel.CarouselNavigation;

/** The home screen's view contracts. */
public interface HomeView {

/**
 * Adds no members of its own; it is a CarouselNavigation under a home-specific name.
 */
interface Navigation extends CarouselNavigation {
}
}
