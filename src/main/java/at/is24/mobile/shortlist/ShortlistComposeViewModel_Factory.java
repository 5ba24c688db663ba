/*
 * Dagger factory that builds one of two objects from the same ten providers, chosen by classId.
 * With classId 0, get() builds a ShortlistComposeViewModel from the providers as their field names
 * describe. With any other classId, get() reads the same ten slots by position as the
 * SearchServiceImpl dependencies and builds that service instead. Each call asks every provider
 * exactly once and constructs a new instance; nothing is cached.
 */
package at.is24.mobile.shortlist;

import at.is24.mobile.android.data.api.savedsearch.SavedSearchApiClient;
import at.is24.mobile.android.data.api.search.SearchApiClient;
import at.is24.mobile.android.services.impl.SearchServiceImpl;
import at.is24.mobile.android.services.impl.SimilarSearchService;
import at.is24.mobile.common.navigation.coordinators.SavedCoordinator;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.common.services.NewHitsRepository;
import at.is24.mobile.common.services.PushRegistrationService;
import at.is24.mobile.common.services.SavedSearchesRepository;
import at.is24.mobile.contact.domain.ContactRequestService;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.navigation.ExposeCardNavigator;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier;
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler;
import at.is24.mobile.shortlist.reporting.ShortlistReporter;
import at.is24.mobile.user.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortlistComposeViewModel_Factory implements Factory {
    // Selects which object get() builds: 0 the view model, otherwise the search service.
    public final int classId;
    /**
     * The field names describe only the view-model meaning. In the search-service branch, this
     * slot supplies the SearchApiClient, the next one the SavedSearchApiClient, and so on in
     * declaration order.
     */
    public final Provider exposeServiceProvider;
    public final Provider similarSearchServiceProvider;
    public final Provider userDataRepositoryProvider;
    public final Provider navigatorProvider;
    public final Provider cardNavigatorProvider;
    public final Provider canHostLoginWallProvider;
    public final Provider reporterProvider;
    public final Provider contactRequestServiceProvider;
    public final Provider userFeatureAllowanceCheckerProvider;
    public final Provider backgroundDispatcherProvider;

    /**
     * Providers must hold the types that the chosen classId expects. get() casts each provider's
     * result, so a mismatch shows up as ClassCastException only when get() runs, never here.
     */
    public ShortlistComposeViewModel_Factory(Provider exposeServiceProvider, Provider similarSearchServiceProvider,
            Provider userDataRepositoryProvider, Provider navigatorProvider, Provider cardNavigatorProvider,
            Provider canHostLoginWallProvider, Provider reporterProvider, Provider contactRequestServiceProvider,
            Provider userFeatureAllowanceCheckerProvider, Provider backgroundDispatcherProvider, int i) {
        this.classId = i;
        this.exposeServiceProvider = exposeServiceProvider;
        this.similarSearchServiceProvider = similarSearchServiceProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.cardNavigatorProvider = cardNavigatorProvider;
        this.canHostLoginWallProvider = canHostLoginWallProvider;
        this.reporterProvider = reporterProvider;
        this.contactRequestServiceProvider = contactRequestServiceProvider;
        this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    @Override
    public final Object get() {
        ShortlistComposeViewModel shortlistComposeViewModel;
        SearchServiceImpl searchServiceImpl;
        // The fields are copied into locals so that both branches share one set of names. The
        // locals keep the view-model meaning, which the default branch reuses for different types.
        int i = this.classId;
        Provider dispatcherProvider = this.backgroundDispatcherProvider;
        Provider allowanceCheckerProvider = this.userFeatureAllowanceCheckerProvider;
        Provider contactServiceProvider = this.contactRequestServiceProvider;
        Provider reportProvider = this.reporterProvider;
        Provider loginWallProvider = this.canHostLoginWallProvider;
        Provider cardProvider = this.cardNavigatorProvider;
        Provider coordinatorProvider = this.navigatorProvider;
        Provider userDataProvider = this.userDataRepositoryProvider;
        Provider similarSearchProvider = this.similarSearchServiceProvider;
        Provider exposeProvider = this.exposeServiceProvider;
        // Example: classId 0 reaches case 0, while 1, 2 or -1 all fall to default and build a
        // SearchServiceImpl.
        switch (i) {
            case 0:
                // Providers are read in field order, each exactly once per get(), before any
                // constructor runs.
                ExposeService exposeService = (ExposeService) exposeProvider.get();
                SimilarSearchService similarSearchService = (SimilarSearchService) similarSearchProvider.get();
                UserDataRepository userDataRepository = (UserDataRepository) userDataProvider.get();
                SavedCoordinator savedCoordinator = (SavedCoordinator) coordinatorProvider.get();
                ExposeCardNavigator exposeCardNavigator = (ExposeCardNavigator) cardProvider.get();
                CanHostLoginWall canHostLoginWall = (CanHostLoginWall) loginWallProvider.get();
                ShortlistReporter shortlistReporter = (ShortlistReporter) reportProvider.get();
                ContactRequestService contactRequestService = (ContactRequestService) contactServiceProvider.get();
                UserFeatureAllowanceChecker userFeatureAllowanceChecker =
                        (UserFeatureAllowanceChecker) allowanceCheckerProvider.get();
                BackgroundDispatcherProvider viewModelDispatcherProvider =
                        (BackgroundDispatcherProvider) dispatcherProvider.get();
                // Arguments follow the provider field order. Adding a dependency means a new
                // field, a constructor parameter, a read here and an argument, all in matching
                // positions, and a matching change in the default branch.
                shortlistComposeViewModel = new ShortlistComposeViewModel(exposeService, similarSearchService,
                        userDataRepository, savedCoordinator, exposeCardNavigator, canHostLoginWall, shortlistReporter,
                        contactRequestService, userFeatureAllowanceChecker, viewModelDispatcherProvider);
                // Nothing is cached, so every get() with classId 0 returns a different view model.
                return shortlistComposeViewModel;
            default:
                // Here exposeServiceProvider supplies the SearchApiClient. Each slot maps by
                // position to the matching SearchServiceImpl constructor argument, first slot to
                // first argument.
                SearchApiClient searchApiClient = (SearchApiClient) exposeProvider.get();
                SavedSearchApiClient savedSearchApiClient = (SavedSearchApiClient) similarSearchProvider.get();
                FulfillmentNotifier fulfillmentNotifier = (FulfillmentNotifier) userDataProvider.get();
                Reporting reporting = (Reporting) coordinatorProvider.get();
                NewHitsRepository newHitsRepository = (NewHitsRepository) cardProvider.get();
                FirebaseUserPropertiesHandler firebaseUserPropertiesHandler =
                        (FirebaseUserPropertiesHandler) loginWallProvider.get();
                PushRegistrationService pushRegistrationService = (PushRegistrationService) reportProvider.get();
                SavedSearchesRepository savedSearchesRepository = (SavedSearchesRepository) contactServiceProvider.get();
                StringResourceLoader stringResourceLoader = (StringResourceLoader) allowanceCheckerProvider.get();
                BackgroundDispatcherProvider serviceDispatcherProvider =
                        (BackgroundDispatcherProvider) dispatcherProvider.get();
                // Like case 0, this branch builds a new SearchServiceImpl on every call, so the
                // factory itself never shares an instance between calls.
                searchServiceImpl = new SearchServiceImpl(searchApiClient, savedSearchApiClient, fulfillmentNotifier,
                        reporting, newHitsRepository, firebaseUserPropertiesHandler, pushRegistrationService,
                        savedSearchesRepository, stringResourceLoader, serviceDispatcherProvider);
                return searchServiceImpl;
        }
    }
}
