/*
 * Updates the location input view as the search use case reports its states. Each state callback
 * first requires a non-null argument, then casts the view to InputAndroidView, so any other
 * implementation throws ClassCastException. In every state callback an empty query clears the
 * input field. The display callback also chooses a hint and may raise the keyboard, while
 * selection and submit change nothing.
 */
package at.is24.mobile.locationsearch.ui;

import at.is24.android.R;
import at.is24.mobile.domain.search.Location;
import at.is24.mobile.locationsearch.LocationSearchUseCase$Listener;
import at.is24.mobile.locationsearch.LocationSearchUseCase$State;
import at.is24.mobile.locationsearch.ui.view.InputAndroidView;

import java.util.List;

import kotlin.LazyKt__LazyKt;

public final class InputPresenter$UseCaseListener implements LocationSearchUseCase$Listener {

    public final LocationSearchContract$View$InputView inputView;

    public InputPresenter$UseCaseListener(LocationSearchContract$View$InputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public final void onDisplaySuggestions(LocationSearchUseCase$State.DisplaySuggestions displaySuggestions) {
        LazyKt__LazyKt.checkNotNullParameter(displaySuggestions, "displaySuggestions");
        // An empty selection picks the no-selection hint; otherwise the with-selection hint is
        // used.
        int hintRes = displaySuggestions.getSelection().isEmpty() ? R.string.location_search_hint_no_selection : R.string.location_search_hint_with_selection;
        LocationSearchContract$View$InputView view = this.inputView;
        ((InputAndroidView) view).getInputView().setHint(hintRes);
        if (displaySuggestions.getQuery().length() != 0 ? false : true) {
            ((InputAndroidView) view).clearInputField();
        }
        // The keyboard opens only when nothing is selected and no suggestions came back, for
        // example a fresh search that returned zero locations.
        if (displaySuggestions.getSelection().isEmpty() && displaySuggestions.getLocations().isEmpty()) {
            ((InputAndroidView) view).showKeyboardForInputField();
        }
    }

    @Override
    public final void onError(LocationSearchUseCase$State.Error error) {
        LazyKt__LazyKt.checkNotNullParameter(error, "error");
        if (error.getQuery().length() != 0 ? false : true) {
            ((InputAndroidView) this.inputView).clearInputField();
        }
    }

    @Override
    public final void onLoadingSuggestions(LocationSearchUseCase$State.LoadingSuggestions loadingSuggestions) {
        LazyKt__LazyKt.checkNotNullParameter(loadingSuggestions, "loadingSuggestions");
        if (loadingSuggestions.getQuery().length() != 0 ? false : true) {
            ((InputAndroidView) this.inputView).clearInputField();
        }
    }

    @Override
    public final void onSelected(Location location) {
        LazyKt__LazyKt.checkNotNullParameter(location, "selection");
    }

    @Override
    public final void onSubmit(List list) {
    }
}
