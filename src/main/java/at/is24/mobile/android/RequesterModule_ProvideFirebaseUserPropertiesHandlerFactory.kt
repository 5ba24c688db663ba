/*
 * Creates a FirebaseUserPropertiesHandlerImpl from the Firebase client, the user data repository
 * and the profile repository, each resolved fresh from its provider on every get(). Four providers
 * are held, but the handler's constructor receives only three results.
 */
package at.is24.mobile.android

import at.is24.mobile.android.services.reporting.FirebaseUserPropertiesHandlerImpl
import at.is24.mobile.profile.base.ProfileRepository
import at.is24.mobile.reporting.AnalyticsEnricher
import at.is24.mobile.reporting.FirebaseClient
import at.is24.mobile.user.UserDataRepository

import dagger.internal.Factory

import javax.inject.Provider

class RequesterModule_ProvideFirebaseUserPropertiesHandlerFactory(@JvmField val firebaseClientProvider: Provider<FirebaseClient>,
                                                                  userDataRepositoryProvider: Provider<UserDataRepository>,
                                                                  profileRepositoryProvider: Provider<ProfileRepository>,
                                                                  analyticsEnricherProvider: Provider<AnalyticsEnricher>) : Factory<FirebaseUserPropertiesHandlerImpl> {
    @JvmField
    val userDataRepositoryProvider: Provider<UserDataRepository>
    @JvmField
    val profileRepositoryProvider: Provider<ProfileRepository>
    @JvmField
    val analyticsEnricherProvider: Provider<AnalyticsEnricher>
    override fun `get`(): FirebaseUserPropertiesHandlerImpl {
        // Providers are resolved in a fixed order: client, user data, profile, then enricher. A
        // provider that throws stops construction before the handler exists, and any work a
        // provider does on get() happens in this order.
        val firebaseClient = firebaseClientProvider.get()
        val userDataRepository = userDataRepositoryProvider.get()
        val profileRepository = profileRepositoryProvider.get()
        // resolved, but not handed on to the handler
        analyticsEnricherProvider.get()
        // The argument order must match the handler's constructor, which takes the client first
        // and then the two repositories.
        return FirebaseUserPropertiesHandlerImpl(
            firebaseClient,
            userDataRepository,
            profileRepository)
    }

    /**
     * firebaseClientProvider is already set as a constructor property, so only the other three
     * providers are assigned here.
     */
    init {
        this.userDataRepositoryProvider = userDataRepositoryProvider
        this.profileRepositoryProvider = profileRepositoryProvider
        this.analyticsEnricherProvider = analyticsEnricherProvider
    }
}
