/*
 * Declares two invoke overloads; the argument's compile-time type selects which one runs.
 */
package at.is24.mobile.search.dispatching;

public interface SearchFormDispatcher {
    void invoke(SearchFormInteractionEvent event);

    void invoke(SearchFormChangedEvent event);
}
