package at.is24.mobile.offer.mylistings.signedin;

/**
 * Represents a snack bar that can be shown in the My listings screen.
 * @param labelResId string resource of the text to show to the user
 * @param action action offered with the snack bar
 */
public abstract class MyListingSnack {
    /**
     * Set once here; subclasses choose the label and action and cannot change them later.
     */
    public final int labelResId;
    public final MyListingSnackAction action;

    public MyListingSnack(int labelResId, MyListingSnackAction action) {
        this.labelResId = labelResId;
        this.action = action;
    }
}
