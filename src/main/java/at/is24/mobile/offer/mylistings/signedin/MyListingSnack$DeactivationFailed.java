package at.is24.mobile.offer.mylistings.signedin;

import at.is24.android.R;

public final class MyListingSnack$DeactivationFailed extends MyListingSnack {
    /**
     * Shared instance with the deactivation error text; its action is built with true, like the
     * cancellation and deletion snacks.
     */
    public static final MyListingSnack$DeactivationFailed INSTANCE = new MyListingSnack$DeactivationFailed(
            R.string.offer_error_deactivation_failed, new MyListingSnackAction(true));

    /**
     * Equality ignores label and action, so any two instances compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyListingSnack$DeactivationFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -453873957;
    }

    @Override
    public final String toString() {
        return "DeactivationFailed";
    }

    public MyListingSnack$DeactivationFailed(int labelResId, MyListingSnackAction action) {
        super(labelResId, action);
    }
}
