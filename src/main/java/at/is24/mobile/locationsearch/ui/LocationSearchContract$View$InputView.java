/*
 * Marker interface for the input view that declares no members.
 */
package at.is24.mobile.locationsearch.ui;

public interface LocationSearchContract$View$InputView {
}
