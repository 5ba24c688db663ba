package at.is24.mobile.push.registration;

/**
 * Declares no methods, so any class can implement it without providing anything.
 */
public interface PushRegistrationServiceApiClient {
}
