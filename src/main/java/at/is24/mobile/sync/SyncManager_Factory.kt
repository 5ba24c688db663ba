/*
 * One Dagger factory class serves three bindings, chosen by classId in get(). A classId of 0
 * builds a SyncManager, 1 builds a LocalContactDataDAO, and any other value builds a migrating
 * database. The two provider slots are loosely typed and read differently for each id. The caller
 * must therefore pass providers whose get() results match the casts for that id.
 */
package at.is24.mobile.sync

import android.content.Context
import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory
import at.is24.mobile.android.data.persistence.LocalContactDataDAO
import at.is24.mobile.android.data.persistence.PersistenceModule
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer
import at.is24.mobile.persistence.createMigratingDatabase
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.user.UserDataRepository
import dagger.internal.Factory
import dagger.internal.Provider

public class SyncManager_Factory private constructor(
  // selects which binding this factory provides
  public val classId: Int,
  public val contextProvider: RequesterModule_ProvideSearchPageSizeFactory,
  public val userDataRepositoryProvider: Provider<*>,
) : Factory<Any> {

  /**
   * Takes the module to fit the factory signature but keeps only classId and the two providers.
   */
  @Suppress("UNUSED_PARAMETER")
  public constructor(
    module: PersistenceModule,
    contextProvider: RequesterModule_ProvideSearchPageSizeFactory,
    userDataRepositoryProvider: Provider<*>,
    classId: Int,
  ) : this(classId, contextProvider, userDataRepositoryProvider)

  public constructor(
    userDataRepositoryProvider: Provider<*>,
    contextProvider: RequesterModule_ProvideSearchPageSizeFactory,
  ) : this(0, contextProvider, userDataRepositoryProvider)

  /**
   * Builds a new instance on every call; nothing is cached here.
   */
  public override fun `get`(): Any =
      when (classId) {
        0 -> {
          val repository = userDataRepositoryProvider.get() as UserDataRepository
          val context = contextProvider.get() as Context
          SyncManager(repository, context)
        }
        1 -> {
          val context = contextProvider.get() as Context
          LocalContactDataDAO(context, userDataRepositoryProvider as javax.inject.Provider<ProfileRepositoryImpl>)
        }
        else -> {
          val context = contextProvider.get() as Context
          // For the database binding, the second provider must yield a SearchQueryJsonTransformer,
          // or the cast throws a ClassCastException.
          val transformer = userDataRepositoryProvider.get() as SearchQueryJsonTransformer
          createMigratingDatabase(context, transformer)
        }
      }
}
