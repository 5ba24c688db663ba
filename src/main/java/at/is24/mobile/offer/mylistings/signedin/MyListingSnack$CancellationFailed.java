package at.is24.mobile.offer.mylistings.signedin;

import at.is24.android.R;

public final class MyListingSnack$CancellationFailed extends MyListingSnack {
    public static final MyListingSnack$CancellationFailed INSTANCE = new MyListingSnack$CancellationFailed(
            R.string.offer_error_cancellation_failed, new MyListingSnackAction(true));

    /**
     * Any instance equals any other, so one built through the public constructor with other
     * arguments still compares equal to INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyListingSnack$CancellationFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals.
        return -1799674233;
    }

    @Override
    public final String toString() {
        return "CancellationFailed";
    }

    public MyListingSnack$CancellationFailed(int labelResId, MyListingSnackAction action) {
        super(labelResId, action);
    }
}
