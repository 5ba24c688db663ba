/*
 * Supplies ExposeViewModel instances for Dagger. The constructor captures fourteen providers in
 * final fields. Each get() call pulls one value from every provider, casts it to the expected
 * type, and passes all fourteen to the ExposeViewModel constructor in the same order they were
 * read. Every argument comes from a provider and nothing is constructed locally, so the view
 * model's wiring is controlled entirely by whoever builds this factory.
 */
package at.is24.mobile.expose.logic;

import at.is24.mobile.api.fraud.FraudReporting_Factory;
import at.is24.mobile.api.fraud.FraudService;
import at.is24.mobile.api.fraud.FraudService_Factory;
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.config.ConfigsModule_ConfigsFactory;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope;
import at.is24.mobile.expose.data.ExposeRepositoryImpl;
import at.is24.mobile.expose.reporting.ExposeReporter;
import at.is24.mobile.expose.section.contact.ContactNavigation;
import at.is24.mobile.expose.section.location.LocationNavigation;
import at.is24.mobile.networking.connectivity.ConnectivityObserver;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.reporting.AnalyticsEnricher_Factory;
import at.is24.mobile.similar.inject.SimilarModule_CanHostLoginWallFactory;
import at.is24.mobile.util.IntentHelper_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Raw Factory implementation whose get() returns Object; the consumer treats the result as an
 * ExposeViewModel.
 */
public final class ExposeViewModel_Factory implements Factory {
    /**
     * Like the other fields, this is assigned once in the constructor and only read in get(). Some
     * fields are concrete factory classes, but only their get() is called.
     */
    public final Provider exposeServiceProvider;
    public final Provider exposeRepositoryProvider;
    public final ConfigsModule_ConfigsFactory exposeSectionNavigationsProvider;
    public final FraudService_Factory locationNavigationProvider;
    public final AnalyticsEnricher_Factory contactNavigationProvider;
    public final SimilarModule_CanHostLoginWallFactory managedCoroutineScopeProvider;
    public final FraudReporting_Factory exposeReporterProvider;
    public final Provider fraudServiceProvider;
    public final ContactButtonLogic_Factory contactButtonLogicProvider;
    public final SimilarModule_CanHostLoginWallFactory canHostLoginWallProvider;
    public final Provider userProfileRepositoryProvider;
    public final Provider connectivityObserverProvider;
    public final IntentHelper_Factory resourcesProvider;
    public final Provider backgroundDispatcherProvider;

    /**
     * Assigns the providers as given, without null checks, so a null argument fails later inside
     * get(). Parameter order here matches the order get() reads the providers and the order
     * ExposeViewModel receives them. A new dependency therefore has to be inserted at the same
     * position in all three places.
     */
    public ExposeViewModel_Factory(Provider exposeServiceProvider, Provider exposeRepositoryProvider, ConfigsModule_ConfigsFactory exposeSectionNavigationsProvider, FraudService_Factory locationNavigationProvider, AnalyticsEnricher_Factory contactNavigationProvider, SimilarModule_CanHostLoginWallFactory managedCoroutineScopeProvider, FraudReporting_Factory exposeReporterProvider, Provider fraudServiceProvider, ContactButtonLogic_Factory contactButtonLogicProvider, SimilarModule_CanHostLoginWallFactory canHostLoginWallProvider, Provider userProfileRepositoryProvider, Provider connectivityObserverProvider, IntentHelper_Factory resourcesProvider, Provider backgroundDispatcherProvider) {
        this.exposeServiceProvider = exposeServiceProvider;
        this.exposeRepositoryProvider = exposeRepositoryProvider;
        this.exposeSectionNavigationsProvider = exposeSectionNavigationsProvider;
        this.locationNavigationProvider = locationNavigationProvider;
        this.contactNavigationProvider = contactNavigationProvider;
        this.managedCoroutineScopeProvider = managedCoroutineScopeProvider;
        this.exposeReporterProvider = exposeReporterProvider;
        this.fraudServiceProvider = fraudServiceProvider;
        this.contactButtonLogicProvider = contactButtonLogicProvider;
        this.canHostLoginWallProvider = canHostLoginWallProvider;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.connectivityObserverProvider = connectivityObserverProvider;
        this.resourcesProvider = resourcesProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    @Override
    public final Object get() {
        ExposeService exposeService = (ExposeService) this.exposeServiceProvider.get();
        ExposeRepositoryImpl exposeRepository = (ExposeRepositoryImpl) this.exposeRepositoryProvider.get();
        ExposeCoordinator exposeSectionNavigations = (ExposeCoordinator) this.exposeSectionNavigationsProvider.get();
        LocationNavigation locationNavigation = (LocationNavigation) this.locationNavigationProvider.get();
        ContactNavigation contactNavigation = (ContactNavigation) this.contactNavigationProvider.get();
        LifecycleManagedCoroutineScope managedCoroutineScope = (LifecycleManagedCoroutineScope) this.managedCoroutineScopeProvider.get();
        ExposeReporter exposeReporter = (ExposeReporter) this.exposeReporterProvider.get();
        FraudService fraudService = (FraudService) this.fraudServiceProvider.get();
        // ContactButtonLogic comes through its own factory in this package. Building one
        // ExposeViewModel therefore also runs that factory's get() once per call, along with
        // whatever providers it reads in turn.
        ContactButtonLogic contactButtonLogic = (ContactButtonLogic) this.contactButtonLogicProvider.get();
        CanHostLoginWall canHostLoginWall = (CanHostLoginWall) this.canHostLoginWallProvider.get();
        ProfileRepositoryImpl userProfileRepository = (ProfileRepositoryImpl) this.userProfileRepositoryProvider.get();
        ConnectivityObserver connectivityObserver = (ConnectivityObserver) this.connectivityObserverProvider.get();
        StringResourceLoader resources = (StringResourceLoader) this.resourcesProvider.get();
        BackgroundDispatcherProvider backgroundDispatcher = (BackgroundDispatcherProvider) this.backgroundDispatcherProvider.get();
        // A ClassCastException or provider failure in any line above aborts before this
        // constructor runs. A call either returns a fully wired view model or throws, never a
        // partially built one.
        return new ExposeViewModel(exposeService, exposeRepository, exposeSectionNavigations, locationNavigation, contactNavigation, managedCoroutineScope, exposeReporter, fraudService, contactButtonLogic, canHostLoginWall, userProfileRepository, connectivityObserver, resources, backgroundDispatcher);
    }
}
