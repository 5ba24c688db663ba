/*
 * Builds the dependency graph for one ExposeActivity and fills that activity's injected fields
 * from it. The constructor creates a chain of provider objects in declaration order. Most of them
 * wrap providers of the application component, and a few wrap the activity itself through the
 * ExposeModule. Two lambda providers assemble ExposeSectionsViewModel and ExposeViewModel from
 * those providers, and they run only when their get() is called. inject() is the entry point: it
 * gives the activity a dispatching injector for child screens, a class-keyed ViewModel factory and
 * several application services. Field initializers read earlier fields, so the order of the fields
 * matters.
 */
package at.is24.mobile.inject

import androidx.lifecycle.ViewModel
import at.is24.mobile.finance.promo.FinancePromoViewModel

import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.android.data.api.ApiModule_ProvideGacSearchApiFactory
import at.is24.mobile.android.ui.activity.KillScreenActivity
import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.api.fraud.FraudReporting_Factory
import at.is24.mobile.api.fraud.FraudService_Factory
import at.is24.mobile.auth.okta.OktaLogoutUseCase_Factory
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.config.ConfigsModule_ConfigsFactory
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.contact.calling.CallPopupEmailDialogFragment
import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.dialogs.RateMeDialogPresenter
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.expose.api.AdPartnerLinkRepository_Factory
import at.is24.mobile.expose.data.ExposeRepositoryImpl_Factory
import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.expose.logic.ContactButtonLogic_Factory
import at.is24.mobile.expose.logic.ExposeSectionsViewModel
import at.is24.mobile.expose.logic.ExposeViewModel
import at.is24.mobile.expose.section.contactform.ContactFormExposeViewModel_Factory
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver
import at.is24.mobile.expose.ui.FraudDialogFragment
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.fragments.Step0LoadingFragment
import at.is24.mobile.finance.calculator.fragments.Step1AdditionalCostsFragment
import at.is24.mobile.finance.promo.FinancePromoFragment
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.calculator.fragments.Step2AskPropertyFragment
import at.is24.mobile.finance.calculator.fragments.Step3IncomeExpensesFragment
import at.is24.mobile.finance.calculator.fragments.Step4LocationFragment
import at.is24.mobile.finance.calculator.fragments.Step5LoadOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step5NoOffersFragment
import at.is24.mobile.finance.calculator.fragments.Step6ContactDetailsFragment
import at.is24.mobile.home.HomeFragment
import at.is24.mobile.locationsearch.SingleLocationSearchActivity
import at.is24.mobile.more.ConfigActivity
import at.is24.mobile.more.FeedbackActivity
import at.is24.mobile.more.LicenseTextActivity
import at.is24.mobile.more.NotificationSettingsActivity
import at.is24.mobile.more.TrackingInfoActivity
import at.is24.mobile.more.subscreens.DeleteAccountWebViewActivity
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.expose.ExposeModule
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.profile.ui.MyProfileActivity
import at.is24.mobile.push.PushListenerService
import at.is24.mobile.push.search.fulfillment.SearchNotificationDismissedReceiver
import at.is24.mobile.reporting.AnalyticsEnricher_Factory
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import at.is24.mobile.resultlist.regionaldeeplink.RegionalUrlDeeplinkLoadingFragment
import at.is24.mobile.similar.inject.SimilarModule_CanHostLoginWallFactory
import at.is24.mobile.similar.ui.SimilarPropertiesActivity
import at.is24.mobile.webview.SimpleWebViewActivity
import androidx.fragment.app.FragmentManager
import at.is24.mobile.api.fraud.FraudService
import at.is24.mobile.carousel.CarouselItemConverter
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.ExposeCallerImpl
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.map.MapService
import at.is24.mobile.expose.api.AdPartnerLinkRepository
import at.is24.mobile.expose.api.CredibilityApiClient
import at.is24.mobile.expose.data.ExposeRepositoryImpl
import at.is24.mobile.expose.reporting.ExposeReporter
import at.is24.mobile.expose.section.children.ChildrenRepository
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.expose.section.contactform.ContactFormExposeViewModel
import at.is24.mobile.expose.section.description.DescriptionContactReplacer
import at.is24.mobile.expose.section.location.LocationNavigation
import at.is24.mobile.expose.section.tours.ToursNavigation
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.home.HomeModule
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.search.services.SimilarSearchService

import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import com.google.common.collect.ImmutableMap
import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.internal.InstanceFactory

/**
 * exposeModule and exposeActivity are plain constructor parameters that only the field
 * initializers read, so they are not kept as fields. applicationComponentImpl is a public field
 * and is read again inside every lambda provider and in inject().
 */
public class ExposeActivitySubcomponentImpl(
    @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    exposeModule: ExposeModule,
    exposeActivity: ExposeActivity,
) : AndroidInjector<Any> {
  /**
   * Self-reference passed to the fragment factory providers below. It must stay above them: Kotlin
   * runs property initializers top to bottom, so reading this field before its initializer runs
   * would pass null.
   */
  @JvmField
  val exposeActivitySubcomponentImpl: ExposeActivitySubcomponentImpl = this

  /**
   * The three fragment factory providers differ only in the integer passed with this subcomponent.
   * dispatchingAndroidInjectorOfObject registers them for RateMeDialogFragment,
   * FraudDialogFragment and LoginWallFragment, so these providers are built around this
   * subcomponent and not the application component.
   */
  @JvmField
  val rateMeDialogFragmentSubcomponentFactoryProvider:
      ExposeActivityFragmentFactoryProvider =
      ExposeActivityFragmentFactoryProvider(exposeActivitySubcomponentImpl, 0)

  @JvmField
  val fraudDialogFragmentSubcomponentFactoryProvider:
      ExposeActivityFragmentFactoryProvider =
      ExposeActivityFragmentFactoryProvider(exposeActivitySubcomponentImpl, 1)

  @JvmField
  val loginWallFragmentSubcomponentFactoryProvider:
      ExposeActivityFragmentFactoryProvider =
      ExposeActivityFragmentFactoryProvider(exposeActivitySubcomponentImpl, 2)

  /**
   * Nested factories. The innermost one takes the application's Retrofit builder and caching
   * OkHttp client. The middle one adds the API exception converter. The outer one adds the feature
   * allowance checker and the background dispatcher. The sections view model casts the value to
   * MapService, so a wrong type fails there with ClassCastException and not here.
   */
  @JvmField
  val mapServiceProvider: FraudService_Factory =
      FraudService_Factory(
          OktaLogoutUseCase_Factory(
              ApiModule_ProvideGacSearchApiFactory(3,
                  applicationComponentImpl.provideRetrofitBuilderProvider,
                  applicationComponentImpl.provideCachingOkHttpClientProvider),
              applicationComponentImpl.provideApiExceptionConverterProvider, 4),
          applicationComponentImpl.userFeatureAllowanceCheckerImplProvider,
          applicationComponentImpl.backgroundDispatcherProvider, 9)

  /**
   * Built on the string resources provider. The sections view model casts its value to
   * ExposeCriteriaMapper. The same factory class, with another integer and another input, backs
   * exposeCoordinatorProvider.
   */
  @JvmField
  val exposeCriteriaMapperProvider: ConfigsModule_ConfigsFactory =
      ConfigsModule_ConfigsFactory(applicationComponentImpl.provideStringResourcesProvider, 9)

  /**
   * Wraps the injected activity so that module factories can depend on it. InstanceFactory returns
   * this same activity on every get(), so every activity-bound value below comes from one
   * ExposeActivity.
   */
  @JvmField
  val instanceProvider: InstanceFactory<ExposeActivity> =
      InstanceFactory.create(exposeActivity) as InstanceFactory<ExposeActivity>

  /**
   * Activity-bound binding that the view models cast to NoNavControllerNavigator. It feeds
   * exposeCoordinatorProvider, toursNavigationProvider, contactFormExposeViewModelProvider and
   * contactNavigationProvider when they are constructed, so it must be initialized before all of
   * them. The lambda providers read it only later, at get().
   */
  @JvmField
  val `noNavControllerNavigatingActivity$app_benchmarkReleaseProvider`: SimilarModule_CanHostLoginWallFactory =
      SimilarModule_CanHostLoginWallFactory.create4(exposeModule, instanceProvider)

  /**
   * Derived from the navigator binding above, not from the application component. Both view models
   * cast its value to ExposeCoordinator. Moving this field above the navigator field would hand
   * the factory null.
   */
  @JvmField
  val exposeCoordinatorProvider: ConfigsModule_ConfigsFactory =
      ConfigsModule_ConfigsFactory(`noNavControllerNavigatingActivity$app_benchmarkReleaseProvider`, 7)

  /**
   * Activity-bound value cast to ExposeReferrer. The sections view model reads it, and so does
   * each LocationNavigation built below.
   */
  @JvmField
  val `exposeReferrer$app_benchmarkReleaseProvider`: SimilarModule_CanHostLoginWallFactory =
      SimilarModule_CanHostLoginWallFactory.create1(exposeModule,
          instanceProvider)

  /**
   * Built on the application's reporting service, and its value is cast to ExposeReporter. The
   * same provider is an input to toursNavigationProvider, contactFormExposeViewModelProvider,
   * locationNavigationProvider and both view models.
   */
  @JvmField
  val exposeReporterProvider: FraudReporting_Factory =
      FraudReporting_Factory(applicationComponentImpl.reportingServiceProvider, 2)

  /**
   * Combines the navigator binding with the reporter. The sections view model casts its value to
   * ToursNavigation.
   */
  @JvmField
  val toursNavigationProvider: OktaLogoutUseCase_Factory =
      OktaLogoutUseCase_Factory(`noNavControllerNavigatingActivity$app_benchmarkReleaseProvider`,
          exposeReporterProvider, 5)

  /**
   * Activity-bound value cast to CanHostLoginWall. It goes into the contact form, contact
   * navigation and contact button factories and into both view models, so every login-wall
   * dependency on this screen draws from this one provider.
   */
  @JvmField
  val `canHostLoginWall$app_benchmarkReleaseProvider`: SimilarModule_CanHostLoginWallFactory =
      SimilarModule_CanHostLoginWallFactory.create(exposeModule,
          instanceProvider)

  /**
   * Uses the expose API client, the background dispatcher and the user language from the
   * application component. The sections view model casts its value to AdPartnerLinkRepository.
   */
  @JvmField
  val adPartnerLinkRepositoryProvider: AdPartnerLinkRepository_Factory =
      AdPartnerLinkRepository_Factory(applicationComponentImpl.provideExposeApiClientProvider,
          applicationComponentImpl.backgroundDispatcherProvider,
          applicationComponentImpl.userLanguageProvider, 0)

  /**
   * Same factory class as mapServiceProvider, but with another integer and other inputs: the
   * expose API client, the children database and the dispatcher. The sections view model casts its
   * value to ChildrenRepository.
   */
  @JvmField
  val childrenRepositoryProvider: FraudService_Factory =
      FraudService_Factory(applicationComponentImpl.provideExposeApiClientProvider,
          applicationComponentImpl.childrenDatabaseProvider,
          applicationComponentImpl.backgroundDispatcherProvider, 10)

  /**
   * Built from the application's feature allowance checker and navigator. The sections view model
   * uses its value as EditorialPropertyUseCase, and the provider itself is also handed to
   * contactButtonLogicProvider.
   */
  @JvmField
  val editorialPropertyUseCaseProvider: ExposeRepositoryImpl_Factory =
      ExposeRepositoryImpl_Factory(applicationComponentImpl.userFeatureAllowanceCheckerImplProvider,
          applicationComponentImpl.navigatorProvider, 4)

  /**
   * Activity-bound value cast to FragmentManager. It is used by the sections view model and passed
   * into contactButtonLogicProvider.
   */
  @JvmField
  val `fragmentManager$app_benchmarkReleaseProvider`: SimilarModule_CanHostLoginWallFactory =
      SimilarModule_CanHostLoginWallFactory.create2(exposeModule,
          instanceProvider)

  /**
   * Read only by exposeSectionsViewModelProvider, which embeds the ContactFormExposeViewModel it
   * yields. It combines three local providers (reporter, login-wall host, navigator) with
   * application providers for contact requests, Chameleon, feature allowance, profile
   * coordination, strings and the background dispatcher.
   */
  private val contactFormExposeViewModelProvider: ContactFormExposeViewModel_Factory =
      ContactFormExposeViewModel_Factory(exposeReporterProvider,
          applicationComponentImpl.contactRequestServiceProvider,
          applicationComponentImpl.chameleonProvider,
          applicationComponentImpl.userFeatureAllowanceCheckerImplProvider,
          `canHostLoginWall$app_benchmarkReleaseProvider`,
          `noNavControllerNavigatingActivity$app_benchmarkReleaseProvider`,
          applicationComponentImpl.profileCoordinatorProvider,
          applicationComponentImpl.provideStringResourcesProvider,
          applicationComponentImpl.backgroundDispatcherProvider)

  /**
   * Combines the local navigator and login-wall host with the application's reporting service,
   * contact reporter and feature allowance checker. Both view models cast its value to
   * ContactNavigation, and contactButtonLogicProvider receives the provider itself.
   */
  @JvmField
  val contactNavigationProvider: AnalyticsEnricher_Factory =
      AnalyticsEnricher_Factory(`noNavControllerNavigatingActivity$app_benchmarkReleaseProvider`,
          applicationComponentImpl.reportingServiceProvider,
          applicationComponentImpl.contactReporterProvider,
          applicationComponentImpl.userFeatureAllowanceCheckerImplProvider,
          `canHostLoginWall$app_benchmarkReleaseProvider`)

  /**
   * Builds a new ExposeSectionsViewModel on every get() and calls get() on each dependency
   * provider at that moment, so none of these dependencies is requested while the subcomponent is
   * being constructed. Each result is cast to its parameter type, so a provider that returns a
   * different type throws ClassCastException while the view model is being created.
   */
  @JvmField
  val exposeSectionsViewModelProvider: javax.inject.Provider<ExposeSectionsViewModel> =
      javax.inject.Provider {
        // The ad targeting module (HomeModule 16) and the description contact replacer are built
        // per view model, not taken from a provider.
        ExposeSectionsViewModel(applicationComponentImpl.provideExposeServiceProvider.get() as ExposeServiceImpl,
            HomeModule(16), mapServiceProvider.get() as MapService,
            applicationComponentImpl.provideImageLoaderProvider.get() as ImageLoader,
            exposeCriteriaMapperProvider.get() as ExposeCriteriaMapper,
            applicationComponentImpl.chameleonProvider.get() as Chameleon,
            applicationComponentImpl.mortgageFinancingServiceProvider.get() as MortgageFinancingService,
            exposeCoordinatorProvider.get() as ExposeCoordinator,
            applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider,
            `exposeReferrer$app_benchmarkReleaseProvider`.get() as ExposeReferrer,
            toursNavigationProvider.get() as ToursNavigation,
            applicationComponentImpl.provideStringResourcesProvider.get() as StringResourceLoader,
            exposeReporterProvider.get() as ExposeReporter, DescriptionContactReplacer(),
            `canHostLoginWall$app_benchmarkReleaseProvider`.get() as CanHostLoginWall,
            applicationComponentImpl.financeReporterProvider.get() as FinanceReporter,
            `noNavControllerNavigatingActivity$app_benchmarkReleaseProvider`.get() as NoNavControllerNavigator,
            adPartnerLinkRepositoryProvider.get() as AdPartnerLinkRepository,
            childrenRepositoryProvider.get() as ChildrenRepository,
            applicationComponentImpl.exposeCallerProvider.get() as ExposeCallerImpl,
            editorialPropertyUseCaseProvider.get() as EditorialPropertyUseCase,
            `fragmentManager$app_benchmarkReleaseProvider`.get() as FragmentManager,
            contactFormExposeViewModelProvider.get() as ContactFormExposeViewModel,
            applicationComponentImpl.contactFormVisibilityObserverProvider.get() as ContactFormVisibilityObserver,
            applicationComponentImpl.similarServiceProvider.get() as SimilarSearchService,
            applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker,
            applicationComponentImpl.carouselItemConverterProvider.get() as CarouselItemConverter,
            applicationComponentImpl.provideCredibilityApiClientProvider.get() as CredibilityApiClient,
            applicationComponentImpl.provideProfileRepositoryProvider.get() as ProfileRepositoryImpl,
            contactNavigationProvider.get() as ContactNavigation)
      }

  /**
   * Returns a new LocationNavigation on each get(), built from the navigator, the reporter and the
   * referrer. exposeViewModelProvider uses the result without a cast because its type is already
   * LocationNavigation.
   */
  @JvmField
  val locationNavigationProvider: javax.inject.Provider<LocationNavigation> =
      javax.inject.Provider {
        LocationNavigation(
            `noNavControllerNavigatingActivity$app_benchmarkReleaseProvider`.get() as NoNavControllerNavigator,
            exposeReporterProvider.get() as ExposeReporter,
            `exposeReferrer$app_benchmarkReleaseProvider`.get() as ExposeReferrer)
      }

  /**
   * Private. Only exposeViewModelProvider reads it, along with contactButtonLogicProvider.
   */
  // create3 gives the activity's LifecycleManagedCoroutineScope, the view model's coroutine scope.
  private val provideContactParamsModelProvider: SimilarModule_CanHostLoginWallFactory =
      SimilarModule_CanHostLoginWallFactory.create3(exposeModule, instanceProvider)

  /**
   * Read only by exposeViewModelProvider. Unlike the lambda providers, this factory receives
   * providers rather than values, so the factory decides when each dependency is fetched. It
   * shares editorialPropertyUseCaseProvider, the fragment manager, the login-wall host and contact
   * navigation with the sections view model.
   */
  private val contactButtonLogicProvider: ContactButtonLogic_Factory =
      ContactButtonLogic_Factory(applicationComponentImpl.userFeatureAllowanceCheckerImplProvider,
          editorialPropertyUseCaseProvider,
          applicationComponentImpl.exposeCallerProvider,
          applicationComponentImpl.provideExposeServiceProvider,
          applicationComponentImpl.contactRequestServiceProvider,
          `fragmentManager$app_benchmarkReleaseProvider`,
          `canHostLoginWall$app_benchmarkReleaseProvider`, contactNavigationProvider)

  /**
   * Each get() builds a new ExposeViewModel. The coroutine scope comes from
   * provideContactParamsModelProvider and therefore from this activity. The coordinator, contact
   * navigation, reporter and login-wall providers are the same objects the sections view model
   * reads; whether both view models receive the same instances depends on those factories.
   */
  @JvmField
  val exposeViewModelProvider: javax.inject.Provider<ExposeViewModel> =
      javax.inject.Provider {
        ExposeViewModel(applicationComponentImpl.provideExposeServiceProvider.get() as ExposeService,
            applicationComponentImpl.bindsExposeRepositoryProvider.get() as ExposeRepositoryImpl,
            exposeCoordinatorProvider.get() as ExposeCoordinator, locationNavigationProvider.get(),
            contactNavigationProvider.get() as ContactNavigation,
            provideContactParamsModelProvider.get() as LifecycleManagedCoroutineScope,
            exposeReporterProvider.get() as ExposeReporter,
            applicationComponentImpl.fraudServiceProvider.get() as FraudService,
            contactButtonLogicProvider.get() as ContactButtonLogic,
            `canHostLoginWall$app_benchmarkReleaseProvider`.get() as CanHostLoginWall,
            applicationComponentImpl.provideProfileRepositoryProvider.get() as ProfileRepositoryImpl,
            applicationComponentImpl.provideConnectivityObserverProvider.get() as ConnectivityObserver,
            applicationComponentImpl.provideStringResourcesProvider.get() as StringResourceLoader,
            applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider)
      }

  @JvmField
  val firebaseScreenViewReporterProvider: DelegateFactory<FirebaseScreenViewReporter> =
      DelegateFactory<FirebaseScreenViewReporter>(applicationComponentImpl.reportingServiceProvider, 20)

  // Maps every injectable class to the factory of its subcomponent.
  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
    // A fresh map and injector are built on every call, and inject() calls this once per
    // injection. The 40 is only a Guava sizing hint, and the builder grows past it as needed.
    val builder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(40)
    // Most entries map a class to a factory provider owned by the application component, so those
    // classes resolve through the application's factories even when this activity's injector is
    // used.
    builder.put(ExposeChildrenActivity::class.java,
        applicationComponentImpl.exposeChildrenActivitySubcomponentFactoryProvider)
    builder.put(MortgageCalculatorComposeActivity::class.java,
        applicationComponentImpl.mortgageCalculatorComposeActivitySubcomponentFactoryProvider)
    builder.put(Step0LoadingFragment::class.java,
        applicationComponentImpl.step0LoadingFragmentSubcomponentFactoryProvider)
    builder.put(Step1MortgageCalculatorFragment::class.java,
        applicationComponentImpl.step1MortgageCalculatorFragmentSubcomponentFactoryProvider)
    builder.put(Step1AdditionalCostsFragment::class.java,
        applicationComponentImpl.step1AdditionalCostsFragmentSubcomponentFactoryProvider)
    builder.put(FinancePromoFragment::class.java,
        applicationComponentImpl.financePromoFragmentSubcomponentFactoryProvider)
    builder.put(Step2AskPropertyFragment::class.java,
        applicationComponentImpl.step2AskPropertyFragmentSubcomponentFactoryProvider)
    builder.put(Step3IncomeExpensesFragment::class.java,
        applicationComponentImpl.step3IncomeExpensesFragmentSubcomponentFactoryProvider)
    builder.put(Step4LocationFragment::class.java,
        applicationComponentImpl.step4LocationFragmentSubcomponentFactoryProvider)
    builder.put(Step5LoadOffersFragment::class.java,
        applicationComponentImpl.step5LoadOffersFragmentSubcomponentFactoryProvider)
    builder.put(Step5NoOffersFragment::class.java,
        applicationComponentImpl.step5NoOffersFragmentSubcomponentFactoryProvider)
    builder.put(Step6ContactDetailsFragment::class.java,
        applicationComponentImpl.step6ContactDetailsFragmentSubcomponentFactoryProvider)
    builder.put(AffordabilityFragment::class.java,
        applicationComponentImpl.affordabilityFragmentSubcomponentFactoryProvider)
    builder.put(HomeFragment::class.java, applicationComponentImpl.homeFragmentSubcomponentFactoryProvider)
    builder.put(DeleteAccountWebViewActivity::class.java,
        applicationComponentImpl.deleteAccountWebViewActivitySubcomponentFactoryProvider)
    builder.put(FeedbackActivity::class.java,
        applicationComponentImpl.feedbackActivitySubcomponentFactoryProvider)
    builder.put(LicenseTextActivity::class.java,
        applicationComponentImpl.licenseTextActivitySubcomponentFactoryProvider)
    builder.put(TrackingInfoActivity::class.java,
        applicationComponentImpl.trackingInfoActivitySubcomponentFactoryProvider)
    builder.put(NotificationSettingsActivity::class.java,
        applicationComponentImpl.notificationSettingsActivitySubcomponentFactoryProvider)
    builder.put(MyListingWebViewActivity::class.java,
        applicationComponentImpl.myListingWebViewActivitySubcomponentFactoryProvider)
    builder.put(IntroductionActivity::class.java,
        applicationComponentImpl.introductionActivitySubcomponentFactoryProvider)
    builder.put(MyProfileActivity::class.java,
        applicationComponentImpl.myProfileActivitySubcomponentFactoryProvider)
    builder.put(SimilarPropertiesActivity::class.java,
        applicationComponentImpl.similarPropertiesActivitySubcomponentFactoryProvider)
    builder.put(SingleLocationSearchActivity::class.java,
        applicationComponentImpl.singleLocationSearchActivitySubcomponentFactoryProvider)
    builder.put(MainActivityImpl::class.java,
        applicationComponentImpl.mainActivityImplSubcomponentFactoryProvider)
    builder.put(ExposeActivity::class.java,
        applicationComponentImpl.exposeActivitySubcomponentFactoryProvider)
    builder.put(OverviewGalleryActivity::class.java,
        applicationComponentImpl.overviewGalleryActivitySubcomponentFactoryProvider)
    builder.put(ExposeGalleryActivity::class.java,
        applicationComponentImpl.exposeGalleryActivitySubcomponentFactoryProvider)
    builder.put(TourViewerActivity::class.java,
        applicationComponentImpl.tourViewerActivitySubcomponentFactoryProvider)
    builder.put(ExposeMapActivity::class.java,
        applicationComponentImpl.exposeMapActivitySubcomponentFactoryProvider)
    builder.put(ConfigActivity::class.java,
        applicationComponentImpl.configActivitySubcomponentFactoryProvider)
    builder.put(ContactActivity::class.java,
        applicationComponentImpl.contactActivitySubcomponentFactoryProvider)
    builder.put(SimpleWebViewActivity::class.java,
        applicationComponentImpl.simpleWebViewActivitySubcomponentFactoryProvider)
    builder.put(RegionalUrlDeeplinkLoadingFragment::class.java,
        applicationComponentImpl.regionalUrlDeeplinkLoadingFragmentSubcomponentFactoryProvider)
    builder.put(CallPopupEmailDialogFragment::class.java,
        applicationComponentImpl.callPopupEmailDialogFragmentSubcomponentFactoryProvider)
    builder.put(KillScreenActivity::class.java,
        applicationComponentImpl.killScreenActivitySubcomponentFactoryProvider)
    builder.put(PushListenerService::class.java,
        applicationComponentImpl.pushListenerServiceSubcomponentFactoryProvider)
    builder.put(SearchNotificationDismissedReceiver::class.java,
        applicationComponentImpl.searchNotificationDismissedReceiverSubcomponentFactoryProvider)
    // Only these last three entries use factory providers owned by this subcomponent, which were
    // built around this instance.
    builder.put(RateMeDialogFragment::class.java, rateMeDialogFragmentSubcomponentFactoryProvider)
    builder.put(FraudDialogFragment::class.java, fraudDialogFragmentSubcomponentFactoryProvider)
    builder.put(LoginWallFragment::class.java, loginWallFragmentSubcomponentFactoryProvider)
    // buildOrThrow rejects a duplicate key with IllegalArgumentException. Registering one class
    // twice therefore fails when inject() runs, not at compile time.
    val map = builder.buildOrThrow()
    // The second, empty map adds no string-keyed factories, so the injector returned here cannot
    // inject a class that is missing from the class map.
    return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of())
  }

  /**
   * Assigns the activity's fields one after another with no checks between them. If any provider
   * throws, the fields assigned before it stay set and the later ones stay unassigned.
   */
  public override fun inject(instance: Any) {
    // An object that is not an ExposeActivity throws ClassCastException here, before any field is
    // touched.
    val activity = instance as ExposeActivity
    // The activity receives a newly built dispatching injector on each injection. Its child
    // fragments, such as LoginWallFragment, resolve through that map.
    activity.androidInjector = dispatchingAndroidInjectorOfObject()
    // The same application provider also supplies Chameleon to the sections view model and to the
    // contact form view model factory.
    activity.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
    // Keys are ViewModel classes and values are the providers themselves, not instances, so each
    // view model is built only when the factory asks for it. FinancePromoViewModel's provider
    // comes from the application component, and the other two are this subcomponent's lambdas.
    // ImmutableMap.of throws on duplicate keys.
    val map = ImmutableMap.of<Class<*>, Any>(
        FinancePromoViewModel::class.java, applicationComponentImpl.`provideViewModel$base_finance_releaseProvider`,
        ExposeSectionsViewModel::class.java, exposeSectionsViewModelProvider,
        ExposeViewModel::class.java, exposeViewModelProvider)
    // The activity gets a new factory on each injection, backed by the map above; it serves both
    // the expose and the sections view model.
    activity.factory =
        ViewModelBindingModule.AppViewModelFactory(map as Map<Class<out ViewModel>, javax.inject.Provider<ViewModel>>)
    // The remaining fields come straight from application component providers at the time of
    // injection.
    activity.adsManager = applicationComponentImpl.cachedAdsManagerProvider.get() as CachedAdsManager
    activity.rateMeDialogPresenter =
        applicationComponentImpl.provideRateMeDialogPresenterProvider.get() as RateMeDialogPresenter
    // The same application provider also supplies the ContactFormVisibilityObserver passed into
    // the sections view model.
    activity.contactFormVisibilityObserver =
        applicationComponentImpl.contactFormVisibilityObserverProvider.get() as ContactFormVisibilityObserver
    // A new FirebaseScreenViewReporter is constructed on each injection, from whatever Reporting
    // the application's reporting service provider returns.
    activity.firebaseScreenViewReporter =
        FirebaseScreenViewReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
  }
}
