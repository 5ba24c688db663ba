/*
 * Declares an interface with no methods; implementers take on no obligations.
 */
package at.is24.mobile.ui.dialog;

public interface RateMeDialogPresenter {
}
