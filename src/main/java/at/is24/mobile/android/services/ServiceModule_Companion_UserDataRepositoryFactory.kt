/*
 * Dagger factory that constructs a new UserDataRepository from the application Context on every
 * get(); this factory caches nothing.
 */
package at.is24.mobile.android.services

import android.content.Context

import at.is24.mobile.user.UserDataRepository

import dagger.internal.Factory

import javax.inject.Provider

class ServiceModule_Companion_UserDataRepositoryFactory(
    @JvmField val applicationContextProvider: Provider<Context>,
) : Factory<UserDataRepository> {
  override fun get(): UserDataRepository =
      UserDataRepository(applicationContextProvider.get())
}
