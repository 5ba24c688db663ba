/*
 * Carousel presenter that hands its query, reporter and initializer to the shared carousel base
 * and wires item clicks to navigation. bind installs a listener combining this presenter and the
 * navigator on the Android view. It requires both arguments to be non-null and the view to be a
 * SectionCarouselAndroidView.
 */
package at.is24.mobile.home.topproperties;

import at.is24.mobile.carousel.CarouselNavigation;
import at.is24.mobile.carousel.SectionCarouselAndroidView;
import at.is24.mobile.carousel.SectionCarouselPresenter;
import at.is24.mobile.carousel.SectionCarouselPresenter$ViewListener;
import at.is24.mobile.carousel.SectionCarouselView;
import at.is24.mobile.domain.search.SearchQuery;
import at.is24.mobile.home.HomeReporter;
import at.is24.mobile.home.HomeViewModel$initialize$2;

import kotlin.LazyKt__LazyKt;

public final class TopPropertiesCarouselPresenter extends SectionCarouselPresenter {
    public final HomeReporter reporter;

    public TopPropertiesCarouselPresenter(SearchQuery searchQuery, HomeViewModel$initialize$2 initializer, HomeReporter reporter) {
        // The base receives null as its third argument; the reporter is also kept in this class's
        // own field.
        super(searchQuery, reporter, null, initializer);
        this.reporter = reporter;
    }

    @Override
    public final void bind(CarouselNavigation navigator, SectionCarouselView sectionCarouselView) {
        LazyKt__LazyKt.checkNotNullParameter(navigator, "navigator");
        LazyKt__LazyKt.checkNotNullParameter(sectionCarouselView, "sectionCarouselView");
        SectionCarouselPresenter$ViewListener listener = new SectionCarouselPresenter$ViewListener(this, navigator);
        // The cast throws ClassCastException if any other SectionCarouselView implementation is
        // passed.
        SectionCarouselAndroidView sectionCarouselAndroidView = (SectionCarouselAndroidView) sectionCarouselView;
        sectionCarouselAndroidView.itemListener = listener;
    }
}
