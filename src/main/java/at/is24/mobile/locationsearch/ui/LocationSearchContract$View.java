/*
 * Contract for the location search screen: it exposes three sub-views, finishes with the chosen
 * locations, reports a selection, and toggles the confirm button and loading indicator.
 */
package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.domain.search.Location;

import java.util.List;

public interface LocationSearchContract$View {
    void finishWith(List locations);

    LocationSearchContract$View$InputView getInputView();

    LocationSearchContract$View$LocationChipsView getLocationChipsView();

    LocationSearchContract$View$SuggestionsView getSuggestionsView();

    void selected(Location location);

    void setConfirmButtonEnabled(boolean enabled);

    void setLoadingIndicatorVisible(boolean visible);
}
