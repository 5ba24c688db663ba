package at.is24.mobile.search.logic;

/**
 * Sealed class hierarchy to represent possible search results and their associated data.
 */
public abstract class SearchResult {

}
