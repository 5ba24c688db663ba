package at.is24.mobile.offer.mylistings.signedin;

import at.is24.android.R;

public final class MyListingSnack$DeletionFailed extends MyListingSnack {
    /**
     * Shared instance with the deletion error text; its action is built with true.
     */
    public static final MyListingSnack$DeletionFailed INSTANCE = new MyListingSnack$DeletionFailed(
            R.string.offer_error_deletion_failed, new MyListingSnackAction(true));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyListingSnack$DeletionFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 624937106;
    }

    @Override
    public final String toString() {
        return "DeletionFailed";
    }

    /**
     * The public constructor accepts any label and action, yet equals still treats the result as
     * INSTANCE.
     */
    public MyListingSnack$DeletionFailed(int labelResId, MyListingSnackAction action) {
        super(labelResId, action);
    }
}
