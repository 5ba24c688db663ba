package at.is24.mobile.profile.base.loginwall;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface UserFeatureAllowanceChecker {
}
