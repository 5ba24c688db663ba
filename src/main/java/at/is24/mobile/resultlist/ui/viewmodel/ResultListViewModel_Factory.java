/*
 * Builds a ResultListViewModel from sixteen injected dependencies, each held as a provider and
 * resolved only when get is called. The constructor stores the providers without calling them, so
 * nothing is created until a view model is requested. Each get asks every provider once, in
 * constructor-parameter order, casts each result to the type the view model constructor expects,
 * and returns a new view model. Whether repeated calls share dependency instances depends on the
 * providers passed in.
 */
package at.is24.mobile.resultlist.ui.viewmodel;

import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl;
import at.is24.mobile.common.navigation.coordinators.SaveSearchCoordinator;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.contact.domain.ContactRequestService;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter;
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory;
import at.is24.mobile.lastseen.api.LastSeenExposeApiClient_Factory;
import at.is24.mobile.networking.connectivity.ConnectivityObserver;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier;
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostRepository;
import at.is24.mobile.resultlist.reporting.ResultListReporter;
import at.is24.mobile.resultlist.topproperty.TopPropertyRepository;
import at.is24.mobile.searchform.logic.SearchFormResultsUseCase_Factory;
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResultListViewModel_Factory implements Factory {
    /**
     * The Provider fields are raw, so their results arrive as Object and need the casts in get; a
     * provider yielding another type makes the matching cast throw ClassCastException.
     */
    public final Provider saveSearchNavigatorProvider;
    public final Provider searchServiceProvider;
    public final Provider exposeServiceProvider;
    public final Provider reporterProvider;
    public final Provider cardNavigatorProvider;
    public final Provider canHostLoginWallProvider;
    public final Provider fulfillmentNotifierProvider;
    public final Provider connectivityObserverProvider;
    public final Provider backgroundDispatcherProvider;
    /**
     * This field and those for top property, ad targeting and aggregation are typed as concrete
     * factory classes rather than Provider; get still calls their get and casts each result to the
     * type the matching view model parameter needs.
     */
    public final SearchFormResultsUseCase_Factory aquiseBoostRepositoryProvider;
    public final LastSeenExposeApiClient_Factory topPropertyRepositoryProvider;
    public final ResultListAdTargetingConverter_Factory adTargetingConverterProvider;
    public final Provider contactRequestServiceProvider;
    public final Provider userFeatureAllowanceCheckerProvider;
    public final SearchFormResultsUseCase_Factory aggregationUseCaseProvider;
    public final Provider resourcesProvider;

    /**
     * Parameter order matches field order and the order in which get passes values on, so a new
     * dependency has to be added at the same position in all three places.
     */
    public ResultListViewModel_Factory(
            Provider saveSearchNavigatorProvider,
            Provider searchServiceProvider,
            Provider exposeServiceProvider,
            Provider reporterProvider,
            Provider cardNavigatorProvider,
            Provider canHostLoginWallProvider,
            Provider fulfillmentNotifierProvider,
            Provider connectivityObserverProvider,
            Provider backgroundDispatcherProvider,
            SearchFormResultsUseCase_Factory aquiseBoostRepositoryProvider,
            LastSeenExposeApiClient_Factory topPropertyRepositoryProvider,
            ResultListAdTargetingConverter_Factory adTargetingConverterProvider,
            Provider contactRequestServiceProvider,
            Provider userFeatureAllowanceCheckerProvider,
            SearchFormResultsUseCase_Factory aggregationUseCaseProvider,
            Provider resourcesProvider) {
        // The fields are final and set once, so one factory instance always hands out view models
        // wired to the same providers.
        this.saveSearchNavigatorProvider = saveSearchNavigatorProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.exposeServiceProvider = exposeServiceProvider;
        this.reporterProvider = reporterProvider;
        this.cardNavigatorProvider = cardNavigatorProvider;
        this.canHostLoginWallProvider = canHostLoginWallProvider;
        this.fulfillmentNotifierProvider = fulfillmentNotifierProvider;
        this.connectivityObserverProvider = connectivityObserverProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.aquiseBoostRepositoryProvider = aquiseBoostRepositoryProvider;
        this.topPropertyRepositoryProvider = topPropertyRepositoryProvider;
        this.adTargetingConverterProvider = adTargetingConverterProvider;
        this.contactRequestServiceProvider = contactRequestServiceProvider;
        this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
        this.aggregationUseCaseProvider = aggregationUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the ResultListViewModel constructor exactly; Java evaluates
        // the provider calls left to right, so a provider that throws stops construction before
        // later providers run.
        return new ResultListViewModel(
                (SaveSearchCoordinator) saveSearchNavigatorProvider.get(),
                (SearchService) searchServiceProvider.get(),
                (ExposeService) exposeServiceProvider.get(),
                (ResultListReporter) reporterProvider.get(),
                (ExposeCardNavigatorImpl) cardNavigatorProvider.get(),
                (CanHostLoginWall) canHostLoginWallProvider.get(),
                (FulfillmentNotifier) fulfillmentNotifierProvider.get(),
                (ConnectivityObserver) connectivityObserverProvider.get(),
                (BackgroundDispatcherProvider) backgroundDispatcherProvider.get(),
                (AquiseBoostRepository) aquiseBoostRepositoryProvider.get(),
                (TopPropertyRepository) topPropertyRepositoryProvider.get(),
                (ResultListAdTargetingConverter) adTargetingConverterProvider.get(),
                (ContactRequestService) contactRequestServiceProvider.get(),
                (UserFeatureAllowanceChecker) userFeatureAllowanceCheckerProvider.get(),
                (AggregationUseCase) aggregationUseCaseProvider.get(),
                (StringResourceLoader) resourcesProvider.get());
    }
}
