/*
 * Declares an empty final class with no fields or methods.
 */
package at.is24.mobile.common.navigation.coordinators;

public final class ProfileCoordinator {
}
