package at.is24.mobile.reporting.firebase;

/**
 * Declares no members, so implementers have nothing to provide.
 */
public interface FirebaseUserPropertiesHandler {
}
