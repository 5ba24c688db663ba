/*
 * Empty marker interface that tags implementing types but adds no methods.
 */
package at.is24.mobile.networking.json;

public interface SupportsJsonIo {
}
