package at.is24.mobile.locationsearch.ui;

/**
 * Listener of the location input; the suggestions view's listeners share its set and ignore typed
 * text.
 */
public interface LocationSearchContract$View$InputView$Listener {
    default void onTextEntered(CharSequence text) {
    }
}
