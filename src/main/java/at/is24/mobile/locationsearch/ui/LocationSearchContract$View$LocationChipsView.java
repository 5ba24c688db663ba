/*
 * Marker interface for the location chips view that declares no members.
 */
package at.is24.mobile.locationsearch.ui;

public interface LocationSearchContract$View$LocationChipsView {
}
