package at.is24.mobile.search.logic;

/**
 * Represents a search that has not found any results.
 */
public final class SearchResult$NoResultsFound extends SearchResult {
    /**
     * Carries no data, so one shared instance stands for every empty result.
     */
    public static final SearchResult$NoResultsFound INSTANCE = new SearchResult$NoResultsFound();
    public static final SearchResult$NoResultsFound SECOND_INSTANCE = new SearchResult$NoResultsFound();
}
