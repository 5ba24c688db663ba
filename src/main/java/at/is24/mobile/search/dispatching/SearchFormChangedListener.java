package at.is24.mobile.search.dispatching;

/**
 * Receives the search form's changed events.
 */
public interface SearchFormChangedListener {
    void handleFormChange(SearchFormChangedEvent event);
}
