/*
 * Declares no members and names the booting service type.
 */
package at.is24.mobile.booting;

public interface BootingService {
}
