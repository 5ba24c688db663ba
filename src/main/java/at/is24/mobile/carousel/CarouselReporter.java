/*
 * Reporting hooks a carousel calls on taps and scrolls, plus an identifier for the section.
 */
package at.is24.mobile.carousel;

import androidx.annotation.NonNull;

public interface CarouselReporter {

    void reportPropertyClicked();

    void reportSectionHorizontalScrolled();

    @NonNull
    String getSectionIdentifier();

    void reportShowAllButtonClicked();

    void reportShowAllTextLinkClicked();
}
