/*
 * Builds ShortlistViewModel instances for Dagger. The constructor stores ten providers, and each
 * get() call pulls one value from each provider, casts it to the type the view model's constructor
 * expects, and passes all ten in a fixed order. The factory holds only those provider references,
 * set once in the constructor and never reassigned, so it adds no caching of its own. Whether a
 * dependency is shared or fresh on each call is decided by the provider that supplies it.
 */
package at.is24.mobile.shortlist;

import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory;
import at.is24.mobile.api.fraud.FraudService_Factory;
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.contact.domain.ContactRequestService;
import at.is24.mobile.contact.reporting.ContactReporter;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.profile.loginwall.LoginWallViewModel_Factory;
import at.is24.mobile.search.services.SimilarSearchService;
import at.is24.mobile.user.UserDataRepository;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShortlistViewModel_Factory implements Factory {
    public final Provider backgroundDispatcherProvider;
    /**
     * canHostLoginWallProvider, contactReporterProvider, navigatorProvider and reportingProvider
     * are held as concrete factory classes rather than Provider; get() relies only on their get()
     * methods.
     */
    public final RequesterModule_ProvideSearchPageSizeFactory canHostLoginWallProvider;
    public final FraudService_Factory contactReporterProvider;
    public final Provider contactRequestServiceProvider;
    public final Provider exposeServiceProvider;
    public final LoginWallViewModel_Factory navigatorProvider;
    public final DelegateFactory reportingProvider;
    public final Provider similarSearchServiceProvider;
    public final Provider userDataRepositoryProvider;
    public final Provider userFeatureAllowanceCheckerProvider;

    /**
     * Six parameters share the raw type Provider, so swapping two of them still compiles and fails
     * only later, when get() casts the result. A caller must therefore pass the providers in
     * exactly this positional order, which differs from the field declaration order.
     */
    public ShortlistViewModel_Factory(Provider exposeServiceProvider, Provider similarSearchServiceProvider,
            Provider userDataRepositoryProvider, LoginWallViewModel_Factory navigatorProvider,
            RequesterModule_ProvideSearchPageSizeFactory canHostLoginWallProvider, DelegateFactory reportingProvider,
            FraudService_Factory contactReporterProvider, Provider contactRequestServiceProvider,
            Provider userFeatureAllowanceCheckerProvider, Provider backgroundDispatcherProvider) {
        this.exposeServiceProvider = exposeServiceProvider;
        this.similarSearchServiceProvider = similarSearchServiceProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.canHostLoginWallProvider = canHostLoginWallProvider;
        this.reportingProvider = reportingProvider;
        this.contactReporterProvider = contactReporterProvider;
        this.contactRequestServiceProvider = contactRequestServiceProvider;
        this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    @Override
    public final Object get() {
        // Each cast is unchecked at compile time because the providers are raw, so a provider
        // yielding the wrong type throws ClassCastException here, before the view model exists.
        ExposeService exposeService = (ExposeService) this.exposeServiceProvider.get();
        SimilarSearchService similarSearchService = (SimilarSearchService) this.similarSearchServiceProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) this.userDataRepositoryProvider.get();
        ExposeCardNavigatorImpl navigator = (ExposeCardNavigatorImpl) this.navigatorProvider.get();
        CanHostLoginWall canHostLoginWall = (CanHostLoginWall) this.canHostLoginWallProvider.get();
        Reporting reporting = (Reporting) this.reportingProvider.get();
        ContactReporter contactReporter = (ContactReporter) this.contactReporterProvider.get();
        ContactRequestService contactRequestService = (ContactRequestService) this.contactRequestServiceProvider.get();
        UserFeatureAllowanceChecker userFeatureAllowanceChecker = (UserFeatureAllowanceChecker) this.userFeatureAllowanceCheckerProvider.get();
        BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) this.backgroundDispatcherProvider.get();
        // A new ShortlistViewModel is constructed on every call, with arguments in the order of
        // its constructor's parameters.
        return new ShortlistViewModel(exposeService, similarSearchService, userDataRepository, navigator, canHostLoginWall, reporting, contactReporter, contactRequestService, userFeatureAllowanceChecker, backgroundDispatcherProvider);
    }
}
