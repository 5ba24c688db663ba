/*
 * Builds an ExposeSectionsViewModel on demand for Dagger. The constructor captures twenty-eight
 * providers in final fields. Each get() call asks every one of them for a value, casts it to the
 * type the view model expects, and adds two objects it creates itself. The result is thirty
 * positional arguments, so their order in the final new call must match ExposeSectionsViewModel's
 * parameter list. Nothing changes after construction, so the factory can be invoked any number of
 * times. Whether the dependencies it hands out are fresh or shared is decided by each provider,
 * not by this class.
 */
package at.is24.mobile.expose.logic;

import androidx.fragment.app.FragmentManager;

import at.is24.mobile.api.fraud.FraudReporting_Factory;
import at.is24.mobile.api.fraud.FraudService_Factory;
import at.is24.mobile.auth.okta.OktaLogoutUseCase_Factory;
import at.is24.mobile.carousel.CarouselItemConverter;
import at.is24.mobile.common.image.GlideImageLoader;
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.config.ConfigsModule_ConfigsFactory;
import at.is24.mobile.contact.ExposeCallerImpl;
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.activity.ExposeReferrer;
import at.is24.mobile.expose.activity.map.MapService;
import at.is24.mobile.expose.api.AdPartnerLinkRepository;
import at.is24.mobile.expose.api.AdPartnerLinkRepository_Factory;
import at.is24.mobile.expose.api.CredibilityApiClient;
import at.is24.mobile.expose.data.ExposeRepositoryImpl_Factory;
import at.is24.mobile.expose.reporting.ExposeReporter;
import at.is24.mobile.expose.section.children.ChildrenRepository;
import at.is24.mobile.expose.section.contact.ContactNavigation;
import at.is24.mobile.expose.section.description.DescriptionContactReplacer;
import at.is24.mobile.expose.section.contactform.ContactFormExposeViewModel;
import at.is24.mobile.expose.section.contactform.ContactFormExposeViewModel_Factory;
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver;
import at.is24.mobile.expose.section.tours.ToursNavigation;
import at.is24.mobile.expose.ui.ExposeCriteriaMapper;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.finance.reporting.FinanceReporter;
import at.is24.mobile.home.HomeModule;
import at.is24.mobile.nav.NoNavControllerNavigator;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.reporting.AnalyticsEnricher_Factory;
import at.is24.mobile.search.services.SimilarSearchService;
import at.is24.mobile.similar.inject.SimilarModule_CanHostLoginWallFactory;
import at.is24.mobile.util.IntentHelper_Factory;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements the raw Factory type, so get() is declared to return Object and whoever consumes it
 * must treat the result as an ExposeSectionsViewModel.
 */
public final class ExposeSectionsViewModel_Factory implements Factory {
    /**
     * Every field is public and final, set once by the constructor and read only inside get().
     * Some are typed as concrete factory classes rather than Provider, but only their get() method
     * is ever used.
     */
    public final Provider exposeServiceProvider;
    public final FraudService_Factory mapServiceProvider;
    public final Provider imageLoaderProvider;
    public final ConfigsModule_ConfigsFactory criteriaMapperProvider;
    public final Provider chameleonProvider;
    public final Provider mortgageFinancingServiceProvider;
    public final ConfigsModule_ConfigsFactory exposeSectionNavigationsProvider;
    public final Provider backgroundDispatcherProvider;
    public final SimilarModule_CanHostLoginWallFactory exposeReferrerProvider;
    public final OktaLogoutUseCase_Factory toursNavigationProvider;
    public final IntentHelper_Factory resourcesProvider;
    public final FraudReporting_Factory exposeReporterProvider;
    public final SimilarModule_CanHostLoginWallFactory canHostLoginWallProvider;
    public final FraudReporting_Factory financeReporterProvider;
    public final SimilarModule_CanHostLoginWallFactory navigatorProvider;
    public final AdPartnerLinkRepository_Factory adPartnerLinkRepositoryProvider;
    public final FraudService_Factory childrenRepositoryProvider;
    public final Provider exposeCallerProvider;
    public final ExposeRepositoryImpl_Factory editorialPropertyUseCaseProvider;
    public final SimilarModule_CanHostLoginWallFactory fragmentManagerProvider;
    public final ContactFormExposeViewModel_Factory contactFormViewModelProvider;
    public final Provider contactFormVisibilityObserverProvider;
    public final Provider similarSearchServiceProvider;
    public final Provider userFeatureAllowanceCheckerProvider;
    public final Provider carouselItemConverterProvider;
    public final Provider credibilityApiClientProvider;
    public final Provider profileRepositoryProvider;
    public final AnalyticsEnricher_Factory contactNavigationProvider;

    /**
     * Stores each argument exactly as given, with no null check. A null provider surfaces only
     * later, as a NullPointerException when get() dereferences that field. The injecting side must
     * pass providers in this parameter order. That order is also the order in which get() reads
     * them, minus the two locally built objects.
     */
    public ExposeSectionsViewModel_Factory(Provider exposeServiceProvider, FraudService_Factory mapServiceProvider, Provider imageLoaderProvider, ConfigsModule_ConfigsFactory criteriaMapperProvider, Provider chameleonProvider, Provider mortgageFinancingServiceProvider, ConfigsModule_ConfigsFactory exposeSectionNavigationsProvider, Provider backgroundDispatcherProvider, SimilarModule_CanHostLoginWallFactory exposeReferrerProvider, OktaLogoutUseCase_Factory toursNavigationProvider, IntentHelper_Factory resourcesProvider, FraudReporting_Factory exposeReporterProvider, SimilarModule_CanHostLoginWallFactory canHostLoginWallProvider, FraudReporting_Factory financeReporterProvider, SimilarModule_CanHostLoginWallFactory navigatorProvider, AdPartnerLinkRepository_Factory adPartnerLinkRepositoryProvider, FraudService_Factory childrenRepositoryProvider, Provider exposeCallerProvider, ExposeRepositoryImpl_Factory editorialPropertyUseCaseProvider, SimilarModule_CanHostLoginWallFactory fragmentManagerProvider, ContactFormExposeViewModel_Factory contactFormViewModelProvider, Provider contactFormVisibilityObserverProvider, Provider similarSearchServiceProvider, Provider userFeatureAllowanceCheckerProvider, Provider carouselItemConverterProvider, Provider credibilityApiClientProvider, Provider profileRepositoryProvider, AnalyticsEnricher_Factory contactNavigationProvider) {
        this.exposeServiceProvider = exposeServiceProvider;
        this.mapServiceProvider = mapServiceProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.criteriaMapperProvider = criteriaMapperProvider;
        this.chameleonProvider = chameleonProvider;
        this.mortgageFinancingServiceProvider = mortgageFinancingServiceProvider;
        this.exposeSectionNavigationsProvider = exposeSectionNavigationsProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.exposeReferrerProvider = exposeReferrerProvider;
        this.toursNavigationProvider = toursNavigationProvider;
        this.resourcesProvider = resourcesProvider;
        this.exposeReporterProvider = exposeReporterProvider;
        this.canHostLoginWallProvider = canHostLoginWallProvider;
        this.financeReporterProvider = financeReporterProvider;
        this.navigatorProvider = navigatorProvider;
        this.adPartnerLinkRepositoryProvider = adPartnerLinkRepositoryProvider;
        this.childrenRepositoryProvider = childrenRepositoryProvider;
        this.exposeCallerProvider = exposeCallerProvider;
        this.editorialPropertyUseCaseProvider = editorialPropertyUseCaseProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.contactFormViewModelProvider = contactFormViewModelProvider;
        this.contactFormVisibilityObserverProvider = contactFormVisibilityObserverProvider;
        this.similarSearchServiceProvider = similarSearchServiceProvider;
        this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
        this.carouselItemConverterProvider = carouselItemConverterProvider;
        this.credibilityApiClientProvider = credibilityApiClientProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.contactNavigationProvider = contactNavigationProvider;
    }

    /**
     * Each invocation produces a new ExposeSectionsViewModel wired from the current values of all
     * providers. It does not cache or reuse a previously built view model.
     */
    @Override
    public final Object get() {
        // Providers are called once each, top to bottom in this fixed sequence. If any provider's
        // get() has side effects or can fail, those happen in this order, and a failure stops the
        // remaining reads.
        ExposeService exposeService = (ExposeService) this.exposeServiceProvider.get();
        // Unlike the other arguments, a HomeModule is constructed directly with the constant 16 on
        // every call rather than read from a provider. Each view model therefore receives its own
        // HomeModule instance, passed as the second constructor argument.
        HomeModule module = new HomeModule(16);
        // Every cast in this method is unchecked at compile time. If a provider returns an object
        // of another type, a ClassCastException is thrown at that line and no view model is built.
        MapService mapService = (MapService) this.mapServiceProvider.get();
        GlideImageLoader imageLoader = (GlideImageLoader) this.imageLoaderProvider.get();
        ExposeCriteriaMapper criteriaMapper = (ExposeCriteriaMapper) this.criteriaMapperProvider.get();
        Chameleon chameleon = (Chameleon) this.chameleonProvider.get();
        MortgageFinancingService mortgageFinancingService = (MortgageFinancingService) this.mortgageFinancingServiceProvider.get();
        // The value from exposeSectionNavigationsProvider is cast to ExposeCoordinator and handed
        // over under the local name coordinator. It goes in the eighth constructor position.
        ExposeCoordinator coordinator = (ExposeCoordinator) this.exposeSectionNavigationsProvider.get();
        BackgroundDispatcherProvider backgroundDispatcher = (BackgroundDispatcherProvider) this.backgroundDispatcherProvider.get();
        ExposeReferrer exposeReferrer = (ExposeReferrer) this.exposeReferrerProvider.get();
        ToursNavigation toursNavigation = (ToursNavigation) this.toursNavigationProvider.get();
        StringResourceLoader resources = (StringResourceLoader) this.resourcesProvider.get();
        ExposeReporter exposeReporter = (ExposeReporter) this.exposeReporterProvider.get();
        // Also built per call instead of injected.
        DescriptionContactReplacer viewProvider = new DescriptionContactReplacer();
        // From here on the reads resume after the locally built replacer. The local variable order
        // still mirrors the view model's parameter order, which keeps the final call easy to check
        // against the constructor.
        CanHostLoginWall canHostLoginWall = (CanHostLoginWall) this.canHostLoginWallProvider.get();
        FinanceReporter financeReporter = (FinanceReporter) this.financeReporterProvider.get();
        NoNavControllerNavigator navigator = (NoNavControllerNavigator) this.navigatorProvider.get();
        AdPartnerLinkRepository adPartnerLinkRepository = (AdPartnerLinkRepository) this.adPartnerLinkRepositoryProvider.get();
        ChildrenRepository childrenRepository = (ChildrenRepository) this.childrenRepositoryProvider.get();
        ExposeCallerImpl exposeCaller = (ExposeCallerImpl) this.exposeCallerProvider.get();
        EditorialPropertyUseCase editorialPropertyUseCase = (EditorialPropertyUseCase) this.editorialPropertyUseCaseProvider.get();
        // The FragmentManager is read from a provider at the moment get() runs. The view model
        // receives whichever manager that provider supplies at that time, not one fixed when this
        // factory was constructed.
        FragmentManager fragmentManager = (FragmentManager) this.fragmentManagerProvider.get();
        ContactFormExposeViewModel contactFormViewModel = (ContactFormExposeViewModel) this.contactFormViewModelProvider.get();
        ContactFormVisibilityObserver contactFormVisibilityObserver = (ContactFormVisibilityObserver) this.contactFormVisibilityObserverProvider.get();
        SimilarSearchService similarSearchService = (SimilarSearchService) this.similarSearchServiceProvider.get();
        UserFeatureAllowanceChecker userFeatureAllowanceChecker = (UserFeatureAllowanceChecker) this.userFeatureAllowanceCheckerProvider.get();
        CarouselItemConverter carouselItemConverter = (CarouselItemConverter) this.carouselItemConverterProvider.get();
        CredibilityApiClient credibilityApiClient = (CredibilityApiClient) this.credibilityApiClientProvider.get();
        ProfileRepositoryImpl profileRepository = (ProfileRepositoryImpl) this.profileRepositoryProvider.get();
        ContactNavigation contactNavigation = (ContactNavigation) this.contactNavigationProvider.get();
        // Arguments are purely positional. The two locally built objects sit at position two
        // (module) and position fourteen (viewProvider), and the provider values fill the rest in
        // read order. Swapping two entries of the same type would compile and silently pass values
        // to the wrong parameters.
        return new ExposeSectionsViewModel(exposeService, module, mapService, imageLoader, criteriaMapper, chameleon, mortgageFinancingService, coordinator, backgroundDispatcher, exposeReferrer, toursNavigation, resources, exposeReporter, viewProvider, canHostLoginWall, financeReporter, navigator, adPartnerLinkRepository, childrenRepository, exposeCaller, editorialPropertyUseCase, fragmentManager, contactFormViewModel, contactFormVisibilityObserver, similarSearchService, userFeatureAllowanceChecker, carouselItemConverter, credibilityApiClient, profileRepository, contactNavigation);
    }
}
