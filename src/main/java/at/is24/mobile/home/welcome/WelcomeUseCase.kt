/*
 * Holds a VersionChecker, a UserDataRepository and a HomeState as public read-only properties, and
 * defines no behavior of its own.
 */
package at.is24.mobile.home.welcome

import at.is24.mobile.activation.VersionChecker
import at.is24.mobile.home.HomeState
import at.is24.mobile.user.UserDataRepository

class WelcomeUseCase(
  val appVersionChecker: VersionChecker,
  val userDataRepository: UserDataRepository,
  val homeState: HomeState
)
