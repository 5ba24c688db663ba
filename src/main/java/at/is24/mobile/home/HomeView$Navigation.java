package at.is24.mobile.home;

import at.is24.mobile.carousel.CarouselNavigation;

/**
 * Adds no members of its own; it is a CarouselNavigation under a home-specific name.
 */
public interface HomeView$Navigation extends CarouselNavigation {
}
