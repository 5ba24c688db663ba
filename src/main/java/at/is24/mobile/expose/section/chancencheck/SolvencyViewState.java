/*
 * Models what a solvency check section can show as a closed set of six subclasses. Four of them
 * (Loading, Undone, NotAvailable, Error) are stateless singletons. Positive and Negative each
 * carry one number. Every subclass defines equals, hashCode and toString by value, so two states
 * compare equal when their kind and their data match.
 */
package at.is24.mobile.expose.section.chancencheck;

public abstract class SolvencyViewState {

    /**
     * Singleton state. equals accepts any Loading instance, not only INSTANCE, and the fixed
     * hashCode keeps all Loading values hashing alike.
     */
    public static final class Loading extends SolvencyViewState {
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof Loading) ? false : true;
        }

        public final int hashCode() {
            return -1835966365;
        }

        public final String toString() {
            return "Loading";
        }
    }

    public static final class Positive extends SolvencyViewState {
        /**
         * This is the only field used by equality. For example, two Positive(300) instances are
         * equal, and Positive(300) and Positive(301) are not.
         */
        public final int solvencyThreshold;

        public Positive(int solvencyThreshold) {
            this.solvencyThreshold = solvencyThreshold;
        }

        public final String toString() {
            return "Positive(solvencyThreshold=" + this.solvencyThreshold + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Positive)) {
                return false;
            }

            Positive positive = (Positive) other;
            return this.solvencyThreshold == positive.solvencyThreshold;
        }

        public final int hashCode() {
            // Returning the threshold itself stays consistent with equals, because equal
            // thresholds always give equal hashes.
            return this.solvencyThreshold;
        }
    }

    public static final class Negative extends SolvencyViewState {
        public final double affordableMonthlyExpenses;

        public Negative(double affordableMonthlyExpenses) {
            this.affordableMonthlyExpenses = affordableMonthlyExpenses;
        }

        public final int hashCode() {
            // Folds the 64 raw bits into 32 by XORing the high half into the low half. For
            // example, 0.0 has all-zero bits and hashes to 0, while -0.0 has its sign bit set and
            // hashes differently.
            long bits = Double.doubleToLongBits(this.affordableMonthlyExpenses);

            return (int) (bits ^ bits >>> 32);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Negative)) {
                return false;
            }

            Negative negative = (Negative) other;
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0.
            // This matches hashCode, which works from the raw bits.
            return Double.compare(this.affordableMonthlyExpenses, negative.affordableMonthlyExpenses) == 0;
        }

        public final String toString() {
            return "Negative(affordableMonthlyExpenses=" + this.affordableMonthlyExpenses + ")";
        }
    }

    /**
     * Singleton state with the same equality pattern as Loading: any Undone instance is equal, and
     * the hash is fixed.
     */
    public static final class Undone extends SolvencyViewState {
        public static final Undone INSTANCE = new Undone();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof Undone) ? false : true;
        }

        public final int hashCode() {
            return 1028898196;
        }

        public final String toString() {
            return "Undone";
        }
    }

    /**
     * Singleton state with the same equality pattern as Loading.
     */
    public static final class NotAvailable extends SolvencyViewState {
        public static final NotAvailable INSTANCE = new NotAvailable();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof NotAvailable) ? false : true;
        }

        public final int hashCode() {
            return 1711103599;
        }

        public final String toString() {
            return "NotAvailable";
        }
    }

    /**
     * Inside SolvencyViewState, the unqualified name Error refers to this nested class, not
     * java.lang.Error.
     */
    public static final class Error extends SolvencyViewState {
        public static final Error INSTANCE = new Error();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return !(other instanceof Error) ? false : true;
        }

        public final int hashCode() {
            return -120000785;
        }

        public final String toString() {
            return "Error";
        }
    }
}
