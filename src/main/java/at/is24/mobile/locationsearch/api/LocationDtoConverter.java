/*
 * Marker interface with no methods, implemented by LocationDtoConverterImpl.
 */
package at.is24.mobile.locationsearch.api;

public interface LocationDtoConverter {
}
