/*
 * Mirrors the use case's current location selection onto the chips view. Each state callback
 * checks its argument, shows the relevant list and makes the chip layout visible exactly when that
 * list is non-empty. Selection and submit events change nothing. The view must be a
 * LocationChipsAndroidView or the casts throw.
 */
package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.domain.search.Location;
import at.is24.mobile.locationsearch.LocationSearchUseCase$Listener;
import at.is24.mobile.locationsearch.LocationSearchUseCase$State;
import at.is24.mobile.locationsearch.ui.view.LocationChipsAndroidView;

import java.util.Collection;
import java.util.List;

import kotlin.LazyKt__LazyKt;

public final class LocationChipsPresenter$UseCaseListener implements LocationSearchUseCase$Listener {
    public final LocationSearchContract$View$LocationChipsView locationChipsView;

    public LocationChipsPresenter$UseCaseListener(LocationSearchContract$View$LocationChipsView locationChipsView) {
        this.locationChipsView = locationChipsView;
    }

    @Override // at.is24.mobile.locationsearch.LocationSearchUseCase$Listener
    public final void onDisplaySuggestions(LocationSearchUseCase$State.DisplaySuggestions displaySuggestions) {
        LazyKt__LazyKt.checkNotNullParameter(displaySuggestions, "displaySuggestions");
        // XOR with true negates isEmpty: a selection of two locations shows the layout, and an
        // empty list hides it.
        List selection = displaySuggestions.getSelection();
        LocationSearchContract$View$LocationChipsView chipsView = this.locationChipsView;
        ((LocationChipsAndroidView) chipsView).displaySelection(selection);
        ((LocationChipsAndroidView) chipsView).setChipLayoutVisible(true ^ ((Collection) selection).isEmpty());
    }

    @Override // at.is24.mobile.locationsearch.LocationSearchUseCase$Listener
    public final void onError(LocationSearchUseCase$State.Error error) {
        LazyKt__LazyKt.checkNotNullParameter(error, "error");
        // On error the chips still show the error state's selection rather than being cleared.
        List selection = error.getSelection();
        LocationSearchContract$View$LocationChipsView chipsView = this.locationChipsView;
        ((LocationChipsAndroidView) chipsView).displaySelection(selection);
        ((LocationChipsAndroidView) chipsView).setChipLayoutVisible(true ^ ((Collection) selection).isEmpty());
    }

    @Override // at.is24.mobile.locationsearch.LocationSearchUseCase$Listener
    public final void onLoadingSuggestions(LocationSearchUseCase$State.LoadingSuggestions loadingSuggestions) {
        LazyKt__LazyKt.checkNotNullParameter(loadingSuggestions, "loadingSuggestions");
        // While loading, the pending selection is shown, so a newly chosen location appears as a
        // chip before suggestions arrive.
        List pendingSelection = loadingSuggestions.getPendingSelection();
        LocationSearchContract$View$LocationChipsView chipsView = this.locationChipsView;
        ((LocationChipsAndroidView) chipsView).displaySelection(pendingSelection);
        ((LocationChipsAndroidView) chipsView).setChipLayoutVisible(true ^ ((Collection) pendingSelection).isEmpty());
    }

    @Override // at.is24.mobile.locationsearch.LocationSearchUseCase$Listener
    public final void onSelected(Location location) {
        // Only the null check runs; the chips update through the state callbacks instead.
        LazyKt__LazyKt.checkNotNullParameter(location, "selection");
    }

    @Override // at.is24.mobile.locationsearch.LocationSearchUseCase$Listener
    public final void onSubmit(List list) {
    }
}
