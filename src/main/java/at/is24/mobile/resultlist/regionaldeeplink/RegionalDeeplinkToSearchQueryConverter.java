package at.is24.mobile.resultlist.regionaldeeplink;

import at.is24.mobile.common.domain.Range;
import at.is24.mobile.domain.search.SearchQuery;
import at.is24.mobile.domain.search.criteria.SearchCriteria;

public final class RegionalDeeplinkToSearchQueryConverter {
    /**
     * Returns null for an empty range, so putCriteriaIfAvailable drops it rather than storing an
     * empty criterion.
     */
    public static Range getRangeOrNullIfEmpty(Double from, Double to) {
        Range range = new Range(from, to);
        if (range.isEmpty()) {
            return null;
        }
        return range;
    }

    public static void putCriteriaIfAvailable(SearchQuery searchQuery, SearchCriteria searchCriteria, Object value) {
        // A null or false value is skipped, so any criterion already in the query stays as it was.
        if (value != null && !Boolean.FALSE.equals(value)) {
            searchQuery.put(searchCriteria, value);
        }
    }

    /**
     * Puts the criterion when the whole value matches the regex: the value itself when putValue is
     * true, else the criterion as a flag.
     */
    public static void putStringCriteriaIfAvailable(SearchQuery searchQuery, SearchCriteria searchCriteria, String value, kotlin.text.Regex regex, boolean putValue) {
        if (value != null && regex.matches(value)) {
            searchQuery.put(searchCriteria, putValue ? value : searchCriteria);
        }
    }
}
