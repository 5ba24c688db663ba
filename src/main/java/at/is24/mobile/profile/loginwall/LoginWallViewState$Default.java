/*
 * Defines a parameterless LoginWallViewState variant and exposes two separately constructed
 * instances of it as static fields.
 */
package at.is24.mobile.profile.loginwall;

public final class LoginWallViewState$Default extends LoginWallViewState {
    public static final LoginWallViewState$Default INSTANCE = new LoginWallViewState$Default();
    public static final LoginWallViewState$Default SECOND_INSTANCE = new LoginWallViewState$Default();
}
