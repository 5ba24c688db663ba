package at.is24.mobile.profile.base.api;

/**
 * Declares no members; ProfileRepository receives an instance through its factory.
 */
public interface ProfileApiClient {}
