/*
 * Creates a UserStateReportingDataProvider on each get() call. The profile and user data
 * repositories are resolved right away, but the SearchService provider itself is passed on, so
 * that object decides when to resolve the service.
 */
package at.is24.mobile.profile.base

import at.is24.mobile.common.services.SearchService
import at.is24.mobile.profile.base.reporting.UserStateReportingDataProvider
import at.is24.mobile.user.UserDataRepository
import dagger.internal.Factory
import javax.inject.Provider

class ProfileModule_UserStateReportingDataProviderFactory(
    private val module: ProfileModule,
    private val profileRepositoryProvider: Provider<ProfileRepository>,
    private val userDataRepositoryProvider: Provider<UserDataRepository>,
    private val searchServiceProvider: Provider<SearchService>
) : Factory<UserStateReportingDataProvider> {

    override fun get(): UserStateReportingDataProvider {
        return UserStateReportingDataProvider(
            profileRepositoryProvider.get(),
            userDataRepositoryProvider.get(),
            searchServiceProvider
        )
    }
}
