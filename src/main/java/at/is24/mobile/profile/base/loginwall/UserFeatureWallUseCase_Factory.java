/*
 * Creates a UserFeatureWallUseCase for dependency injection from two providers, one for the
 * allowance checker and one for the login wall host.
 */
package at.is24.mobile.profile.base.loginwall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeatureWallUseCase_Factory implements Factory {
  public final Provider<UserFeatureAllowanceChecker> userFeatureAllowanceCheckerProvider;

  public final Provider<CanHostLoginWall> canHostLoginWallProvider;

  public UserFeatureWallUseCase_Factory(
      Provider<UserFeatureAllowanceChecker> userFeatureAllowanceCheckerProvider,
      Provider<CanHostLoginWall> canHostLoginWallProvider) {
    this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    this.canHostLoginWallProvider = canHostLoginWallProvider;
  }

  @Override
  public Object get() {
    // A new use case is built per call; the checker provider is asked first, so an exception there
    // stops before the host provider is called.
    return new UserFeatureWallUseCase(userFeatureAllowanceCheckerProvider.get(), canHostLoginWallProvider.get());
  }
}
