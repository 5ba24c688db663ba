package at.is24.mobile.locationsearch.ui;

/**
 * Declares no methods; InputPresenter$InputViewListener implements it with no obligations.
 */
public interface LocationSearchContract$View$InputView$Listener {
}
