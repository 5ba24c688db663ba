/*
 * Links a presenter to the navigation used when an item is tapped. The constructor chosen sets
 * classId, and CarouselItemClickListener switches on that id to pick the reporter and the
 * referrer.
 */
package at.is24.mobile.carousel;

import androidx.annotation.NonNull;

import at.is24.mobile.home.topproperties.TopPropertiesCarouselPresenter;

public final class SectionCarouselPresenter$ViewListener implements SectionCarouselView$ItemListener {

    // 0: section carousel, 1: top properties carousel on the home screen
    public final int classId;
    public final SectionCarouselPresenter presenter;
    @NonNull
    public final CarouselNavigation navigation;

    public SectionCarouselPresenter$ViewListener(@NonNull SectionCarouselPresenter presenter, @NonNull CarouselNavigation navigator) {
        this.classId = 0;
        this.presenter = presenter;
        this.navigation = navigator;
    }

    /**
     * The presenter goes into the same field, so TopPropertiesCarouselPresenter must be a
     * SectionCarouselPresenter subtype. The click listener casts it back when classId is 1.
     */
    public SectionCarouselPresenter$ViewListener(@NonNull TopPropertiesCarouselPresenter presenter, @NonNull CarouselNavigation navigator) {
        this.classId = 1;
        this.presenter = presenter;
        this.navigation = navigator;
    }

}
