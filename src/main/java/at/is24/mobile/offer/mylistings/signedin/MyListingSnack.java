/*
 * Models the messages the My listings screen can show as a snack bar. The abstract base stores a
 * string resource id and a MyListingSnackAction, and four final subclasses each expose one shared
 * INSTANCE with a fixed label. The cancellation, deactivation and deletion failures build their
 * action with true, and NetworkError builds it with false. Each subclass defines equality by type
 * alone, so a received snack can be compared with INSTANCE or told apart by its class.
 */
package at.is24.mobile.offer.mylistings.signedin;

import at.is24.android.R;

/**
 * Represents a snack bar that can be shown in the My listings screen.
 * @param labelResId string resource of the text to show to the user
 * @param action action offered with the snack bar
 */
public abstract class MyListingSnack {
    /**
     * Public and final, so a snack's label and action cannot change after construction.
     */
    public final int labelResId;
    public final MyListingSnackAction action;

    public MyListingSnack(int labelResId, MyListingSnackAction action) {
        this.labelResId = labelResId;
        this.action = action;
    }

    public static final class CancellationFailed extends MyListingSnack {
        public static final CancellationFailed INSTANCE = new CancellationFailed(
                R.string.offer_error_cancellation_failed, new MyListingSnackAction(true));

        /**
         * Only the class is compared, so any two CancellationFailed objects are equal whatever
         * labelResId and action they were built with.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CancellationFailed)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed value keeps hashing consistent with the type-only equals: equal objects always
         * get the same hash.
         */
        @Override
        public final int hashCode() {
            return -1799674233;
        }

        @Override
        public final String toString() {
            return "CancellationFailed";
        }

        /**
         * Public, so more instances can be built with other arguments; by the equals above they
         * still compare equal to INSTANCE.
         */
        public CancellationFailed(int labelResId, MyListingSnackAction action) {
            super(labelResId, action);
        }
    }

    /**
     * Same pattern as CancellationFailed, with the deactivation error text and an action built
     * with true.
     */
    public static final class DeactivationFailed extends MyListingSnack {
        public static final DeactivationFailed INSTANCE = new DeactivationFailed(
                R.string.offer_error_deactivation_failed, new MyListingSnackAction(true));

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeactivationFailed)) {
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

        public DeactivationFailed(int labelResId, MyListingSnackAction action) {
            super(labelResId, action);
        }
    }

    /**
     * Same pattern again, with the deletion error text and an action built with true.
     */
    public static final class DeletionFailed extends MyListingSnack {
        public static final DeletionFailed INSTANCE = new DeletionFailed(
                R.string.offer_error_deletion_failed, new MyListingSnackAction(true));

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DeletionFailed)) {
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

        public DeletionFailed(int labelResId, MyListingSnackAction action) {
            super(labelResId, action);
        }
    }

    /**
     * Unlike the three failure snacks, its action is built with false; equality and hashing again
     * depend on the type only.
     */
    public static final class NetworkError extends MyListingSnack {
        public static final NetworkError INSTANCE = new NetworkError(
                R.string.offer_error_no_network, new MyListingSnackAction(false));

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NetworkError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1905342753;
        }

        @Override
        public final String toString() {
            return "NetworkError";
        }

        public NetworkError(int labelResId, MyListingSnackAction action) {
            super(labelResId, action);
        }
    }
}
