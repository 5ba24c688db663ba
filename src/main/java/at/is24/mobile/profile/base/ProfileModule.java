/*
 * Declares an empty final class with no members or behavior.
 */
package at.is24.mobile.profile.base;

public final class ProfileModule {
}
