/*
 * Declares an empty interface with no methods, so implementing it adds a type to a class but no
 * behavior.
 */
package at.is24.mobile.searchform.dispatching;

public interface SearchFormDismissReceiver {}
