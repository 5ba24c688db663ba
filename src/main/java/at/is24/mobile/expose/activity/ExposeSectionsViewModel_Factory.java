/*
 * Builds ExposeSectionsViewModel instances through Dagger's Factory, which is a
 * javax.inject.Provider. It keeps one Provider per view model dependency and resolves them only
 * when an instance is requested. The constructor, or the static create that only forwards to it,
 * stores 34 caller-supplied providers plus two sources it picks itself, for 36 fields. Nothing is
 * resolved during construction. Each get() pulls one value from every stored provider, casts it,
 * and passes the 36 values positionally to the ExposeSectionsViewModel constructor, so the read
 * order must match that constructor's parameter order.
 */
package at.is24.mobile.expose.activity;

import androidx.fragment.app.FragmentManager;

import at.is24.android.advertisements.CachedAdsManager;
import at.is24.mobile.android.services.impl.SimilarSearchService;
import at.is24.mobile.api.fraud.FraudReporting_Factory;
import at.is24.mobile.api.fraud.FraudService;
import at.is24.mobile.carousel.SectionCarouselPresenter;
import at.is24.mobile.common.CuckooClock_Factory;
import at.is24.mobile.common.image.ImageLoader;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.contact.ContactViewModel;
import at.is24.mobile.contact.ExposeCaller;
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase;
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsPresenter;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope;
import at.is24.mobile.domain.targeting.ExposeAdTargetingConverter;
import at.is24.mobile.expose.activity.map.MapService;
import at.is24.mobile.expose.activity.navigation.ExposeSectionNavigations;
import at.is24.mobile.expose.api.AdPartnerLinkRepository;
import at.is24.mobile.expose.reporting.ExposeReporter;
import at.is24.mobile.expose.section.children.ChildrenRepository;
import at.is24.mobile.expose.section.contact.ContactNavigation;
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver;
import at.is24.mobile.expose.section.description.DescriptionContactReplacer;
import at.is24.mobile.expose.section.location.LocationNavigation;
import at.is24.mobile.expose.section.similar.SimilarNavigator;
import at.is24.mobile.expose.section.tours.ToursNavigation;
import at.is24.mobile.expose.ui.ExposeCriteriaMapper;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.finance.reporting.FinanceReporter;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.profile.base.ProfileRepository;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.reporting.TealiumDeviceId_Factory;

import com.adcolony.sdk.p;
import com.valmelix.chameleon.Chameleon;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;

import javax.inject.Provider;

import okio._Util;

/**
 * The provider references are the only state and are all final, so one factory can be asked for
 * view models repeatedly. Whether those view models share dependencies is decided by each
 * provider, not by this class.
 */
public final class ExposeSectionsViewModel_Factory implements Factory {
    /**
     * Every field is a raw Provider, so nothing ties a field to its dependency type at compile
     * time. The matching cast happens only in get(), where a provider yielding the wrong type
     * fails with a ClassCastException.
     */
    public final Provider exposeServiceProvider;
    public final Provider adTargetingConverterProvider;
    public final Provider mapServiceProvider;
    public final Provider imageLoaderProvider;
    public final Provider criteriaMapperProvider;
    public final Provider chameleonProvider;
    public final Provider mortgageFinancingServiceProvider;
    public final Provider exposeSectionNavigationsProvider;
    public final Provider backgroundDispatcherProvider;
    public final Provider exposeReferrerProvider;
    public final Provider locationNavigationProvider;
    public final Provider contactNavigationProvider;
    public final Provider toursNavigationProvider;
    public final Provider resourcesProvider;
    public final Provider exposeReporterProvider;
    public final Provider descriptionContactReplacerProvider;
    public final Provider userProfileRepositoryProvider;
    public final Provider canHostLoginWallProvider;
    public final Provider adsManagerProvider;
    public final Provider financeReporterProvider;
    public final Provider navigatorProvider;
    public final Provider adPartnerLinkRepositoryProvider;
    public final Provider childrenRepositoryProvider;
    public final Provider exposeCallerProvider;
    public final Provider managedCoroutineScopeProvider;
    public final Provider editorialPropertyUseCaseProvider;
    public final Provider fragmentManagerProvider;
    public final Provider profileSettingsPresenterProvider;
    public final Provider contactViewModelProvider;
    public final Provider contactFormVisibilityObserverProvider;
    public final Provider similarSearchServiceProvider;
    public final Provider snackbarViewProvider;
    public final Provider fraudServiceProvider;
    public final Provider similarNavigatorProvider;
    public final Provider carouselPresenterProvider;
    public final Provider userFeatureAllowanceCheckerProvider;

    /**
     * Takes 34 providers. The ad targeting converter and description contact replacer sources are
     * not parameters but are picked inside. No argument is null-checked, so a null provider only
     * shows up as a NullPointerException when get() dereferences it. Some parameters are declared
     * as FraudReporting_Factory, DelegateFactory or TealiumDeviceId_Factory. Assigning them to
     * Provider fields compiles only because those types are Provider subtypes.
     */
    public ExposeSectionsViewModel_Factory(Provider exposeServiceProvider, Provider mapServiceProvider, Provider imageLoaderProvider, Provider criteriaMapperProvider, Provider chameleonProvider, Provider mortgageFinancingServiceProvider, Provider exposeSectionNavigationsProvider, Provider backgroundDispatcherProvider, Provider exposeReferrerProvider, Provider locationNavigationProvider, Provider contactNavigationProvider, Provider toursNavigationProvider, FraudReporting_Factory resourcesProvider, Provider exposeReporterProvider, DelegateFactory userProfileRepositoryProvider, Provider canHostLoginWallProvider, Provider adsManagerProvider, TealiumDeviceId_Factory financeReporterProvider, Provider navigatorProvider, Provider adPartnerLinkRepositoryProvider, Provider childrenRepositoryProvider, Provider exposeCallerProvider, Provider managedCoroutineScopeProvider, Provider editorialPropertyUseCaseProvider, Provider fragmentManagerProvider, Provider profileSettingsPresenterProvider, Provider contactViewModelProvider, Provider contactFormVisibilityObserverProvider, Provider similarSearchServiceProvider, Provider snackbarViewProvider, Provider fraudServiceProvider, Provider similarNavigatorProvider, FraudReporting_Factory carouselPresenterProvider, Provider userFeatureAllowanceCheckerProvider) {
        // The ad targeting converter source is read from a static field rather than supplied by
        // the caller, so callers cannot substitute it through this constructor or create.
        CuckooClock_Factory adTargetingConverterSource = p.INSTANCE$1;
        // Like the line above, the description contact replacer source comes from a static field.
        // Both are typed CuckooClock_Factory and are stored in Provider fields.
        CuckooClock_Factory descriptionContactReplacerSource = _Util.INSTANCE;
        this.exposeServiceProvider = exposeServiceProvider;
        // Stored in the slot between the expose service and the map service, because get() reads
        // fields in the view model's parameter order even though the constructor's parameter list
        // skips this dependency.
        this.adTargetingConverterProvider = adTargetingConverterSource;
        this.mapServiceProvider = mapServiceProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.criteriaMapperProvider = criteriaMapperProvider;
        this.chameleonProvider = chameleonProvider;
        this.mortgageFinancingServiceProvider = mortgageFinancingServiceProvider;
        this.exposeSectionNavigationsProvider = exposeSectionNavigationsProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.exposeReferrerProvider = exposeReferrerProvider;
        this.locationNavigationProvider = locationNavigationProvider;
        this.contactNavigationProvider = contactNavigationProvider;
        this.toursNavigationProvider = toursNavigationProvider;
        this.resourcesProvider = resourcesProvider;
        this.exposeReporterProvider = exposeReporterProvider;
        // This value also comes from the local static source rather than a parameter. It fills the
        // slot between the expose reporter and the user profile repository in the view model call.
        this.descriptionContactReplacerProvider = descriptionContactReplacerSource;
        this.userProfileRepositoryProvider = userProfileRepositoryProvider;
        this.canHostLoginWallProvider = canHostLoginWallProvider;
        this.adsManagerProvider = adsManagerProvider;
        this.financeReporterProvider = financeReporterProvider;
        this.navigatorProvider = navigatorProvider;
        this.adPartnerLinkRepositoryProvider = adPartnerLinkRepositoryProvider;
        this.childrenRepositoryProvider = childrenRepositoryProvider;
        this.exposeCallerProvider = exposeCallerProvider;
        this.managedCoroutineScopeProvider = managedCoroutineScopeProvider;
        this.editorialPropertyUseCaseProvider = editorialPropertyUseCaseProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.profileSettingsPresenterProvider = profileSettingsPresenterProvider;
        this.contactViewModelProvider = contactViewModelProvider;
        this.contactFormVisibilityObserverProvider = contactFormVisibilityObserverProvider;
        this.similarSearchServiceProvider = similarSearchServiceProvider;
        this.snackbarViewProvider = snackbarViewProvider;
        this.fraudServiceProvider = fraudServiceProvider;
        this.similarNavigatorProvider = similarNavigatorProvider;
        this.carouselPresenterProvider = carouselPresenterProvider;
        // Last field assigned, and get() reads it last to match the view model constructor's final
        // parameter.
        this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    }

    /**
     * Static entry point taking the same 34 parameters in the same order as the constructor. It
     * returns a new factory on every call, so callers wanting a single factory must keep the
     * returned instance.
     */
    public static ExposeSectionsViewModel_Factory create(Provider exposeServiceProvider, Provider mapServiceProvider, Provider imageLoaderProvider, Provider criteriaMapperProvider, Provider chameleonProvider, Provider mortgageFinancingServiceProvider, Provider exposeSectionNavigationsProvider, Provider backgroundDispatcherProvider, Provider exposeReferrerProvider, Provider locationNavigationProvider, Provider contactNavigationProvider, Provider toursNavigationProvider, FraudReporting_Factory resourcesProvider, Provider exposeReporterProvider, DelegateFactory userProfileRepositoryProvider, Provider canHostLoginWallProvider, Provider adsManagerProvider, TealiumDeviceId_Factory financeReporterProvider, Provider navigatorProvider, Provider adPartnerLinkRepositoryProvider, Provider childrenRepositoryProvider, Provider exposeCallerProvider, Provider managedCoroutineScopeProvider, Provider editorialPropertyUseCaseProvider, Provider fragmentManagerProvider, Provider profileSettingsPresenterProvider, Provider contactViewModelProvider, Provider contactFormVisibilityObserverProvider, Provider similarSearchServiceProvider, Provider snackbarViewProvider, Provider fraudServiceProvider, Provider similarNavigatorProvider, FraudReporting_Factory carouselPresenterProvider, Provider userFeatureAllowanceCheckerProvider) {
        return new ExposeSectionsViewModel_Factory(exposeServiceProvider, mapServiceProvider, imageLoaderProvider, criteriaMapperProvider, chameleonProvider, mortgageFinancingServiceProvider, exposeSectionNavigationsProvider, backgroundDispatcherProvider, exposeReferrerProvider, locationNavigationProvider, contactNavigationProvider, toursNavigationProvider, resourcesProvider, exposeReporterProvider, userProfileRepositoryProvider, canHostLoginWallProvider, adsManagerProvider, financeReporterProvider, navigatorProvider, adPartnerLinkRepositoryProvider, childrenRepositoryProvider, exposeCallerProvider, managedCoroutineScopeProvider, editorialPropertyUseCaseProvider, fragmentManagerProvider, profileSettingsPresenterProvider, contactViewModelProvider, contactFormVisibilityObserverProvider, similarSearchServiceProvider, snackbarViewProvider, fraudServiceProvider, similarNavigatorProvider, carouselPresenterProvider, userFeatureAllowanceCheckerProvider);
    }

    /**
     * Returns Object because the class implements the raw Factory type. Callers therefore receive
     * the ExposeSectionsViewModel untyped and must cast it themselves.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // Java evaluates arguments left to right, so providers are queried from
        // exposeServiceProvider through userFeatureAllowanceCheckerProvider, and any side effects
        // of their get() happen in that sequence. Every call constructs a new
        // ExposeSectionsViewModel. For example, two get() calls yield two distinct view models,
        // and whether they share an ExposeService depends only on what exposeServiceProvider
        // returns. If any provider throws or a cast fails, no view model is built and the
        // exception propagates after the earlier providers have already been queried.
        return new ExposeSectionsViewModel((ExposeService) this.exposeServiceProvider.get(), (ExposeAdTargetingConverter) this.adTargetingConverterProvider.get(), (MapService) this.mapServiceProvider.get(), (ImageLoader) this.imageLoaderProvider.get(), (ExposeCriteriaMapper) this.criteriaMapperProvider.get(), (Chameleon) this.chameleonProvider.get(), (MortgageFinancingService) this.mortgageFinancingServiceProvider.get(), (ExposeSectionNavigations) this.exposeSectionNavigationsProvider.get(), (BackgroundDispatcherProvider) this.backgroundDispatcherProvider.get(), (ExposeReferrer) this.exposeReferrerProvider.get(), (LocationNavigation) this.locationNavigationProvider.get(), (ContactNavigation) this.contactNavigationProvider.get(), (ToursNavigation) this.toursNavigationProvider.get(), (StringResourceLoader) this.resourcesProvider.get(), (ExposeReporter) this.exposeReporterProvider.get(), (DescriptionContactReplacer) this.descriptionContactReplacerProvider.get(), (ProfileRepository) this.userProfileRepositoryProvider.get(), (CanHostLoginWall) this.canHostLoginWallProvider.get(), (CachedAdsManager) this.adsManagerProvider.get(), (FinanceReporter) this.financeReporterProvider.get(), (Navigator) this.navigatorProvider.get(), (AdPartnerLinkRepository) this.adPartnerLinkRepositoryProvider.get(), (ChildrenRepository) this.childrenRepositoryProvider.get(), (ExposeCaller) this.exposeCallerProvider.get(), (LifecycleManagedCoroutineScope) this.managedCoroutineScopeProvider.get(), (EditorialPropertyUseCase) this.editorialPropertyUseCaseProvider.get(), (FragmentManager) this.fragmentManagerProvider.get(), (ContactProfileSettingsPresenter) this.profileSettingsPresenterProvider.get(), (ContactViewModel) this.contactViewModelProvider.get(), (ContactFormVisibilityObserver) this.contactFormVisibilityObserverProvider.get(), (SimilarSearchService) this.similarSearchServiceProvider.get(), (ExposeSnackbarView) this.snackbarViewProvider.get(), (FraudService) this.fraudServiceProvider.get(), (SimilarNavigator) this.similarNavigatorProvider.get(), (SectionCarouselPresenter) this.carouselPresenterProvider.get(), (UserFeatureAllowanceChecker) this.userFeatureAllowanceCheckerProvider.get());
    }
}
