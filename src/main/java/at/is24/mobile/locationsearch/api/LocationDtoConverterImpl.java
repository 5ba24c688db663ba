/*
 * Implements the empty LocationDtoConverter interface and declares no members.
 */
package at.is24.mobile.locationsearch.api;

public final class LocationDtoConverterImpl implements LocationDtoConverter {
}
