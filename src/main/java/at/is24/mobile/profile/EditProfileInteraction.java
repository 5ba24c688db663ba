package at.is24.mobile.profile;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface EditProfileInteraction {
}
