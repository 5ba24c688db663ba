/*
 * Supplies a UserFeatureAllowanceCheckerImpl for dependency injection, resolving both repositories
 * from their providers when get() is called rather than when the factory is built.
 */
package at.is24.mobile.profile.base.loginwall;

import at.is24.mobile.profile.base.ProfileRepositoryImpl;
import at.is24.mobile.user.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeatureAllowanceChecker_Factory implements Factory {
  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<ProfileRepositoryImpl> profileRepositoryProvider;

  public UserFeatureAllowanceChecker_Factory(
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<ProfileRepositoryImpl> profileRepositoryProvider) {
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public Object get() {
    // Returns the implementation class; the user data repository is resolved before the profile
    // repository, and each call constructs a new checker.
    return new UserFeatureAllowanceCheckerImpl(userDataRepositoryProvider.get(), profileRepositoryProvider.get());
  }
}
