/*
 * Presenter for location chips that holds its search use case and rejects null on construction.
 */
package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.locationsearch.LocationSearchUseCase;

import kotlin.LazyKt__LazyKt;

public final class LocationChipsPresenter {
    public final LocationSearchUseCase useCase;

    public LocationChipsPresenter(LocationSearchUseCase useCase) {
        LazyKt__LazyKt.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }
}
