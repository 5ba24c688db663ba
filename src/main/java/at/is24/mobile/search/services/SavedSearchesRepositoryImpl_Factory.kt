/*
 * Builds one of three objects on demand from four untyped providers, with classId choosing the
 * recipe each time get is called. Each branch takes values from the providers and casts them to
 * the types its constructor expects, so one provider slot carries a different type per classId,
 * and a mismatch throws ClassCastException inside get. Nothing is cached, so every get call
 * constructs a new object.
 */
package at.is24.mobile.search.services

import at.is24.mobile.android.data.persistence.LastSearchQueryDAOImpl
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.android.services.reporting.FirebaseUserPropertiesHandlerImpl
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.common.services.SyncService
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.networking.auth.UserDataHandlingAuthenticationDataListener
import at.is24.mobile.persistence.ScoutDatabase
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.user.UserDataRepository

import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Shared factory for several bindings; [classId] selects which object [get] builds.
 */
public class SavedSearchesRepositoryImpl_Factory(
  @JvmField public val scoutDatabaseProvider: Provider<*>,
  @JvmField public val latestSearchDaoProvider: Provider<*>,
  @JvmField public val preferencesServiceProvider: Provider<*>,
  @JvmField public val backgroundDispatcherProvider: Provider<*>,
  @JvmField public val classId: Int,
) : Factory<Any> {

  public override fun `get`(): Any {
    when (classId) {
      0 -> {
        val database = scoutDatabaseProvider.`get`() as ScoutDatabase
        val prefs = latestSearchDaoProvider.`get`() as LastSearchQueryDAOImpl
        // The clock is created here on every call rather than taken from a provider, so each
        // repository gets its own instance.
        val module = CuckooClock()
        val sharedPreferences = preferencesServiceProvider.`get`() as PreferencesServiceImpl
        val dispatch = backgroundDispatcherProvider.`get`() as BackgroundDispatcherProvider
        return SavedSearchesRepositoryImpl(database, prefs, module, sharedPreferences, dispatch)
      }
      1 -> {
        // In this branch the slots named for database, DAO, preferences and dispatcher hold other
        // types, so slot names do not describe their contents.
        val firebaseClient = scoutDatabaseProvider.`get`() as FirebaseClientImpl
        val userDataRepository = latestSearchDaoProvider.`get`() as UserDataRepository
        val profileRepository = preferencesServiceProvider.`get`() as ProfileRepositoryImpl
        val appScopeProvider = backgroundDispatcherProvider.`get`() as AppScopeProvider
        return FirebaseUserPropertiesHandlerImpl(firebaseClient, userDataRepository, profileRepository, appScopeProvider)
      }
      else -> {
        // Any classId other than 0 or 1 lands here; for example, classId 7 also builds the
        // listener.
        val pushRegistrationService = scoutDatabaseProvider.`get`() as PushRegistrationService
        val syncService = preferencesServiceProvider.`get`() as SyncService
        val appScopeProvider = backgroundDispatcherProvider.`get`() as AppScopeProvider
        // The provider itself is handed over, not its value.
        return UserDataHandlingAuthenticationDataListener(
          pushRegistrationService,
          latestSearchDaoProvider.typed<Any>(),
          syncService,
          appScopeProvider,
        )
      }
    }
  }

  /**
   * Generic types are erased at runtime, so this cast checks nothing when it runs.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T> Provider<*>.typed(): Provider<T> = this as Provider<T>
}
