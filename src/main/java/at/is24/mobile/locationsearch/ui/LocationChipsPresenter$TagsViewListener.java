/*
 * Listener for location chips that stores the search use case and throws if it is null.
 */
package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.locationsearch.LocationSearchUseCase;

import kotlin.LazyKt__LazyKt;

public final class LocationChipsPresenter$TagsViewListener  {
    public final LocationSearchUseCase useCase;

    public LocationChipsPresenter$TagsViewListener(LocationSearchUseCase useCase) {
        LazyKt__LazyKt.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }
}
