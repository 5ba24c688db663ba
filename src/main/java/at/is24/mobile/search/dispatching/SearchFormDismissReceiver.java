/*
 * Declares no methods, so implementing it only marks a type.
 */
package at.is24.mobile.search.dispatching;

public interface SearchFormDismissReceiver {}
