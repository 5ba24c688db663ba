/*
 * Receives events from the location-search input view and passes a clicked suggestion to the
 * location-search use case by calling select. The constructor stores four dependencies, and only
 * the use case is read by the method shown.
 */
package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.domain.search.Location;
import at.is24.mobile.locationsearch.LocationSearchUseCase;
import at.is24.mobile.nav.Navigator;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionsPresenter$SuggestionsViewListener implements LocationSearchContract$View$InputView$Listener {
    public final LocationSearchUseCase useCase;
    public final LocationSearchContract$View$InputView inputView;
    public final Navigator navigator;
    public final Reporting reporting;

    public SuggestionsPresenter$SuggestionsViewListener(
            LocationSearchUseCase locationSearchUseCase,
            LocationSearchContract$View$InputView inputView,
            Navigator navigator, Reporting reporting) {
        // Only three of the four arguments are checked for null. The input view is stored
        // unchecked, so it may be null.
        Intrinsics.checkNotNullParameter(locationSearchUseCase, "useCase");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(reporting, "reporting");
        this.useCase = locationSearchUseCase;
        this.inputView = inputView;
        this.navigator = navigator;
        this.reporting = reporting;
    }

    /**
     * A tapped suggestion is the selection.
     */
    public final void onSuggestionClicked(Location location) {
        useCase.select(location);
    }
}
