package at.is24.mobile.profile.loginwall;

/**
 * Base type for login wall states. It declares no members, so callers tell states apart by
 * subtype.
 */
public abstract class LoginWallViewState {
}
