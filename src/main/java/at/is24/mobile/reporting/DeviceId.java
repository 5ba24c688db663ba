/*
 * Declares no members, so only its type carries meaning.
 */
package at.is24.mobile.reporting;

public interface DeviceId {}
