/*
 * Holds a carousel's search query, its reporter and optional show-all and retry callbacks, and
 * acts as the show-all listener for the action card. bind must run before item taps can navigate,
 * because it installs the item listener that the click handler looks up.
 */
package at.is24.mobile.carousel;

import androidx.annotation.NonNull;

import at.is24.mobile.domain.search.SearchQuery;

import kotlin.jvm.functions.Function0;

public class SectionCarouselPresenter implements CarouselShowAllActionClickListener {

    public final SearchQuery searchQuery;
    public final CarouselReporter carouselReporter;
    public final Function0 onShowAllClick;
    public final Function0 onRetryClick;

    public SectionCarouselPresenter(
            @NonNull SearchQuery searchQuery,
            @NonNull CarouselReporter carouselReporter,
            Function0 onShowAllClick,
            Function0 onRetryClick) {

        this.searchQuery = searchQuery;
        this.carouselReporter = carouselReporter;

        this.onShowAllClick = onShowAllClick;
        this.onRetryClick = onRetryClick;
    }

    public void bind(@NonNull CarouselNavigation navigator, @NonNull SectionCarouselView sectionCarouselView) {
        SectionCarouselPresenter$ViewListener sectionCarouselViewListener =
                new SectionCarouselPresenter$ViewListener(this, navigator);
        ((SectionCarouselAndroidView) sectionCarouselView).itemListener = sectionCarouselViewListener;
    }

}
