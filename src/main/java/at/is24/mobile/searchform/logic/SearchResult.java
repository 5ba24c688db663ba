/*
 * Models the outcome of a result count lookup as a closed set of three variants: no results, a
 * known positive count, and an unknown count. The two variants without data are singletons exposed
 * through INSTANCE. Equality and hash codes are defined per variant, so results can be compared by
 * value.
 */
package at.is24.mobile.searchform.logic;


import org.jetbrains.annotations.NotNull;

public abstract class SearchResult {

    public static final class NoResultsFound extends SearchResult {
        /**
         * Only this shared instance is used in the shown code. equals still matches any
         * NoResultsFound by type, so a second instance would compare equal too.
         */
        public static final NoResultsFound INSTANCE = new NoResultsFound();

        @NotNull
        public final String toString() {
            return "NoResultsFound";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof NoResultsFound;
        }

        /**
         * A fixed constant is returned, so every instance hashes the same, which agrees with
         * equals matching by type alone.
         */
        public final int hashCode() {
            return -704769975;
        }
    }

    public static final class ResultsFound extends SearchResult {
        public final int resultCount;

        public ResultsFound(int resultCount) {
            this.resultCount = resultCount;
        }

        @NotNull
        public final String toString() {
            return "ResultsFound(resultCount=" + this.resultCount + ")";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultsFound)) {
                return false;
            }
            // Two ResultsFound are equal exactly when their counts match; for example,
            // ResultsFound(3) equals another ResultsFound(3) but not ResultsFound(4).
            return this.resultCount == ((ResultsFound) obj).resultCount;
        }

        public final int hashCode() {
            // The count itself is the hash, so ResultsFound(3) hashes to 3, and equal counts
            // always give equal hashes.
            return this.resultCount;
        }
    }

    public static final class UnknownResults extends SearchResult {
        public static final UnknownResults INSTANCE = new UnknownResults();

        @NotNull
        public final String toString() {
            return "UnknownResults";
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof UnknownResults;
        }

        public final int hashCode() {
            // The constant is the same for all instances, matching the type-only test in equals.
            return 471429896;
        }
    }
}
