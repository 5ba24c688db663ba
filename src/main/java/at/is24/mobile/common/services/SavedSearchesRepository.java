/*
 * Empty marker interface; it declares no methods for implementers.
 */
package at.is24.mobile.common.services;

public interface SavedSearchesRepository {
}
