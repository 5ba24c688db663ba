/*
 * Presenter for the location input that only keeps its use case, rejecting null at construction.
 */
package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.locationsearch.LocationSearchUseCase;

import kotlin.LazyKt__LazyKt;

public final class InputPresenter {
    public final LocationSearchUseCase useCase;

    public InputPresenter(LocationSearchUseCase useCase) {
        LazyKt__LazyKt.checkNotNullParameter(useCase, "useCase");
        this.useCase = useCase;
    }
}
