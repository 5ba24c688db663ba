package at.is24.mobile.search.logic;


/**
 * Represents a search that was successful and returned results.
 *
 * @property resultCount The number of results in this search.
 */
public final class SearchResult$ResultsFound extends SearchResult {
    /**
     * Any int is accepted; the constructor does not check for zero or negatives.
     */
    public final int resultCount;

    public SearchResult$ResultsFound(int resultCount) {
        this.resultCount = resultCount;
    }

    @Override
    public final String toString() {
        return "ResultsFound(resultCount=" + this.resultCount + ")";
    }

    /**
     * Equality looks only at resultCount, so two results with the same count are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResult$ResultsFound)) {
            return false;
        }
        SearchResult$ResultsFound found = (SearchResult$ResultsFound) obj;
        return this.resultCount == found.resultCount;
    }

    /**
     * Returns the count itself, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.resultCount;
    }
}
