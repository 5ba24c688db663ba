/*
 * Marker interface for the suggestions view that declares no members.
 */
package at.is24.mobile.locationsearch.ui;

public interface LocationSearchContract$View$SuggestionsView {
}
