/*
 * Declares a receiver with two invoke overloads, one for interaction events and one for changed
 * events. The compiler picks the overload from the argument's static type.
 */
package at.is24.mobile.searchform.dispatching;

public interface SearchFormDispatcher {
    void invoke(SearchFormInteractionEvent event);
    void invoke(SearchFormChangedEvent event);
}
