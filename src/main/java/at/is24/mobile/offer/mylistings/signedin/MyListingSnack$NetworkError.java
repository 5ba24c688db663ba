package at.is24.mobile.offer.mylistings.signedin;

import at.is24.android.R;

public final class MyListingSnack$NetworkError extends MyListingSnack {
    /**
     * This is the only snack here whose action is built with false; the three failure snacks pass
     * true.
     */
    public static final MyListingSnack$NetworkError INSTANCE = new MyListingSnack$NetworkError(
            R.string.offer_error_no_network, new MyListingSnackAction(false));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyListingSnack$NetworkError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches equals, which accepts any NetworkError.
        return 1905342753;
    }

    @Override
    public final String toString() {
        return "NetworkError";
    }

    public MyListingSnack$NetworkError(int labelResId, MyListingSnackAction action) {
        super(labelResId, action);
    }
}
