/*
 * Location input listener that keeps the search use case and a classId for its variant; it
 * overrides nothing, so onTextEntered stays a no-op.
 */
package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.locationsearch.LocationSearchUseCase;

import kotlin.LazyKt__LazyKt;

public final class InputPresenter$InputViewListener implements LocationSearchContract$View$InputView$Listener {
    // Selects which of the merged listener variants this instance represents.
    public final int classId;
    public final LocationSearchUseCase useCase;

    public InputPresenter$InputViewListener(LocationSearchUseCase useCase, int classId) {
        this.classId = classId;
        // Either branch rejects a null useCase before storing it.
        if (classId != 1) {
            LazyKt__LazyKt.checkNotNullParameter(useCase, "useCase");
            this.useCase = useCase;
        } else {
            LazyKt__LazyKt.checkNotNullParameter(useCase, "useCase");
            this.useCase = useCase;
        }
    }
}
