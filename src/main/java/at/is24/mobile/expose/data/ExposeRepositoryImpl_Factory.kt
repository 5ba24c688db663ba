/*
 * Builds one of several unrelated objects from a fixed pair of providers, with classId choosing
 * which. Both providers are untyped, and each branch casts their values to the constructor
 * parameter types that branch needs. A provider that yields a different type fails with
 * ClassCastException only when get is called, not at construction. Every call constructs a new
 * instance; nothing is cached between calls.
 */
package at.is24.mobile.expose.data

import at.is24.mobile.android.data.persistence.ContactedExposeDAOImpl
import at.is24.mobile.android.data.persistence.ExposeDAOImpl
import at.is24.mobile.android.data.persistence.LastSearchQueryDAOImpl
import at.is24.mobile.auth.AuthenticationDataRepository
import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.persistence.ExposeParser
import at.is24.mobile.expose.api.ExposeApiClient
import at.is24.mobile.expose.section.children.ChildrenDatabase
import at.is24.mobile.home.HomeModule
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.locationsearch.countries.CountriesRepository
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.auth.AuthenticationDataListener
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.persistence.ScoutPersistence
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.wrappers.FacebookWrapper
import com.valmelix.chameleon.Chameleon
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * The same two providers serve every branch: in each one the first supplies the first
 * provider-backed argument and the second supplies the other.
 */
class ExposeRepositoryImpl_Factory(
    private val dispatcherProvider: Provider<*>,
    private val exposeApiClientProvider: Provider<*>,
    private val classId: Int
) : Factory<Any> {

    // The module argument is ignored.
    constructor(
        module: HomeModule,
        dispatcherProvider: Provider<*>,
        exposeApiClientProvider: Provider<*>,
        classId: Int
    ) : this(dispatcherProvider, exposeApiClientProvider, classId)

    /**
     * Both providers are read on each call, so their own scoping decides whether the built objects
     * share dependencies.
     */
    override fun get(): Any {
        // Values 0 through 7 each pick one type; any other value, negative ones included, falls to
        // the else branch.
        val result = when (classId) {
            0 -> {
                // classId 0 builds the repository, with the first provider cast to
                // BackgroundDispatcherProvider and the second to ExposeApiClient.
                ExposeRepositoryImpl(
                    dispatcherProvider = (dispatcherProvider.get() as BackgroundDispatcherProvider),
                    exposeApiClient = (exposeApiClientProvider.get() as ExposeApiClient)
                )
            }
            // Here the first provider is expected to yield an ExposeParser rather than a
            // dispatcher provider.
            1 -> {
                ExposeDAOImpl(
                    parser = (dispatcherProvider.get() as ExposeParser),
                    persistence = (exposeApiClientProvider.get() as ScoutPersistence)
                )
            }
            2 -> {
                LastSearchQueryDAOImpl(
                    persistence = (dispatcherProvider.get() as ScoutPersistence),
                    searchQueryTransformer = (exposeApiClientProvider.get() as SearchQueryJsonTransformer)
                )
            }
            3 -> {
                AuthenticationDataRepository(
                    client = (dispatcherProvider.get() as OktaAuthenticationClient),
                    authenticationDataListener = (exposeApiClientProvider.get() as AuthenticationDataListener)
                )
            }
            4 -> {
                EditorialPropertyUseCase(
                    userFeatureAllowanceChecker = (dispatcherProvider.get() as UserFeatureAllowanceChecker),
                    navigator = (exposeApiClientProvider.get() as NavigatorImpl)
                )
            }
            5 -> {
                // Unlike classId 0, the dispatcher provider comes from the second provider here,
                // and the first yields the DAO; the clock comes from no provider.
                ContactedExposeRepository(
                    dao = (dispatcherProvider.get() as ContactedExposeDAOImpl),
                    clock = CuckooClock(),
                    backgroundDispatcherProvider = (exposeApiClientProvider.get() as BackgroundDispatcherProvider)
                )
            }
            6 -> {
                // Like branch 5, this builds its own CuckooClock on every call.
                ChildrenDatabase(
                    exposeParser = (dispatcherProvider.get() as ExposeParser),
                    scoutPersistence = (exposeApiClientProvider.get() as ScoutPersistence),
                    cuckooClock = CuckooClock()
                )
            }
            7 -> {
                CountriesRepository(
                    chameleon = (dispatcherProvider.get() as Chameleon),
                    jsonIo = (exposeApiClientProvider.get() as MoshiJsonIo)
                )
            }
            else -> {
                // Reached for classId 8, 9 or any other unmatched value, so an unexpected id still
                // returns a FacebookWrapper instead of failing, as long as both casts hold.
                FacebookWrapper(
                    tracking = (dispatcherProvider.get() as UserInfoTrackingPreference),
                    appScopeProvider = (exposeApiClientProvider.get() as AppScopeProvider)
                )
            }
        }
        return result
    }
}
