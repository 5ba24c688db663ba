/*
 * Builds the app's dependency graph and injects the application and MainActivityImpl from it.
 * Builder takes the RequesterApplication, and build() creates ApplicationComponentImpl, whose init
 * wires every provider in dependency order. Most providers are lazy and create their object on the
 * first get(). Two dependency cycles, one through the authentication data and one through
 * reporting, are closed by an empty DelegateFactory that receives its delegate later in init.
 * inject() fills the application's fields and installs a class-keyed AndroidInjector, and
 * MainActivityImplSubcomponentImpl adds per-activity bindings and fragment factories on top of the
 * application component's singletons.
 */
package at.is24.mobile.inject

import android.app.Application
import android.content.Context


import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.android.RequesterApplication
import at.is24.mobile.android.RequesterModule_ProvideFirebaseAnalyticsFactory
import at.is24.mobile.android.RequesterModule_ProvideImageLoaderFactory
import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory
import at.is24.mobile.abtesting.ABTestingModule
import at.is24.mobile.android.api.shortlist.ShortlistApiClient_Factory
import at.is24.mobile.android.base.ApplicationModule_Companion_ApplicationScopeFactory
import at.is24.mobile.android.base.ApplicationModule_Companion_ProvideStringResourcesFactory
import at.is24.mobile.android.data.NoopIdlingInterceptorModule
import at.is24.mobile.android.data.NoopIdlingInterceptorModule_NoopIdlingInterceptorFactory
import at.is24.mobile.android.data.NetworkModule
import at.is24.mobile.android.data.api.ApiModule
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.android.data.api.ApiModule_ProvideCredibilityReportApiFactory
import at.is24.mobile.android.data.api.ApiModule_ProvideExposeApiClientFactory
import at.is24.mobile.android.data.api.ApiModule_ProvideExposeApiFactory
import at.is24.mobile.android.data.api.ApiModule_ProvidePsaSearchApiFactory
import at.is24.mobile.android.data.api.ApiModule_ProvideSearchApiClientFactory
import at.is24.mobile.android.data.api.ApiModule_ProvideGacSearchApiFactory
import at.is24.mobile.android.data.api.ApiModule_ProvideSchedulingStrategyFactory
import at.is24.mobile.android.data.api.ApiModule_ProvideShortlistApiFactory
import at.is24.mobile.android.data.api.ApiModule_ProvideTopPropertyApiFactory
import at.is24.mobile.android.data.persistence.PersistenceModule
import at.is24.mobile.android.data.persistence.PersistenceModule_CountFinanceRequestsSentDaoFactory
import at.is24.mobile.android.data.persistence.PersistenceModule_ProvideUniqueRequestEmailsDaoFactory
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.util.ApplicationVersionProvider
import at.is24.mobile.android.inject.AppWorkerFactory
import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.android.ui.activity.KillScreenActivity
import at.is24.mobile.api.fraud.FraudReporting_Factory
import at.is24.mobile.api.fraud.FraudService_Factory
import at.is24.mobile.auth.AuthenticationInterceptor_Factory
import at.is24.mobile.auth.okta.OktaAuthModule
import at.is24.mobile.auth.okta.OktaLoginUseCase
import at.is24.mobile.auth.okta.OktaLoginUseCase_Factory
import at.is24.mobile.auth.okta.OktaLogoutUseCase_Factory
import at.is24.mobile.booting.BootingServiceImpl_Factory
import at.is24.mobile.common.HouseKeeperManager
import at.is24.mobile.common.HouseKeeperManager_Factory
import at.is24.mobile.common.InstallReferrerHelper_Factory
import at.is24.mobile.common.notification.CommonNotificationBuilderFactory
import at.is24.mobile.common.notification.NotificationChannelStateRepository
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.common.services.SyncService
import at.is24.mobile.common.json.JsonModule
import at.is24.mobile.common.json.JsonModule_MoshiFactory
import at.is24.mobile.config.ConfigsModule
import at.is24.mobile.config.ConfigsModule_ConfigsFactory
import at.is24.mobile.config.ConfigsModule_FirebaseRemoteConfigFactory
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.contact.calling.CallPopupEmailDialogFragment
import at.is24.mobile.contact.reporting.ContactFormUserDataHashing
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.contact.reporting.ContactReportingModule_AdjustTokenMappingsFactory
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter_Factory
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter_Factory
import at.is24.mobile.expose.activity.ChildExposeActivity
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import at.is24.mobile.expose.activity.tour.TourViewerActivity
import at.is24.mobile.expose.api.AdPartnerLinkRepository_Factory
import at.is24.mobile.expose.data.ExposeRepositoryImpl_Factory
import at.is24.mobile.expose.logic.ContactButtonLogic_Factory
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver_Factory
import at.is24.mobile.finance.FinanceModule
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.finance.api.`FinancingApiModule_FinancingLeadApi$base_finance_releaseFactory`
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
import at.is24.mobile.finance.questionnaire.profile.FinanceProfileCache_Factory
import at.is24.mobile.home.HomeFragment
import at.is24.mobile.home.HomeModule
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.lastseen.api.LastSeenExposeApiClient_Factory
import at.is24.mobile.lifecycle.ActivityLifecycleDelegate
import at.is24.mobile.lifecycle.ApplicationLifecycleCallback
import at.is24.mobile.lifecycle.ApplicationLifecycleDelegate
import at.is24.mobile.locationsearch.SingleLocationSearchActivity
import at.is24.mobile.log.Logger
import at.is24.mobile.more.ConfigActivity
import at.is24.mobile.more.FeedbackActivity
import at.is24.mobile.more.LicenseTextActivity
import at.is24.mobile.more.NotificationSettingsActivity
import at.is24.mobile.more.TrackingInfoActivity
import at.is24.mobile.more.subscreens.DeleteAccountWebViewActivity
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NavigationModule_FinanceCoordinatorFactory
import at.is24.mobile.nav.NavigationModule_SaveSearchCoordinatorFactory
import at.is24.mobile.notification.reengage.UserReEngagementNotifier
import at.is24.mobile.notification.reengage.UserReEngagementPreferences
import at.is24.mobile.notification.reengage.UserReEngagementUseCase
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.profile.base.ProfileModule
import at.is24.mobile.profile.base.`ProfileModule_ProvideProfileDataStore$base_profile_releaseFactory`
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.ui.MyProfileActivity
import at.is24.mobile.push.AutoAnnotation_PushModule_PushMessageWorkerKeyCreator_createPushMessageWorkerKey
import at.is24.mobile.push.PushListenerService
import at.is24.mobile.push.PushMessageWorkerFactory
import at.is24.mobile.push.PushModule
import at.is24.mobile.push.PushModule_ProvidePushTokenFactory
import at.is24.mobile.push.deeplink.OpenScreenPushMessageWorker
import at.is24.mobile.push.deeplink.OpenScreenPushMessageWorker_Factory
import at.is24.mobile.push.deeplink.OpenScreenPushMessageWorker_Factory_Impl
import at.is24.mobile.push.search.SearchNotificationParser
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier
import at.is24.mobile.push.search.fulfillment.FulfillmentPushMessageWorker
import at.is24.mobile.push.search.fulfillment.FulfillmentPushMessageWorker_Factory
import at.is24.mobile.push.search.fulfillment.FulfillmentPushMessageWorker_Factory_Impl
import at.is24.mobile.push.search.fulfillment.SearchNotificationDismissedReceiver
import at.is24.mobile.deeplink.DeepLinkReceiver
import at.is24.mobile.push.search.lastsearch.LastSearchNotifier
import at.is24.mobile.push.search.lastsearch.LastSearchPushMessageWorker
import at.is24.mobile.push.search.lastsearch.LastSearchPushMessageWorker_Factory
import at.is24.mobile.push.search.lastsearch.LastSearchPushMessageWorker_Factory_Impl
import at.is24.mobile.push.search.pricedrop.PricedropNotifier_Factory
import at.is24.mobile.push.search.pricedrop.PricedropNotifier
import at.is24.mobile.push.search.pricedrop.PricedropPushMessageWorker
import at.is24.mobile.push.search.pricedrop.PricedropPushMessageWorker_Factory
import at.is24.mobile.reporting.AdjustTokenModule
import at.is24.mobile.reporting.AnalyticsEnricher_Factory
import at.is24.mobile.reporting.ReportingModule
import at.is24.mobile.reporting.TealiumDeviceId_Factory
import at.is24.mobile.reporting.ReportingModule_Companion_UsercentricJavascriptInterfaceFactory
import at.is24.mobile.android.base.ApplicationModule_Companion_ApplicationVersionFactory
import at.is24.mobile.android.base.ApplicationModule_Companion_BackgroundDispatcherProviderFactory
import at.is24.mobile.push.PushModule_UrlToBitmapWrapperFactory
import at.is24.mobile.reporting.consent.UsercentricConsentController
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting_Factory
import at.is24.mobile.reporting.firebase.FirebaseMappingModule
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler
import at.is24.mobile.reporting.branchio.BranchIoInitializer
import at.is24.mobile.reporting.iterable.IterableApi
import at.is24.mobile.reporting.iterable.IterableApiClient
import at.is24.mobile.reporting.iterable.IterableApplicationLifecycleCallback
import at.is24.mobile.reporting.iterable.IterableSubscriptionManager
import at.is24.mobile.reporting.iterable.IterableModule
import at.is24.mobile.reporting.iterable.IterableWrapperImpl
import at.is24.mobile.reporting.lifecycles.AdjustActivityLifecycleCallbacks
import at.is24.mobile.reporting.lifecycles.UserReEngagementActivityLifecycleCallbacks
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference_Factory
import at.is24.mobile.reporting.wrappers.AdjustWrapper
import at.is24.mobile.reporting.wrappers.AdjustWrapper_Factory
import at.is24.mobile.reporting.wrappers.ReportingCustomDataProviders_Factory
import at.is24.mobile.reporting.wrappers.TealiumAnalytics
import at.is24.mobile.reporting.wrappers.TealiumAnalytics_Factory
import at.is24.mobile.reporting.wrappers.WelcomeNotificationUseCase_Factory
import at.is24.mobile.resultlist.regionaldeeplink.RegionalUrlDeeplinkLoadingFragment
import at.is24.mobile.savedsearch.SavedSearchApiClient_Factory
import at.is24.mobile.search.services.SavedSearchesRepositoryImpl_Factory
import at.is24.mobile.search.services.SearchServiceImpl_Factory
import at.is24.mobile.similar.ui.SimilarPropertiesActivity
import at.is24.mobile.sync.SyncManager
import at.is24.mobile.sync.SyncManager_Factory
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.util.IntentHelper
import android.preference.PreferenceManager
import at.is24.mobile.android.data.NetworkModule_ProvideConnectivityObserverFactory
import at.is24.mobile.nav.NavigationModule_SharedToasterFactory
import at.is24.mobile.util.cache.CacheHelper_Factory
import at.is24.mobile.webview.SimpleWebViewActivity

import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.okta.oidc.clients.sessions.SessionClient
import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dagger.internal.SetFactory
import dagger.internal.SingleCheck

import java.util.Collections


import okhttp3.OkHttpClient
import retrofit2.Retrofit
import androidx.work.WorkManager
import at.is24.mobile.booting.BootingServiceWrapperImpl
import at.is24.mobile.contacted.ui.ContactedFragment
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.lastseen.LastSeenFragment
import at.is24.mobile.locationsearch.ui.LocationSearchComposeFragment
import at.is24.mobile.more.MoreFragment
import at.is24.mobile.more.subscreens.AccountSettingsFragment
import at.is24.mobile.more.subscreens.ContactSettingsFragment
import at.is24.mobile.more.viewmodel.ScoutManagerViewModel_Factory
import at.is24.mobile.nav.NavigatorImpl
import at.is24.mobile.expose.section.contact.ContactNavigation
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.ExposeCallerImpl
import at.is24.mobile.expose.activity.BaseExposeActivity
import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.nav.bottomnavigation.BottomNavigation
import at.is24.mobile.nav.bottomnavigation.BottomNavigationReporter
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptInteractor
import at.is24.mobile.android.AppStartupReporterImpl
import at.is24.mobile.offer.OfferFragment
import at.is24.mobile.offer.expert.OfferExpertFragment
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsFragment
import at.is24.mobile.offer.mylistings.signedout.OfferMyListingsSignedOutFragment
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.loginwall.LoginWallFragment
import at.is24.mobile.profile.plus.PlusMembershipFragment
import at.is24.mobile.profile.ui.EditLoginDataFragment
import at.is24.mobile.profile.ui.MyProfileFragment
import at.is24.mobile.push.deeplink.OpenScreenRouteBuilderImpl
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter
import at.is24.mobile.resultlist.ui.ResultListFragment
import at.is24.mobile.resultlist.ui.dialog.SortingDialogFragment
import at.is24.mobile.savedsearches.SavedSearchesFragment
import at.is24.mobile.savedtabs.SavedPromptUseCase
import at.is24.mobile.savedtabs.SavedTabsFragment
import at.is24.mobile.searchform.SearchFormFragment
import at.is24.mobile.shortlist.ShortlistFragment

/**
 * Holds the application component, its builder and the per-activity injector for MainActivityImpl.
 */
class DaggerApplicationComponent {
  companion object {
    @JvmStatic fun builder(): Builder = Builder()
  }

  /** What RequesterApplication calls: takes the application; the modules hold no state. */
  class Builder {
    /**
     * Null until application() is called; build() depends on it being set.
     */
    private var application: RequesterApplication? = null

    /**
     * Returns the same Builder for chaining; a second call replaces the stored application.
     */
    fun application(application: RequesterApplication): Builder = apply { this.application = application }

    /**
     * Each call creates fresh module instances and a fresh component, so two build() calls give
     * two separate graphs whose singletons are not shared. checkNotNull throws
     * IllegalStateException when application() was never called. Navigation is passed as the
     * object itself, not as a new instance. The AdjustTokenModule arguments fill the six
     * same-typed parameters by position.
     */
    fun build(): ApplicationComponentImpl = ApplicationComponentImpl(
      ABTestingModule(), ApiModule(), NetworkModule(), OktaAuthModule(), NoopIdlingInterceptorModule(), ProfileModule(),
      AdjustTokenModule(), AdjustTokenModule(), AdjustTokenModule(), AdjustTokenModule(), FirebaseMappingModule(),
      IterableModule(), AdjustTokenModule(), ReportingModule(), AdjustTokenModule(), ConfigsModule(), FinanceModule(),
      JsonModule(), Navigation, PersistenceModule(), ViewModelBindingModule(), checkNotNull(application),
    )
  }

/**
 * Builds the whole object graph in init from the module instances passed in. The six
 * AdjustTokenModule parameters share a type, so passing two of them in swapped order still
 * compiles. Only configsModule, viewModelBindingModule and application are kept as fields; the
 * other parameters are read during init only.
 */
@Suppress("UNCHECKED_CAST")
class ApplicationComponentImpl(
  experimentsModule: ABTestingModule,
  apiModule: ApiModule,
  networkModule: NetworkModule,
  oktaAuthModule: OktaAuthModule,
  noopIdlingInterceptorModule: NoopIdlingInterceptorModule,
  profileModule: ProfileModule,
  adjustTokenModule: AdjustTokenModule,
  adjustTokenModule2: AdjustTokenModule,
  adjustTokenModule3: AdjustTokenModule,
  adjustTokenModule4: AdjustTokenModule,
  firebaseMappingModule: FirebaseMappingModule,
  iterableModule: IterableModule,
  adjustTokenModule5: AdjustTokenModule,
  reportingModule: ReportingModule,
  adjustTokenModule6: AdjustTokenModule,
  @JvmField val configsModule: ConfigsModule,
  financeModule: FinanceModule,
  jsonModule: JsonModule,
  navigation: Navigation,
  persistenceModule: PersistenceModule,
  @JvmField val viewModelBindingModule: ViewModelBindingModule,
  @JvmField val application: RequesterApplication,
) : AndroidInjector<Any> {

  /**
   * A named handle to this component, to be read through a field reference where this alone is
   * unsuitable.
   */
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl = this

  /**
   * Each of these fields is a value in the class-keyed map built by
   * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf; the key is the class its name starts with.
   * What a field builds depends on its provider class plus the int it was created with, not on the
   * field name.
   */
  @JvmField val exposeChildrenActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val mortgageCalculatorComposeActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  /**
   * StepFragmentSubcomponentFactoryProvider is the type of eight fields, from step0 through
   * step5LoadOffers together with financePromo. Step5NoOffers and Step6ContactDetails use
   * SubcomponentFactoryProvider instead, so their indices belong to that class's separate range.
   */
  @JvmField val step0LoadingFragmentSubcomponentFactoryProvider: StepFragmentSubcomponentFactoryProvider

  @JvmField val step1MortgageCalculatorFragmentSubcomponentFactoryProvider: StepFragmentSubcomponentFactoryProvider

  @JvmField val step1AdditionalCostsFragmentSubcomponentFactoryProvider: StepFragmentSubcomponentFactoryProvider

  @JvmField val financePromoFragmentSubcomponentFactoryProvider: StepFragmentSubcomponentFactoryProvider

  @JvmField val step2AskPropertyFragmentSubcomponentFactoryProvider: StepFragmentSubcomponentFactoryProvider

  @JvmField val step3IncomeExpensesFragmentSubcomponentFactoryProvider: StepFragmentSubcomponentFactoryProvider

  @JvmField val step4LocationFragmentSubcomponentFactoryProvider: StepFragmentSubcomponentFactoryProvider

  @JvmField val step5LoadOffersFragmentSubcomponentFactoryProvider: StepFragmentSubcomponentFactoryProvider

  /**
   * Uses SubcomponentFactoryProvider although its neighbours use
   * StepFragmentSubcomponentFactoryProvider; index 1 here does not clash with the step class's
   * index 1.
   */
  @JvmField val step5NoOffersFragmentSubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val step6ContactDetailsFragmentSubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val affordabilityFragmentSubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val homeFragmentSubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val deleteAccountWebViewActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val feedbackActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val licenseTextActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val trackingInfoActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val notificationSettingsActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val myListingWebViewActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val introductionActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val myProfileActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val similarPropertiesActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val singleLocationSearchActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  /**
   * This entry is read both by the application map and by MainActivityImplSubcomponentImpl's own
   * map, which lists the application entries again.
   */
  @JvmField val mainActivityImplSubcomponentFactoryProvider: SubcomponentFactoryProvider

  /**
   * Serves two keys in the class map, ExposeActivity and ChildExposeActivity, so both are injected
   * through the same provider.
   */
  @JvmField val exposeActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val overviewGalleryActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val exposeGalleryActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val tourViewerActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val exposeMapActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val configActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val contactActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val simpleWebViewActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val regionalUrlDeeplinkLoadingFragmentSubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val callPopupEmailDialogFragmentSubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val killScreenActivitySubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val pushListenerServiceSubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val searchNotificationDismissedReceiverSubcomponentFactoryProvider: SubcomponentFactoryProvider

  @JvmField val deepLinkReceiverSubcomponentFactoryProvider: SubcomponentFactoryProvider

  /**
   * The star-projected Provider fields leave the element type open, so each reader casts the
   * result of get(). A wrong cast fails with ClassCastException at that get() and not during init.
   */
  @JvmField val applicationScopeProvider: Provider<*>

  /**
   * Holds the RequesterApplication passed to the constructor; every get() returns that same
   * object.
   */
  @JvmField val applicationProvider: InstanceFactory<*>

  /**
   * Declared as the concrete factory class rather than Provider<Context>, so the uses that need a
   * Context provider cast it to javax.inject.Provider<Context>.
   */
  @JvmField val provideApplicationContextProvider: RequesterModule_ProvideSearchPageSizeFactory

  @JvmField val provideStringResourcesProvider: ApplicationModule_Companion_ProvideStringResourcesFactory

  /**
   * Shared by most of the reporting providers, the consent service, the Adjust, Facebook and
   * Tealium wrappers and the Firebase tracking client, which all receive this one memoized
   * instance.
   */
  @JvmField val userInfoTrackingPreferenceProvider: Provider<*>

  @JvmField val userLanguageProvider: Provider<*>

  @JvmField val provideHeaderInterceptorProvider: Provider<*>

  /**
   * Feeds the configs set, the only collection contribution to setOfConfigOfObjectProvider.
   */
  @JvmField val configsProvider: ConfigsModule_ConfigsFactory

  /**
   * Read by the experiments repository and by the config source behind Chameleon.
   */
  @JvmField val setOfConfigOfObjectProvider: SetFactory<Any>

  @JvmField val firebaseRemoteConfigProvider: ConfigsModule_FirebaseRemoteConfigFactory

  @JvmField val crashReportingProvider: Provider<*>

  @JvmField val provideFirebaseAnalyticsProvider: Provider<*>

  @JvmField val activatedExperimentsRepositoryProvider: Provider<*>

  /**
   * Chameleon is upstream of the base OkHttp client, so every HTTP client of this graph, the image
   * loader, tracking, finance and booting receive the same instance.
   */
  @JvmField val chameleonProvider: Provider<*>

  /**
   * The client that the Retrofit builder, the caching client, the SSO client and the contact
   * client are all built from.
   */
  @JvmField val provideOkHttpClientProvider: Provider<*>

  /**
   * Typed as DelegateFactory<Retrofit.Builder>, so get() yields a Retrofit.Builder without a cast;
   * inject() relies on that to build the Iterable API.
   */
  @JvmField val provideRetrofitBuilderProvider: DelegateFactory<Retrofit.Builder>

  @JvmField val moshiProvider: Provider<*>

  @JvmField val provideMoshiConverterFactoryProvider: ResultListAdTargetingConverter_Factory

  @JvmField val provideIterableJwtApiProvider: Provider<*>

  @JvmField val applicationVersionProvider: Provider<*>

  @JvmField val authenticationClientProvider: FraudService_Factory

  @JvmField val sessionClientProvider: Provider<*>

  @JvmField val oktaAuthenticationClientProvider: Provider<*>

  @JvmField val provideConnectionManagerProvider: Provider<*>

  /**
   * Passed to almost every API client below; a change to its inputs affects how all of them
   * convert failures.
   */
  @JvmField val provideApiExceptionConverterProvider: DelegateFactory<Any>

  @JvmField val providePushRegistrationApiClientProvider: Provider<*>

  @JvmField val providePreferencesServiceProvider: Provider<*>

  @JvmField val providePushRegistrationServiceProvider: Provider<*>

  /**
   * Created empty and given its delegate only after the authentication state provider exists; see
   * the cycle described in init.
   */
  @JvmField val authenticationDataRepositoryProvider: DelegateFactory<Any>

  @JvmField val authenticationInterceptorProvider: AuthenticationInterceptor_Factory

  @JvmField val provideSsoAuthenticationOkHttpClientProvider: Provider<*>

  @JvmField val `provideApiClient$base_profile_releaseProvider`: Provider<*>

  @JvmField val userDataRepositoryProvider: Provider<*>

  @JvmField val jsonIoProvider: Provider<*>

  @JvmField val `provideProfileDataStore$base_profile_releaseProvider`: Provider<*>

  @JvmField val backgroundDispatcherProvider: Provider<*>

  @JvmField val provideProfileRepositoryProvider: Provider<*>

  @JvmField val syncManagerProvider: Provider<*>

  @JvmField val iterableAuthHandlerProvider: Provider<*>

  @JvmField val tealiumDeviceIdProvider: TealiumDeviceId_Factory

  @JvmField val provideNotificationManagerProvider: RequesterModule_ProvideSearchPageSizeFactory

  @JvmField val notificationSystemSettingsProvider: OktaLogoutUseCase_Factory

  @JvmField val provideCachingOkHttpClientProvider: Provider<*>

  @JvmField val provideResultlistSearchApiProvider: Provider<*>

  @JvmField val searchQueryToApiParameterConverterProvider: Provider<*>

  @JvmField val provideSearchApiClientProvider: Provider<*>

  @JvmField val provideSavedSearchApiProvider: Provider<*>

  @JvmField val provideGacSearchApiProvider: Provider<*>

  @JvmField val gacSearchApiClientProvider: Provider<*>

  /**
   * Declared internal, unlike the other fields, so it is visible only within its module.
   */
  @JvmField internal val savedSearchApiClientProvider: SavedSearchApiClient_Factory

  @JvmField val commonNotificationBuilderFactoryProvider: RequesterModule_ProvideImageLoaderFactory

  @JvmField val urlToBitmapWrapperProvider: Provider<*>

  @JvmField val richNotificationBuilderProvider: FraudService_Factory

  /**
   * Created empty, handed to consumers built before the reporting service exists, and given its
   * delegate once reportingServiceImplProvider is built.
   */
  @JvmField val reportingServiceProvider: DelegateFactory<Any>

  @JvmField val bindsFulfillmentNotifierProvider: Provider<*>

  @JvmField val provideSearchQueryTransformerProvider: Provider<*>

  @JvmField val provideMigratingScoutDatabaseProvider: Provider<*>

  @JvmField val newHitsRepositoryImplProvider: Provider<*>

  @JvmField val provideFirebaseTrackingClientProvider: Provider<*>

  @JvmField val provideFirebaseUserPropertiesHandlerProvider: Provider<*>

  @JvmField val provideScoutPersistenceProvider: Provider<*>

  @JvmField val searchServiceImplProvider: Provider<*>

  @JvmField val analyticsEnricherProvider: Provider<*>

  /**
   * The first of six contributions to setOfAdjustTokenMappingProvider; the next five share a
   * factory class and differ only in module and index.
   */
  @JvmField val adjustTokenMappingsProvider: ContactReportingModule_AdjustTokenMappingsFactory

  @JvmField val adjustTokenMappingsProvider2: JsonModule_MoshiFactory

  @JvmField val adjustTokenMappingsProvider3: JsonModule_MoshiFactory

  @JvmField val adjustTokenMappingsProvider4: JsonModule_MoshiFactory

  @JvmField val adjustTokenMappingsProvider5: JsonModule_MoshiFactory

  @JvmField val adjustTokenMappingsProvider6: JsonModule_MoshiFactory

  @JvmField val setOfAdjustTokenMappingProvider: SetFactory<Any>

  @JvmField val `trackingMirrorTrackback$base_reporting_releaseProvider`: Provider<*>

  @JvmField val provideDeepLinkReporterProvider: Provider<*>

  @JvmField val adjustWrapperProvider: Provider<*>

  @JvmField val firebaseParameterNameMappingProvider: JsonModule_MoshiFactory

  @JvmField val `firebaseAnalytics$base_reporting_releaseProvider`: Provider<*>

  @JvmField val facebookWrapperProvider: Provider<*>

  @JvmField val `tealiumAnalytics$base_reporting_releaseProvider`: Provider<*>

  @JvmField val iterableReporterProvider: FraudReporting_Factory

  @JvmField val iterableSdkAdapterProvider: InstallReferrerHelper_Factory

  @JvmField val iterableWrapperImplProvider: Provider<*>

  @JvmField val workManagerProvider: Provider<*>

  @JvmField val logoProvider: Provider<*>

  @JvmField val usercentricJavascriptInterfaceProvider: Provider<*>

  @JvmField val provideConsentServiceProvider: Provider<*>

  @JvmField val exposeParserProvider: Provider<*>

  @JvmField val provideExposeDaoProvider: Provider<*>

  @JvmField val provideExposeApiProvider: Provider<*>

  @JvmField val provideExposeApiClientProvider: Provider<*>

  @JvmField val shortlistApiClientProvider: Provider<*>

  @JvmField val bindsExposeRepositoryProvider: Provider<*>

  @JvmField val contactedExposeRepositoryProvider: Provider<*>

  @JvmField val provideExposeServiceProvider: Provider<*>

  @JvmField val houseKeeperManagerProvider: Provider<*>

  @JvmField val lastSearchNotifierProvider: PricedropNotifier_Factory

  @JvmField val searchNotificationParserProvider: Provider<*>

  /**
   * factoryProvider to factoryProvider4 hold the worker factories that
   * mapOfPushMessageWorkerKeyAndProviderOfPushMessageWorkerFactory pairs with push message keys;
   * their order here matches the order of the keys there.
   */
  @JvmField val factoryProvider: Factory<*>

  @JvmField val factoryProvider2: Factory<*>

  @JvmField val factoryProvider3: Factory<*>

  @JvmField val factoryProvider4: Factory<*>

  @JvmField val userFeatureAllowanceCheckerImplProvider: Provider<*>

  /**
   * The navigator singleton, also injected into MainActivityImpl and read by the deep-link handler
   * and onboarding coordinator.
   */
  @JvmField val navigatorProvider: Provider<*>

  @JvmField val contactReporterProvider: FraudService_Factory

  @JvmField val intentHelperProvider: Provider<*>

  @JvmField val provideRateMeDialogPresenterProvider: Provider<*>

  @JvmField val provideContactApiClientProvider: Provider<*>

  @JvmField val provideLocalContactDataDaoProvider: Provider<*>

  @JvmField val trackUniqueRequestEmailsServiceProvider: Provider<*>

  @JvmField val `mortgageFinanceDataRepository$base_finance_releaseProvider`: Provider<*>

  @JvmField val countFinanceRequestsSentDaoProvider: Provider<*>

  @JvmField val financingApiClientProvider: FraudService_Factory

  @JvmField val financeReporterProvider: FraudReporting_Factory

  @JvmField val mortgageFinancingServiceProvider: Provider<*>

  @JvmField val contactRequestServiceProvider: Provider<*>

  /**
   * Read by contactButtonLogic(), which casts it to ExposeCallerImpl.
   */
  @JvmField val exposeCallerProvider: Provider<*>

  @JvmField val provideImageLoaderProvider: Provider<*>

  @JvmField val cachedAdsManagerProvider: Provider<*>

  @JvmField val `provideViewModel$base_finance_releaseProvider`: OktaLogoutUseCase_Factory

  @JvmField val provideConnectivityObserverProvider: Provider<*>

  @JvmField val carouselItemConverterProvider: Provider<*>

  @JvmField val rxLocationProvider: Provider<*>

  @JvmField val javascriptBridgesManagerProvider: Provider<*>

  @JvmField val deepLinkHandlerProvider: Provider<*>

  @JvmField val oktaLogoutUseCaseProvider: Provider<*>

  @JvmField val onboardingCoordinatorProvider: Provider<*>

  @JvmField val saveSearchCoordinatorProvider: Provider<*>

  @JvmField val sharedToasterProvider: NavigationModule_SharedToasterFactory

  /**
   * Read by MainActivityImplSubcomponentImpl for its login navigator; not memoized, so every get()
   * goes through the factory again.
   */
  @JvmField val oktaLoginUseCaseProvider: OktaLoginUseCase_Factory

  @JvmField val similarServiceProvider: Provider<*>

  @JvmField val provideSchedulingStrategyProvider: Provider<*>

  @JvmField val stringDebouncerProvider: Provider<*>

  @JvmField val appVersionCheckerProvider: Provider<*>

  @JvmField val cacheHelperProvider: Provider<*>

  @JvmField val firebaseRemoteConfigInitializerProvider: ConfigsModule_ConfigsFactory

  /**
   * Not used by inject(), which builds its own use case through userReEngagementUseCase().
   */
  @JvmField val userReEngagementUseCaseProvider: InstallReferrerHelper_Factory

  @JvmField val welcomeNotificationUseCaseProvider: WelcomeNotificationUseCase_Factory

  @JvmField val bootingServiceWrapperImplProvider: Provider<*>

  @JvmField val financeCoordinatorProvider: Provider<*>

  @JvmField val provideAquiseBoostApiProvider: Provider<*>

  @JvmField val `provideTopPropertyApi$app_benchmarkReleaseProvider`: Provider<*>

  @JvmField val provideAggregationApiProvider: Provider<*>

  @JvmField val childrenDatabaseProvider: ExposeRepositoryImpl_Factory

  @JvmField val profileCoordinatorProvider: Provider<*>

  @JvmField val contactFormVisibilityObserverProvider: Provider<*>

  @JvmField val provideCredibilityApiClientProvider: Provider<*>

  @JvmField val fraudServiceProvider: Provider<*>

  /**
   * The last field assigned in init; any field added must also be assigned there, or the class
   * does not compile.
   */
  @JvmField val provideRegionalDeeplinkApiProvider: Provider<*>

  init {
    // The trailing int selects which of the merged factories is created.
    exposeChildrenActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 0)
    // Index 21 is out of sequence. Across this block, SubcomponentFactoryProvider gets each of
    // 0–29 exactly once and StepFragmentSubcomponentFactoryProvider each of 0–7. A new entry needs
    // an index that no other field of the same provider class uses. Each provider also receives
    // this component before most fields below are assigned, so it must not resolve anything from
    // the component until init has finished.
    mortgageCalculatorComposeActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 21)
    // The step fragment providers use their own index range, separate from
    // SubcomponentFactoryProvider's.
    step0LoadingFragmentSubcomponentFactoryProvider = StepFragmentSubcomponentFactoryProvider(this, 0)
    step1MortgageCalculatorFragmentSubcomponentFactoryProvider = StepFragmentSubcomponentFactoryProvider(this, 1)
    step1AdditionalCostsFragmentSubcomponentFactoryProvider = StepFragmentSubcomponentFactoryProvider(this, 2)
    // FinancePromoFragment takes 7, the highest step index, although its field sits between the
    // step fields; the map links providers to classes by field, so index order need not follow
    // field order.
    financePromoFragmentSubcomponentFactoryProvider = StepFragmentSubcomponentFactoryProvider(this, 7)
    step2AskPropertyFragmentSubcomponentFactoryProvider = StepFragmentSubcomponentFactoryProvider(this, 3)
    step3IncomeExpensesFragmentSubcomponentFactoryProvider = StepFragmentSubcomponentFactoryProvider(this, 4)
    step4LocationFragmentSubcomponentFactoryProvider = StepFragmentSubcomponentFactoryProvider(this, 5)
    step5LoadOffersFragmentSubcomponentFactoryProvider = StepFragmentSubcomponentFactoryProvider(this, 6)
    // Index 1 of SubcomponentFactoryProvider; the same number in the step class above is an
    // unrelated factory.
    step5NoOffersFragmentSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 1)
    step6ContactDetailsFragmentSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 2)
    affordabilityFragmentSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 3)
    homeFragmentSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 4)
    deleteAccountWebViewActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 5)
    feedbackActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 6)
    licenseTextActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 7)
    trackingInfoActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 8)
    notificationSettingsActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 9)
    myListingWebViewActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 10)
    introductionActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 11)
    myProfileActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 12)
    similarPropertiesActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 13)
    singleLocationSearchActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 14)
    mainActivityImplSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 15)
    exposeActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 16)
    overviewGalleryActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 17)
    exposeGalleryActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 18)
    tourViewerActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 19)
    // The next field skips 21, which mortgageCalculatorComposeActivity already holds.
    exposeMapActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 20)
    configActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 22)
    contactActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 23)
    simpleWebViewActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 24)
    regionalUrlDeeplinkLoadingFragmentSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 25)
    callPopupEmailDialogFragmentSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 26)
    killScreenActivitySubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 27)
    pushListenerServiceSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 28)
    searchNotificationDismissedReceiverSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 29)
    // DeepLinkReceiver takes 30, the highest SubcomponentFactoryProvider index used here, so a new
    // entry would start at 31.
    deepLinkReceiverSubcomponentFactoryProvider = SubcomponentFactoryProvider(this, 30)
    // DoubleCheck creates the scope on the first get() and returns the same instance afterwards;
    // inject(), BranchIoInitializer and IterableSubscriptionManager all receive this one
    // AppScopeProvider.
    applicationScopeProvider = DoubleCheck.provider(
      ApplicationModule_Companion_ApplicationScopeFactory.InstanceHolder.INSTANCE,
    )
    // InstanceFactory.create rejects a null instance, and the builder's checkNotNull already
    // guarantees one.
    applicationProvider = InstanceFactory.create(application) as InstanceFactory<*>
    // Not wrapped in DoubleCheck, so this code adds no caching; each get() runs the factory.
    // Several lambdas below read it lazily when their own value is first created.
    provideApplicationContextProvider = RequesterModule_ProvideSearchPageSizeFactory(applicationProvider, 3)
    // Unchecked cast from the concrete factory type to the Provider<Context> the string resources
    // factory declares.
    provideStringResourcesProvider = ApplicationModule_Companion_ProvideStringResourcesFactory(provideApplicationContextProvider as javax.inject.Provider<Context>)
    // A shared factory instance with no dependencies, memoized so that the whole graph sees one
    // tracking preference.
    userInfoTrackingPreferenceProvider =
      DoubleCheck.provider(UserInfoTrackingPreference_Factory.InstanceHolder.INSTANCE)
    // User language depends on the application and the string resources; being memoized, it is
    // fixed by the values present when first requested.
    userLanguageProvider = DoubleCheck.provider(
      OktaLogoutUseCase_Factory(applicationProvider, provideStringResourcesProvider, 8),
    )
    // The header interceptor reads user language, so the first HTTP client created forces the
    // language to be resolved.
    provideHeaderInterceptorProvider = DoubleCheck.provider(DelegateFactory<Any>(apiModule, userLanguageProvider, 4))
    // Only contribution to the configs set; index 0 is this factory class's own selector.
    configsProvider = ConfigsModule_ConfigsFactory(configsModule, 0)
    // An immutable empty list: this set has no single-element contributions.
    val individualConfigProviders = Collections.emptyList<Any>()
    val collectionConfigProviders = ArrayList<Any>(1)
    collectionConfigProviders.add(configsProvider)
    // SetFactory merges the collection into one set, so equal config entries appear once.
    setOfConfigOfObjectProvider = setFactoryOf(individualConfigProviders, collectionConfigProviders)
    // Not memoized here; it is read by the config source and by the remote config initializer.
    firebaseRemoteConfigProvider = ConfigsModule_FirebaseRemoteConfigFactory(configsModule)
    // A memoized crash reporter; inject() assigns the same instance to application.crashReporting.
    crashReportingProvider = DoubleCheck.provider(CrashlyticsCrashReporting_Factory.InstanceHolder.INSTANCE)
    // Firebase Analytics built from the application context, memoized, and shared by experiments,
    // the tracking client and the Firebase reporter.
    provideFirebaseAnalyticsProvider = DoubleCheck.provider(RequesterModule_ProvideFirebaseAnalyticsFactory(provideApplicationContextProvider as javax.inject.Provider<Context>))
    // The experiments repository reads the module, the application, crash reporting, the configs
    // set and Firebase Analytics; memoized because Chameleon's config source and the analytics
    // enricher share it.
    activatedExperimentsRepositoryProvider = DoubleCheck.provider(
      InstallReferrerHelper_Factory(
        experimentsModule,
        applicationProvider,
        crashReportingProvider,
        setOfConfigOfObjectProvider,
        provideFirebaseAnalyticsProvider,
      ),
    )
    // Combines the configs set, the remote config and the experiments repository into the config
    // input for Chameleon; not memoized, but read only through chameleonConfigFactory, whose sole
    // reader is the memoized chameleonProvider.
    val configSourceFactory = FraudService_Factory(
      configsModule,
      setOfConfigOfObjectProvider,
      firebaseRemoteConfigProvider,
      activatedExperimentsRepositoryProvider,
    )
    // Index 8 selects this variant of ConfigsModule_ConfigsFactory; the same class appears
    // elsewhere with other indices and arguments.
    val chameleonConfigFactory = ConfigsModule_ConfigsFactory(configsModule, configSourceFactory, 8)
    // Chameleon is created once from the configs module, the application and the config input
    // above.
    chameleonProvider = DoubleCheck.provider(
      OktaLogoutUseCase_Factory(configsModule, applicationProvider, chameleonConfigFactory, 3),
    )
    // The idling interceptor from the no-op module, memoized; it is one of the three inputs of the
    // base OkHttp client.
    val idlingInterceptorProvider =
      DoubleCheck.provider(NoopIdlingInterceptorModule_NoopIdlingInterceptorFactory(noopIdlingInterceptorModule))
    // This single client is the base of provideSsoAuthenticationOkHttpClientProvider,
    // provideCachingOkHttpClientProvider and contactOkHttpClientProvider. A change to its header
    // interceptor, Chameleon input or idling interceptor reaches all of them.
    val baseOkHttpClientProvider = AdPartnerLinkRepository_Factory(
        networkModule,
        provideHeaderInterceptorProvider,
        chameleonProvider,
        idlingInterceptorProvider,
      )
    // ApiHostInterceptor: the api.host setting reaches every client derived from this one.
    provideOkHttpClientProvider = DoubleCheck.provider(Provider<Any> {
      (baseOkHttpClientProvider.get() as OkHttpClient).newBuilder().addInterceptor(ApiHostInterceptor).build()
    })
    // baseOkHttpClientProvider is read only inside the DoubleCheck lambda above, so the base
    // client is built once, on the first get() of provideOkHttpClientProvider; newBuilder() makes
    // the derived client share the base client's connection pool and dispatcher. The Retrofit
    // builder delegate is not memoized by this code.
    provideRetrofitBuilderProvider = DelegateFactory<Retrofit.Builder>(apiModule, provideOkHttpClientProvider, 5)
    // One Moshi instance for the converter factory, JSON IO, the search query transformer and
    // expose parsing.
    moshiProvider = DoubleCheck.provider(JsonModule_MoshiFactory(jsonModule, 0))
    // Not memoized; each API provider that reads it is itself memoized, so each API gets its
    // converter once.
    provideMoshiConverterFactoryProvider = ResultListAdTargetingConverter_Factory.create(apiModule, moshiProvider)
    // The Iterable JWT API; its only reader is the Iterable auth handler.
    provideIterableJwtApiProvider = DoubleCheck.provider(
      FraudService_Factory(
        apiModule,
        provideRetrofitBuilderProvider,
        provideStringResourcesProvider,
        provideMoshiConverterFactoryProvider,
        2,
      ),
    )
    // The application version, memoized; read by Okta, the trackback client, Adjust, Tealium,
    // consent, Branch and the profile view model.
    applicationVersionProvider = DoubleCheck.provider(
      ApplicationModule_Companion_ApplicationVersionFactory.InstanceHolder.INSTANCE,
    )
    // Not memoized. oktaLoginUseCase() and the logout use case receive this provider itself, not
    // an instance taken from it.
    authenticationClientProvider = FraudService_Factory(
      oktaAuthModule,
      provideApplicationContextProvider,
      applicationVersionProvider,
      userInfoTrackingPreferenceProvider,
    )
    // The session client comes from the authentication client and is memoized; oktaLoginUseCase()
    // casts it to SessionClient.
    sessionClientProvider = DoubleCheck.provider(
      ConfigsModule_ConfigsFactory(oktaAuthModule, authenticationClientProvider, 4),
    )
    // Built on the session client; read when the authentication data repository is first created.
    oktaAuthenticationClientProvider = DoubleCheck.provider(
      DelegateFactory<Any>(oktaAuthModule, sessionClientProvider, 12),
    )
    // A local factory read only by the memoized connection manager provider, so it runs once
    // through that path.
    val connectivityServiceFactory = RequesterModule_ProvideSearchPageSizeFactory(applicationProvider, 4)
    provideConnectionManagerProvider = DoubleCheck.provider(ConfigsModule_ConfigsFactory(connectivityServiceFactory, 6))
    // Depends on the connection manager; not memoized, and read by nearly every API client in the
    // graph.
    provideApiExceptionConverterProvider = DelegateFactory<Any>(apiModule, provideConnectionManagerProvider, 3)
    // Built on the Retrofit builder, converter and exception converter; the push registration
    // service is its only reader.
    providePushRegistrationApiClientProvider = DoubleCheck.provider(
      FraudService_Factory(
        apiModule,
        provideRetrofitBuilderProvider,
        provideMoshiConverterFactoryProvider,
        provideApiExceptionConverterProvider,
        3,
      ),
    )
    // Preferences depend on the application and the app scope; the same instance reaches
    // notifications, push registration, saved searches, consent and booting.
    providePreferencesServiceProvider = DoubleCheck.provider(
      RequesterModule_ProvideImageLoaderFactory(applicationProvider, applicationScopeProvider, 2),
    )
    // The push token singleton; read only by the push registration service.
    val pushTokenProvider = DoubleCheck.provider(PushModule_ProvidePushTokenFactory.InstanceHolder.INSTANCE)
    // Used by the authentication interceptor, the auth state, the search service, the Okta login
    // and application.pushRegistrationService.
    providePushRegistrationServiceProvider = DoubleCheck.provider(
      AdPartnerLinkRepository_Factory(
        providePushRegistrationApiClientProvider,
        providePreferencesServiceProvider,
        pushTokenProvider,
        3,
      ),
    )
    // The authentication data repository is part of a cycle: the authentication interceptor needs
    // it, the SSO client needs that interceptor, the profile API and profile repository need the
    // SSO client, and the auth state, which the repository itself needs, needs the profile
    // repository. This empty delegate lets the chain be built first; the delegate is attached
    // after authStateProvider exists.
    authenticationDataRepositoryProvider = DelegateFactory<Any>()
    // Receives the still-empty authenticationDataRepositoryProvider; that is sound because nothing
    // in init calls get() on it before the delegate is set.
    authenticationInterceptorProvider = AuthenticationInterceptor_Factory(
      authenticationDataRepositoryProvider,
      providePushRegistrationServiceProvider,
    )
    // The SSO client derives from provideOkHttpClientProvider plus the authentication interceptor,
    // so it keeps the base interceptors and the API host setting.
    provideSsoAuthenticationOkHttpClientProvider = DoubleCheck.provider(
      OktaLogoutUseCase_Factory(networkModule, provideOkHttpClientProvider, authenticationInterceptorProvider, 1),
    )
    // The profile API uses the SSO client, which places it inside the authentication cycle.
    val profileApiProvider = DoubleCheck.provider(
      ApiModule_ProvideGacSearchApiFactory(
        profileModule,
        provideRetrofitBuilderProvider,
        provideSsoAuthenticationOkHttpClientProvider,
        5,
      ),
    )
    // Not memoized; its only reader is the memoized profile repository provider, so it is created
    // once through that path.
    `provideApiClient$base_profile_releaseProvider` = ShortlistApiClient_Factory(
      profileModule,
      profileApiProvider,
      provideApiExceptionConverterProvider,
    )
    // The lambda reads the context only on the first get(), when DoubleCheck creates the single
    // UserDataRepository.
    userDataRepositoryProvider = DoubleCheck.provider(
      Provider<Any> { UserDataRepository(provideApplicationContextProvider.get() as Context) },
    )
    // JSON IO on the shared Moshi; read by the profile repository, the expose parser and the
    // countries repository of MainActivityImplSubcomponentImpl.
    jsonIoProvider = DoubleCheck.provider(DelegateFactory<Any>(jsonModule, moshiProvider, 13))
    // Not memoized; read only by the memoized profile repository provider.
    `provideProfileDataStore$base_profile_releaseProvider` =
      `ProfileModule_ProvideProfileDataStore$base_profile_releaseFactory`(profileModule, provideApplicationContextProvider as javax.inject.Provider<Context>)
    // The dispatcher provider shared by repositories, services and MainActivityImpl's bottom
    // navigation.
    backgroundDispatcherProvider = DoubleCheck.provider(
      ApplicationModule_Companion_BackgroundDispatcherProviderFactory.InstanceHolder.INSTANCE,
    )
    // The profile repository combines the API client, user data, JSON IO, the data store and the
    // dispatcher; oktaLoginUseCase() casts it to ProfileRepositoryImpl.
    provideProfileRepositoryProvider = DoubleCheck.provider(
      AnalyticsEnricher_Factory(
        profileModule,
        `provideApiClient$base_profile_releaseProvider`,
        userDataRepositoryProvider,
        jsonIoProvider,
        `provideProfileDataStore$base_profile_releaseProvider`,
        backgroundDispatcherProvider,
      ),
    )
    // The sync manager needs user data and the context; inject() and oktaLoginUseCase() receive
    // this same instance.
    syncManagerProvider = DoubleCheck.provider(
      SyncManager_Factory(userDataRepositoryProvider, provideApplicationContextProvider),
    )
    // The auth state combines push registration, the profile repository, the sync manager and the
    // app scope; it is the last link of the authentication cycle.
    val authStateProvider = DoubleCheck.provider(
      SavedSearchesRepositoryImpl_Factory(
        providePushRegistrationServiceProvider,
        provideProfileRepositoryProvider,
        syncManagerProvider,
        applicationScopeProvider,
        2,
      ),
    )
    // Assigned as the delegate without DoubleCheck, so this code adds no caching to the repository
    // itself; both of its inputs are memoized.
    val authenticationDataRepositoryFactory =
      ExposeRepositoryImpl_Factory(oktaAuthenticationClientProvider, authStateProvider, 3)
    // A delegate may only be set once.
    if (authenticationDataRepositoryProvider.delegate != null) {
      // Nothing assigns this delegate earlier in init, so the throw fires only if another
      // assignment is added above.
      throw IllegalStateException()
    }
    // From here a get() on authenticationDataRepositoryProvider reaches the factory; the
    // interceptor and the other consumers built earlier hold the same DelegateFactory and see it
    // too.
    authenticationDataRepositoryProvider.delegate = authenticationDataRepositoryFactory
    // The Iterable auth handler combines the JWT API, the now-complete authentication data and the
    // exception converter.
    iterableAuthHandlerProvider = DoubleCheck.provider(
      FraudService_Factory(
        provideIterableJwtApiProvider,
        authenticationDataRepositoryProvider,
        provideApiExceptionConverterProvider,
        14,
      ),
    )
    // Not memoized; read by the analytics enricher and the trackback mirror.
    tealiumDeviceIdProvider = TealiumDeviceId_Factory(provideApplicationContextProvider, 0)
    // Not memoized; the notification builders and workers read it on their own.
    provideNotificationManagerProvider = RequesterModule_ProvideSearchPageSizeFactory(applicationProvider, 5)
    val notificationManagerCompatFactory = RequesterModule_ProvideSearchPageSizeFactory(applicationProvider, 7)
    // Built from the two factories above and read by the user properties provider.
    notificationSystemSettingsProvider =
      OktaLogoutUseCase_Factory(provideNotificationManagerProvider, notificationManagerCompatFactory, 9)
    // The caching client derives from provideOkHttpClientProvider and the application; it serves
    // the search, expose and other public APIs.
    provideCachingOkHttpClientProvider = DoubleCheck.provider(
      RequesterModule_ProvideImageLoaderFactory(networkModule, provideOkHttpClientProvider, applicationProvider),
    )
    // Memoized page size, read only by the result list search API.
    val searchPageSizeProvider = DoubleCheck.provider(RequesterModule_ProvideSearchPageSizeFactory(applicationProvider, 0))
    // The typed() calls cast the providers to the element types the factory declares; the wiring
    // fixes what they yield.
    provideResultlistSearchApiProvider = DoubleCheck.provider(
      ApiModule_ProvidePsaSearchApiFactory(
        apiModule,
        provideCachingOkHttpClientProvider.typed(),
        provideRetrofitBuilderProvider,
        searchPageSizeProvider.typed(),
      ),
    )
    searchQueryToApiParameterConverterProvider =
      DoubleCheck.provider(SearchQueryToApiParameterConverter_Factory.InstanceHolder.INSTANCE)
    // The search API client combines the exception converter, the result list API and the
    // parameter converter; it feeds the search service, new hits and similar properties.
    provideSearchApiClientProvider = DoubleCheck.provider(
      ApiModule_ProvideSearchApiClientFactory(
        apiModule,
        provideApiExceptionConverterProvider.typed(),
        provideResultlistSearchApiProvider.typed(),
        searchQueryToApiParameterConverterProvider.typed(),
      ),
    )
    // The saved search API goes through the SSO client, while the GAC search API below uses the
    // caching client; the trailing ints select the variant of the shared factory class.
    provideSavedSearchApiProvider = DoubleCheck.provider(
      ApiModule_ProvideGacSearchApiFactory(
        apiModule,
        provideRetrofitBuilderProvider,
        provideSsoAuthenticationOkHttpClientProvider,
        2,
      ),
    )
    provideGacSearchApiProvider = DoubleCheck.provider(
      ApiModule_ProvideGacSearchApiFactory(
        apiModule,
        provideRetrofitBuilderProvider,
        provideCachingOkHttpClientProvider,
        0,
      ),
    )
    val gacSearchConfigProvider = DoubleCheck.provider(ConfigsModule_ConfigsFactory(apiModule, 3))
    // The GAC search client, memoized; MainActivityImplSubcomponentImpl's location search view
    // model receives this same instance.
    gacSearchApiClientProvider = DoubleCheck.provider(
      InstallReferrerHelper_Factory(
        provideGacSearchApiProvider,
        provideApiExceptionConverterProvider,
        gacSearchConfigProvider,
        backgroundDispatcherProvider,
        4,
      ),
    )
    // Wraps the GAC search client; index 16 selects the variant within DelegateFactory.
    val gacSearchProvider = DoubleCheck.provider(DelegateFactory<Any>(gacSearchApiClientProvider, 16))
    // Unchecked cast of the DelegateFactory<Any> to the ApiExceptionConverter type the factory
    // declares.
    savedSearchApiClientProvider = SavedSearchApiClient_Factory(
      provideApiExceptionConverterProvider as DelegateFactory<ApiExceptionConverter>,
      provideSavedSearchApiProvider.typed(),
      gacSearchProvider.typed(),
    )
    // Not memoized; the notification builders and workers read it each time they are created.
    commonNotificationBuilderFactoryProvider =
      RequesterModule_ProvideImageLoaderFactory(applicationProvider, providePreferencesServiceProvider, 3)
    urlToBitmapWrapperProvider = DoubleCheck.provider(PushModule_UrlToBitmapWrapperFactory.InstanceHolder.INSTANCE)
    // Not memoized; the three notifier factories that read it each create their own rich builder.
    richNotificationBuilderProvider = FraudService_Factory(
      provideApplicationContextProvider,
      commonNotificationBuilderFactoryProvider,
      urlToBitmapWrapperProvider,
    )
    // Reporting is part of a cycle: the reporting service needs the analytics enricher, which
    // needs user properties, which need the search service, which needs reporting; the Adjust
    // wrapper also reaches reporting through the deep link reporter. Consumers built before the
    // reporting block receive this empty delegate.
    reportingServiceProvider = DelegateFactory<Any>()
    // The fulfillment notifier is memoized, while the last-search and price-drop notifiers built
    // from the same factory class are not; the trailing int tells the three apart.
    bindsFulfillmentNotifierProvider = DoubleCheck.provider(
      PricedropNotifier_Factory(
        provideNotificationManagerProvider,
        richNotificationBuilderProvider,
        reportingServiceProvider,
        1,
      ),
    )
    // The search query transformer depends on Moshi; the scout database and the saved search DAO
    // share it.
    provideSearchQueryTransformerProvider = DoubleCheck.provider(DelegateFactory<Any>(persistenceModule, moshiProvider, 8))
    // The database combines the persistence module, the context and the query transformer;
    // persistence, new hits and saved searches read it.
    provideMigratingScoutDatabaseProvider = DoubleCheck.provider(
      SyncManager_Factory(
        persistenceModule,
        provideApplicationContextProvider,
        provideSearchQueryTransformerProvider,
        2,
      ),
    )
    // New hits combine the database, the search API client and the dispatcher; the search service
    // is its only reader.
    newHitsRepositoryImplProvider = DoubleCheck.provider(
      AdPartnerLinkRepository_Factory(
        provideMigratingScoutDatabaseProvider,
        provideSearchApiClientProvider,
        backgroundDispatcherProvider,
        4,
      ),
    )
    // The Firebase tracking client reads the tracking preference, Firebase Analytics and the app
    // scope; contact reporting, user properties, booting and attribution share it.
    provideFirebaseTrackingClientProvider = DoubleCheck.provider(
      AdPartnerLinkRepository_Factory(
        userInfoTrackingPreferenceProvider,
        provideFirebaseAnalyticsProvider,
        applicationScopeProvider,
        1,
      ),
    )
    // Also assigned to application.firebaseUserPropertiesHandler by inject(); it reads the
    // tracking client, user data, profile and scope.
    provideFirebaseUserPropertiesHandlerProvider = DoubleCheck.provider(
      SavedSearchesRepositoryImpl_Factory(
        provideFirebaseTrackingClientProvider,
        userDataRepositoryProvider,
        provideProfileRepositoryProvider,
        applicationScopeProvider,
        1,
      ),
    )
    // Persistence built on the scout database; the saved search, expose, contacted and children
    // DAOs read it.
    provideScoutPersistenceProvider = DoubleCheck.provider(
      DelegateFactory<Any>(persistenceModule, provideMigratingScoutDatabaseProvider, 7),
    )
    // Local and memoized; read only by the saved searches repository.
    val savedSearchDaoProvider = DoubleCheck.provider(
      ExposeRepositoryImpl_Factory(provideScoutPersistenceProvider, provideSearchQueryTransformerProvider, 2),
    )
    val savedSearchesRepositoryProvider = DoubleCheck.provider(
      SavedSearchesRepositoryImpl_Factory(
        provideMigratingScoutDatabaseProvider,
        savedSearchDaoProvider,
        providePreferencesServiceProvider,
        backgroundDispatcherProvider,
        0,
      ),
    )
    // The search service is memoized with ten dependencies, including the still-empty reporting
    // delegate; workers, saved search navigation, Okta login, welcome notifications and
    // MainActivityImpl's bottom navigation all share it.
    searchServiceImplProvider = DoubleCheck.provider(
      SearchServiceImpl_Factory(
        provideSearchApiClientProvider,
        savedSearchApiClientProvider,
        bindsFulfillmentNotifierProvider,
        reportingServiceProvider,
        newHitsRepositoryImplProvider,
        provideFirebaseUserPropertiesHandlerProvider,
        providePushRegistrationServiceProvider,
        savedSearchesRepositoryProvider,
        provideStringResourcesProvider,
        backgroundDispatcherProvider,
      ),
    )
    // User properties read the search service, which holds the reporting delegate, while reporting
    // reads the enricher built on these properties; this is the path that requires the empty
    // delegate.
    val userPropertiesProvider = DoubleCheck.provider(
      ReportingCustomDataProviders_Factory(
        notificationSystemSettingsProvider.typed(),
        provideProfileRepositoryProvider.typed(),
        userDataRepositoryProvider.typed(),
        userInfoTrackingPreferenceProvider.typed(),
        searchServiceImplProvider.typed(),
        backgroundDispatcherProvider.typed(),
      ),
    )
    // The enricher joins device id, language, experiments, version and user properties; the
    // reporting service is its only reader.
    analyticsEnricherProvider = DoubleCheck.provider(
      AnalyticsEnricher_Factory(
        tealiumDeviceIdProvider,
        userLanguageProvider,
        activatedExperimentsRepositoryProvider,
        applicationVersionProvider,
        userPropertiesProvider,
      ),
    )
    // Each of the six modules contributes a collection of mappings, and SetFactory merges them
    // into setOfAdjustTokenMappingProvider. Equal mappings from two modules become one element.
    // Another module needs its own provider here and an add() below; the list capacity of 6 is
    // only a hint.
    // The contact module's mappings, then JsonModule_MoshiFactory's contact buy/rent (2),
    // shortlist (3), expose view (4), finance (5, none) and result list (7) mappings.
    adjustTokenMappingsProvider = ContactReportingModule_AdjustTokenMappingsFactory(adjustTokenModule)
    // The second of six Adjust mapping contributions; the five JsonModule_MoshiFactory ones differ
    // only by module and index.
    adjustTokenMappingsProvider2 = JsonModule_MoshiFactory(adjustTokenModule2, 2)
    adjustTokenMappingsProvider3 = JsonModule_MoshiFactory(adjustTokenModule3, 3)
    adjustTokenMappingsProvider4 = JsonModule_MoshiFactory(adjustTokenModule4, 4)
    adjustTokenMappingsProvider5 = JsonModule_MoshiFactory(adjustTokenModule5, 5)
    adjustTokenMappingsProvider6 = JsonModule_MoshiFactory(adjustTokenModule6, 7)
    // The Adjust mapping set has no single-element contributions, only collections.
    val individualAdjustTokenProviders = Collections.emptyList<Any>()
    val collectionAdjustTokenProviders = ArrayList<Any>(6)
    collectionAdjustTokenProviders.add(adjustTokenMappingsProvider)
    collectionAdjustTokenProviders.add(adjustTokenMappingsProvider2)
    collectionAdjustTokenProviders.add(adjustTokenMappingsProvider3)
    collectionAdjustTokenProviders.add(adjustTokenMappingsProvider4)
    collectionAdjustTokenProviders.add(adjustTokenMappingsProvider5)
    collectionAdjustTokenProviders.add(adjustTokenMappingsProvider6)
    // SetFactory reads its providers again on each get(); adjustWrapperProvider is its only reader
    // and is memoized, so the set is assembled once through that path.
    setOfAdjustTokenMappingProvider = setFactoryOf(individualAdjustTokenProviders, collectionAdjustTokenProviders)
    // The trackback API from the reporting module and the Retrofit builder; not memoized, read
    // only by the trackback client factory.
    val trackbackApiFactory =
      `FinancingApiModule_FinancingLeadApi$base_finance_releaseFactory`(reportingModule, provideRetrofitBuilderProvider)
    // Not memoized; its only reader is the memoized trackback mirror.
    val trackbackApiClientFactory = FraudService_Factory(
      trackbackApiFactory,
      applicationVersionProvider,
      provideApiExceptionConverterProvider,
      15,
    )
    // The trackback mirror combines the reporting module, Chameleon, the trackback client and the
    // Tealium device id; Adjust, Firebase, Tealium and the ads manager all share it.
    `trackingMirrorTrackback$base_reporting_releaseProvider` = DoubleCheck.provider(
      FraudService_Factory(
        reportingModule,
        chameleonProvider,
        trackbackApiClientFactory,
        tealiumDeviceIdProvider,
        16,
      ),
    )
    // The deep link reporter depends on the reporting delegate, and through the Adjust initializer
    // it sits inside the reporting cycle.
    provideDeepLinkReporterProvider = DoubleCheck.provider(FraudReporting_Factory(reportingServiceProvider, 1))
    // Not memoized; the memoized Adjust wrapper is its only reader.
    val adjustInitializerFactory = InstallReferrerHelper_Factory(
      applicationProvider,
      applicationVersionProvider,
      chameleonProvider,
      provideDeepLinkReporterProvider,
    )
    // The Adjust wrapper is created once; inject() and the attribution reporter receive the same
    // instance.
    adjustWrapperProvider = DoubleCheck.provider(
      AdjustWrapper_Factory(
        applicationProvider.typed(),
        userInfoTrackingPreferenceProvider.typed(),
        setOfAdjustTokenMappingProvider.typed(),
        `trackingMirrorTrackback$base_reporting_releaseProvider`.typed(),
        adjustInitializerFactory.typed(),
        applicationScopeProvider.typed(),
      ),
    )
    // The only collection contribution to the Firebase parameter name mapping set.
    firebaseParameterNameMappingProvider = JsonModule_MoshiFactory(firebaseMappingModule, 6)
    val individualFirebaseMappingProviders = Collections.emptyList<Any>()
    val collectionFirebaseMappingProviders = ArrayList<Any>(1)
    collectionFirebaseMappingProviders.add(firebaseParameterNameMappingProvider)
    // A set from one collection; the Firebase reporter is its only reader.
    val setOfFirebaseParameterNameMappingProvider =
      setFactoryOf(individualFirebaseMappingProviders, collectionFirebaseMappingProviders)
    // The Firebase reporter combines Firebase Analytics, the trackback mirror, the name mappings,
    // the tracking preference and the scope.
    `firebaseAnalytics$base_reporting_releaseProvider` = DoubleCheck.provider(
      AnalyticsEnricher_Factory(
        reportingModule,
        provideFirebaseAnalyticsProvider,
        `trackingMirrorTrackback$base_reporting_releaseProvider`,
        setOfFirebaseParameterNameMappingProvider,
        userInfoTrackingPreferenceProvider,
        applicationScopeProvider,
      ),
    )
    // The Facebook wrapper reads the tracking preference and the scope; the reporting service is
    // its only reader.
    facebookWrapperProvider = DoubleCheck.provider(
      ExposeRepositoryImpl_Factory(userInfoTrackingPreferenceProvider, applicationScopeProvider, 8),
    )
    // The Tealium config comes from the reporting module and the application and is memoized.
    val tealiumConfigProvider = DoubleCheck.provider(
      RequesterModule_ProvideSearchPageSizeFactory(reportingModule, applicationProvider),
    )
    // The Tealium reporter is memoized; the reporter set, the visitor id and inject()'s
    // subscription manager all receive this same instance.
    `tealiumAnalytics$base_reporting_releaseProvider` = DoubleCheck.provider(
      TealiumAnalytics_Factory(
        applicationVersionProvider.typed(),
        userInfoTrackingPreferenceProvider.typed(),
        `trackingMirrorTrackback$base_reporting_releaseProvider`.typed(),
        chameleonProvider.typed(),
        tealiumConfigProvider.typed(),
        applicationScopeProvider.typed(),
      ),
    )
    // Unlike the other sets, this one gets a single element from an individual provider, the
    // Tealium reporter itself.
    val individualReporterProviders = ArrayList<Any>(1)
    val collectionReporterProviders = Collections.emptyList<Any>()
    individualReporterProviders.add(`tealiumAnalytics$base_reporting_releaseProvider`)
    // SetFactory re-reads the Tealium provider on each get(), which returns the same memoized
    // reporter.
    val setOfReporterProvider = setFactoryOf(individualReporterProviders, collectionReporterProviders)
    // The reporting service joins the enricher, Adjust, Firebase, Facebook, the tracking
    // preference, the reporter set and the scope; it becomes the delegate below.
    val reportingServiceImplProvider = DoubleCheck.provider(
      OktaLoginUseCase_Factory(
        analyticsEnricherProvider,
        adjustWrapperProvider,
        `firebaseAnalytics$base_reporting_releaseProvider`,
        facebookWrapperProvider,
        userInfoTrackingPreferenceProvider,
        setOfReporterProvider,
        applicationScopeProvider,
      ),
    )
    // A delegate may only be set once.
    if (reportingServiceProvider.delegate != null) {
      // Nothing assigns this delegate earlier in init, so the throw fires only if another
      // assignment is added above.
      throw IllegalStateException()
    }
    // After this, every consumer that captured reportingServiceProvider reaches the single
    // reporting service, including those built before it existed.
    reportingServiceProvider.delegate = reportingServiceImplProvider
    // Built after the delegate is set, but it holds the same DelegateFactory, so the order makes
    // no difference to what it reaches.
    iterableReporterProvider = FraudReporting_Factory(reportingServiceProvider, 5)
    // The Iterable config is memoized; the SDK adapter is its only reader.
    val iterableConfigProvider = DoubleCheck.provider(ConfigsModule_ConfigsFactory(iterableModule, 11))
    // Not memoized; its only reader is the memoized Iterable wrapper.
    iterableSdkAdapterProvider = InstallReferrerHelper_Factory(
      provideApplicationContextProvider,
      iterableAuthHandlerProvider,
      iterableReporterProvider,
      iterableConfigProvider,
      9,
    )
    // Reads the Tealium reporter; wrapped by SingleCheck below.
    val tealiumVisitorIdFactory =
      OktaLogoutUseCase_Factory(reportingModule, `tealiumAnalytics$base_reporting_releaseProvider`, 11)
    // Lazily created single instance, not thread-safe.
    // The first get() calls tealiumVisitorIdFactory and stores the result; later calls return the
    // stored value.
    val tealiumVisitorIdProvider = SingleCheck.provider(tealiumVisitorIdFactory)
    // Not memoized: each get() constructs a new NotificationChannelStateRepository, and inject()
    // builds another, separate one for the subscription manager.
    val iterableHelperFactory = Provider<Any> {
      NotificationChannelStateRepository(provideApplicationContextProvider.get() as Context)
    }
    // The Iterable wrapper is memoized with eight dependencies; inject() creates it on every
    // startup, whether or not Iterable is enabled.
    iterableWrapperImplProvider = DoubleCheck.provider(
      ContactButtonLogic_Factory(
        provideStringResourcesProvider,
        applicationScopeProvider,
        userInfoTrackingPreferenceProvider,
        iterableSdkAdapterProvider,
        iterableAuthHandlerProvider,
        userDataRepositoryProvider,
        tealiumVisitorIdProvider,
        iterableHelperFactory,
      ),
    )
    // The WorkManager lookup runs on the first get(), not during init, so WorkManager need not be
    // ready when the component is built; the result is kept.
    workManagerProvider = DoubleCheck.provider(
      Provider<Any> { WorkManager.getInstance(provideApplicationContextProvider.get() as Context) },
    )
    logoProvider = DoubleCheck.provider(RequesterModule_ProvideSearchPageSizeFactory(applicationProvider, 9))
    usercentricJavascriptInterfaceProvider = DoubleCheck.provider(ReportingModule_Companion_UsercentricJavascriptInterfaceFactory.InstanceHolder.INSTANCE)
    // The consent service is memoized with nine inputs including the reporting delegate; booting,
    // its wrapper and inject() share it.
    provideConsentServiceProvider = DoubleCheck.provider(
      ContactButtonLogic_Factory(
        userInfoTrackingPreferenceProvider,
        logoProvider,
        reportingServiceProvider,
        usercentricJavascriptInterfaceProvider,
        providePreferencesServiceProvider,
        backgroundDispatcherProvider,
        userLanguageProvider,
        applicationVersionProvider,
        3,
      ),
    )
    // Parses on the JSON IO; read by the expose and children DAOs.
    exposeParserProvider = DoubleCheck.provider(DelegateFactory<Any>(jsonIoProvider, 15))
    // The expose DAO combines the parser and scout persistence; the expose service is its only
    // reader.
    provideExposeDaoProvider = DoubleCheck.provider(
      ExposeRepositoryImpl_Factory(exposeParserProvider, provideScoutPersistenceProvider, 1),
    )
    // The expose API uses the caching client and Chameleon; the expose client and the fraud
    // service share it.
    provideExposeApiProvider = DoubleCheck.provider(
      ApiModule_ProvideExposeApiFactory(
        apiModule,
        provideCachingOkHttpClientProvider.typed(),
        provideRetrofitBuilderProvider,
        chameleonProvider.typed(),
      ),
    )
    // Uses the SSO client; the expose API client is its only reader. Each call to this factory
    // class must match the argument order of the constructor it picks, which differs from the
    // shortlist API's.
    val exposeStatisticsApiProvider = DoubleCheck.provider(
      ApiModule_ProvideShortlistApiFactory(
        apiModule,
        provideSsoAuthenticationOkHttpClientProvider,
        provideRetrofitBuilderProvider,
        provideMoshiConverterFactoryProvider,
      ),
    )
    // The expose API client combines the public and statistics APIs with the exception converter.
    provideExposeApiClientProvider = DoubleCheck.provider(
      ApiModule_ProvideExposeApiClientFactory(
        apiModule,
        provideExposeApiProvider.typed(),
        exposeStatisticsApiProvider.typed(),
        provideApiExceptionConverterProvider.typed(),
      ),
    )
    val shortlistApiProvider = DoubleCheck.provider(
      ApiModule_ProvideShortlistApiFactory(
        apiModule,
        provideRetrofitBuilderProvider,
        provideSsoAuthenticationOkHttpClientProvider,
        provideMoshiConverterFactoryProvider,
        0,
      ),
    )
    // Not memoized; its only reader is the memoized expose service.
    shortlistApiClientProvider = ShortlistApiClient_Factory(shortlistApiProvider, provideApiExceptionConverterProvider)
    // The expose repository is memoized; the expose service is its only reader.
    bindsExposeRepositoryProvider = DoubleCheck.provider(
      ExposeRepositoryImpl_Factory(backgroundDispatcherProvider, provideExposeApiClientProvider, 0),
    )
    val contactedExposeDaoProvider = DoubleCheck.provider(
      DelegateFactory<Any>(persistenceModule, provideScoutPersistenceProvider, 6),
    )
    // The contacted repository is shared by the expose service, the contact request service and
    // the expose caller.
    contactedExposeRepositoryProvider = DoubleCheck.provider(
      ExposeRepositoryImpl_Factory(contactedExposeDaoProvider, backgroundDispatcherProvider, 5),
    )
    // The expose service joins DAO, APIs, repositories, user data and reporting; inject() assigns
    // it to application.exposeService.
    provideExposeServiceProvider = DoubleCheck.provider(
      ContactButtonLogic_Factory(
        provideExposeDaoProvider,
        provideExposeApiClientProvider,
        shortlistApiClientProvider,
        bindsExposeRepositoryProvider,
        userDataRepositoryProvider,
        reportingServiceProvider,
        contactedExposeRepositoryProvider,
        backgroundDispatcherProvider,
        1,
      ),
    )
    // Memoized; inject() assigns the instance to application.houseKeeper.
    houseKeeperManagerProvider = DoubleCheck.provider(HouseKeeperManager_Factory(provideApplicationContextProvider as javax.inject.Provider<Context>))
    // Not memoized; only the last-search worker factory reads it.
    lastSearchNotifierProvider = PricedropNotifier_Factory(
      provideNotificationManagerProvider,
      richNotificationBuilderProvider,
      reportingServiceProvider,
      2,
    )
    // The notification parser reads user language; all three search push workers share it.
    searchNotificationParserProvider = DoubleCheck.provider(DelegateFactory<Any>(userLanguageProvider, 9))
    // The unchecked casts narrow the star-projected providers to the types the worker factory
    // declares.
    val lastSearchWorkerFactory = LastSearchPushMessageWorker_Factory(
      searchServiceImplProvider as javax.inject.Provider<SearchService>,
      lastSearchNotifierProvider as javax.inject.Provider<LastSearchNotifier>,
      searchNotificationParserProvider as javax.inject.Provider<SearchNotificationParser>,
      reportingServiceProvider as javax.inject.Provider<Reporting>,
    )
    // InstanceFactory holds one assisted factory instance; mapOfPushMessageWorkerKey pairs it with
    // the last-search key.
    factoryProvider = InstanceFactory.create(LastSearchPushMessageWorker_Factory_Impl(lastSearchWorkerFactory))
    val openScreenWorkerFactory = OpenScreenPushMessageWorker_Factory(
      provideNotificationManagerProvider.typed(),
      commonNotificationBuilderFactoryProvider.typed(),
      urlToBitmapWrapperProvider.typed(),
    )
    // The same _Impl class also wraps the price-drop factory below; the trailing int tells the two
    // apart.
    factoryProvider2 = InstanceFactory.create(OpenScreenPushMessageWorker_Factory_Impl(openScreenWorkerFactory, 0))
    val fulfillmentWorkerFactory = FulfillmentPushMessageWorker_Factory(
      searchServiceImplProvider as javax.inject.Provider<SearchService>,
      bindsFulfillmentNotifierProvider as javax.inject.Provider<FulfillmentNotifier>,
      searchNotificationParserProvider as javax.inject.Provider<SearchNotificationParser>,
      reportingServiceProvider as javax.inject.Provider<Reporting>,
    )
    // Paired with the fulfillment key in the push worker map.
    factoryProvider3 = InstanceFactory.create(FulfillmentPushMessageWorker_Factory_Impl(fulfillmentWorkerFactory))
    // Not memoized; only the price-drop worker factory reads it.
    val pricedropNotifierFactory = PricedropNotifier_Factory(
      provideNotificationManagerProvider,
      richNotificationBuilderProvider,
      reportingServiceProvider,
      0,
    )
    val pricedropWorkerFactory = PricedropPushMessageWorker_Factory(
      searchServiceImplProvider as javax.inject.Provider<SearchService>,
      pricedropNotifierFactory as javax.inject.Provider<PricedropNotifier>,
      searchNotificationParserProvider as javax.inject.Provider<SearchNotificationParser>,
      reportingServiceProvider as javax.inject.Provider<Reporting>,
    )
    // Paired with the price-drop key in the push worker map, although it shares its _Impl class
    // with the open-screen entry.
    factoryProvider4 = InstanceFactory.create(OpenScreenPushMessageWorker_Factory_Impl(pricedropWorkerFactory, 3))
    // The feature allowance checker is memoized and read by the carousel converter,
    // contactButtonLogic() and MainActivityImpl.
    userFeatureAllowanceCheckerImplProvider = DoubleCheck.provider(
      FinanceProfileCache_Factory.create(userDataRepositoryProvider, provideProfileRepositoryProvider),
    )
    // The navigator comes from the Navigation object and is memoized; the deep-link handler and
    // onboarding coordinator build on it.
    navigatorProvider = DoubleCheck.provider(ConfigsModule_ConfigsFactory(navigation, 10))
    val contactFormUserDataHashingFactory = DelegateFactory<Any>(userInfoTrackingPreferenceProvider, 14)
    // Not memoized; the contact request service and the expose caller each read it.
    contactReporterProvider = FraudService_Factory(
      reportingServiceProvider,
      provideFirebaseTrackingClientProvider,
      contactFormUserDataHashingFactory,
      8,
    )
    // Each get() calls intentHelper(), so every reader gets a new IntentHelper; the lambda
    // captures this but runs only after init.
    intentHelperProvider = Provider<Any> { intentHelper() }
    // The rate-me counter lives in the app's default preferences (at.is24.android_preferences).
    val rateMeStorageProvider = DoubleCheck.provider(
      Provider<Any> { PreferenceManager.getDefaultSharedPreferences(provideApplicationContextProvider.get() as Context) },
    )
    // The rate-me presenter is memoized on the preferences stored above; contact requests and the
    // expose caller share it.
    provideRateMeDialogPresenterProvider = DoubleCheck.provider(DelegateFactory<Any>(rateMeStorageProvider, 11))
    // The contact client derives from provideOkHttpClientProvider with the authentication
    // interceptor and the context; it is separate from the SSO client.
    val contactOkHttpClientProvider = DoubleCheck.provider(
      FraudService_Factory(
        networkModule,
        provideOkHttpClientProvider,
        authenticationInterceptorProvider,
        provideApplicationContextProvider,
        1,
      ),
    )
    // The contact API client is read only by the contact request service.
    provideContactApiClientProvider = DoubleCheck.provider(
      InstallReferrerHelper_Factory(
        apiModule,
        provideRetrofitBuilderProvider,
        contactOkHttpClientProvider,
        provideApiExceptionConverterProvider,
        provideMoshiConverterFactoryProvider,
      ),
    )
    // The local contact data DAO reads the profile repository too; the contact request service is
    // its only reader.
    provideLocalContactDataDaoProvider = DoubleCheck.provider(
      SyncManager_Factory(persistenceModule, provideApplicationContextProvider, provideProfileRepositoryProvider, 1),
    )
    val requestEmailsDaoProvider = DoubleCheck.provider(
      PersistenceModule_ProvideUniqueRequestEmailsDaoFactory(persistenceModule, provideApplicationContextProvider as javax.inject.Provider<Context>),
    )
    // Tracks request e-mails through its DAO and reporting; the contact request service is its
    // only reader.
    trackUniqueRequestEmailsServiceProvider = DoubleCheck.provider(
      AuthenticationInterceptor_Factory(requestEmailsDaoProvider, reportingServiceProvider),
    )
    // The mortgage finance repository is memoized; the financing service is its only reader.
    `mortgageFinanceDataRepository$base_finance_releaseProvider` = DoubleCheck.provider(
      RequesterModule_ProvideImageLoaderFactory(applicationProvider, backgroundDispatcherProvider, 4),
    )
    countFinanceRequestsSentDaoProvider = DoubleCheck.provider(
      PersistenceModule_CountFinanceRequestsSentDaoFactory(persistenceModule, provideApplicationContextProvider as javax.inject.Provider<Context>),
    )
    // Not memoized; read by the financing API client and the financing lead client below.
    val financingApiFactory =
      ApiModule_ProvideGacSearchApiFactory(4, provideRetrofitBuilderProvider, provideCachingOkHttpClientProvider)
    val financingLeadApiFactory =
      `FinancingApiModule_FinancingLeadApi$base_finance_releaseFactory`(provideRetrofitBuilderProvider)
    // Not memoized; the mortgage financing service is its only reader.
    financingApiClientProvider = FraudService_Factory(
      financingApiFactory as Provider<*>,
      financingLeadApiFactory as Factory<*>,
      provideApiExceptionConverterProvider as Factory<*>,
      12,
    )
    val financingLeadApiClientProvider = DoubleCheck.provider(
      OktaLogoutUseCase_Factory(financingApiFactory, provideApiExceptionConverterProvider, 7),
    )
    // Not memoized; the financing service and the finance view model each read it.
    financeReporterProvider = FraudReporting_Factory(reportingServiceProvider, 3)
    // The mortgage financing service combines the repository, DAO, both clients, Chameleon, the
    // reporter and the dispatcher.
    mortgageFinancingServiceProvider = DoubleCheck.provider(
      OktaLoginUseCase_Factory(
        `mortgageFinanceDataRepository$base_finance_releaseProvider`,
        countFinanceRequestsSentDaoProvider,
        financingApiClientProvider,
        financingLeadApiClientProvider,
        chameleonProvider,
        financeReporterProvider,
        backgroundDispatcherProvider,
      ),
    )
    // The contact request service has twelve dependencies, including the expose service, financing
    // and the contacted repository; contactButtonLogic() and the expose caller share it.
    contactRequestServiceProvider = DoubleCheck.provider(
      BootingServiceImpl_Factory(
        provideContactApiClientProvider,
        provideResultlistSearchApiProvider,
        provideLocalContactDataDaoProvider,
        contactReporterProvider,
        provideExposeServiceProvider,
        trackUniqueRequestEmailsServiceProvider,
        mortgageFinancingServiceProvider,
        provideRateMeDialogPresenterProvider,
        contactedExposeRepositoryProvider,
        provideStringResourcesProvider,
        chameleonProvider,
        provideProfileRepositoryProvider,
      ),
    )
    // The expose caller is memoized; contactButtonLogic() casts it to ExposeCallerImpl.
    exposeCallerProvider = DoubleCheck.provider(
      SearchServiceImpl_Factory(
        contactReporterProvider,
        contactedExposeRepositoryProvider,
        intentHelperProvider,
        provideRateMeDialogPresenterProvider,
        chameleonProvider,
        contactRequestServiceProvider,
        provideProfileRepositoryProvider,
        backgroundDispatcherProvider,
        providePreferencesServiceProvider,
        provideExposeServiceProvider,
      ),
    )
    // The image loader depends on the application and Chameleon.
    provideImageLoaderProvider = DoubleCheck.provider(
      RequesterModule_ProvideImageLoaderFactory(applicationProvider, chameleonProvider, 0),
    )
    cachedAdsManagerProvider = DoubleCheck.provider(
      NavigationModule_SaveSearchCoordinatorFactory(
        reportingServiceProvider,
        userInfoTrackingPreferenceProvider,
        `trackingMirrorTrackback$base_reporting_releaseProvider`,
      ),
    )
    // Not memoized; each reader goes through the factory again.
    `provideViewModel$base_finance_releaseProvider` =
      OktaLogoutUseCase_Factory(financeModule, mortgageFinancingServiceProvider, financeReporterProvider, 6)
    carouselItemConverterProvider = DoubleCheck.provider(
      FraudService_Factory(
        provideStringResourcesProvider,
        provideExposeServiceProvider,
        userFeatureAllowanceCheckerImplProvider,
        5,
      ),
    )
    rxLocationProvider = DoubleCheck.provider(RequesterModule_ProvideSearchPageSizeFactory(applicationProvider, 6))
    javascriptBridgesManagerProvider = DoubleCheck.provider(
      DelegateFactory<Any>(usercentricJavascriptInterfaceProvider, 19),
    )
    // Same inputs as the onboarding coordinator; the trailing int selects which is built.
    deepLinkHandlerProvider = DoubleCheck.provider(DelegateFactory<Any>(navigation, navigatorProvider, 17))
    // The logout use case receives the authentication client provider itself plus the
    // authentication data; MainActivityImplSubcomponentImpl's profile view model reads it.
    oktaLogoutUseCaseProvider = DoubleCheck.provider(
      OktaLogoutUseCase_Factory(authenticationClientProvider, authenticationDataRepositoryProvider, 0),
    )
    onboardingCoordinatorProvider = DoubleCheck.provider(DelegateFactory<Any>(navigation, navigatorProvider, 18))
    // The save search coordinator reads the search service, reporting and the dispatcher.
    saveSearchCoordinatorProvider = DoubleCheck.provider(
      NavigationModule_SaveSearchCoordinatorFactory(
        navigation,
        searchServiceImplProvider,
        reportingServiceProvider,
        backgroundDispatcherProvider,
      ),
    )
    sharedToasterProvider = NavigationModule_SharedToasterFactory(navigation, provideApplicationContextProvider, 0)
    // The same seven dependencies in the same order as oktaLoginUseCase(), but handed over as
    // providers.
    oktaLoginUseCaseProvider = OktaLoginUseCase_Factory(
      authenticationClientProvider,
      sessionClientProvider,
      userDataRepositoryProvider,
      provideProfileRepositoryProvider,
      syncManagerProvider,
      searchServiceImplProvider,
      providePushRegistrationServiceProvider,
    )
    similarServiceProvider = DoubleCheck.provider(DelegateFactory<Any>(provideSearchApiClientProvider, 10))
    provideSchedulingStrategyProvider = DoubleCheck.provider(ApiModule_ProvideSchedulingStrategyFactory(apiModule, 0))
    // The connectivity observer combines the application context and the scheduling strategy.
    provideConnectivityObserverProvider = DoubleCheck.provider(
      NetworkModule_ProvideConnectivityObserverFactory(
        networkModule,
        provideApplicationContextProvider.typed(),
        provideSchedulingStrategyProvider.typed(),
      ),
    )
    stringDebouncerProvider = DoubleCheck.provider(DelegateFactory<Any>(provideSchedulingStrategyProvider, 2))
    // The version checker is shared by booting and its wrapper.
    appVersionCheckerProvider = DoubleCheck.provider(DelegateFactory<Any>(providePreferencesServiceProvider, 1))
    cacheHelperProvider = DoubleCheck.provider(CacheHelper_Factory.create())
    // Not memoized; booting is its only reader.
    firebaseRemoteConfigInitializerProvider = ConfigsModule_ConfigsFactory(firebaseRemoteConfigProvider, 5)
    val reEngagementPreferencesFactory = TealiumDeviceId_Factory(provideApplicationContextProvider, 11)
    val reEngagementNotifierFactory = FraudService_Factory(
      applicationProvider as Provider<*>,
      provideNotificationManagerProvider as Factory<*>,
      commonNotificationBuilderFactoryProvider as Factory<*>,
      13,
    )
    // Not memoized; read only by the booting service, while inject() builds its own use case.
    userReEngagementUseCaseProvider = InstallReferrerHelper_Factory(
      workManagerProvider,
      reEngagementPreferencesFactory,
      reEngagementNotifierFactory,
      chameleonProvider,
    )
    val welcomeNotifierFactory = InstallReferrerHelper_Factory(
      applicationProvider as Provider<*>,
      reportingServiceProvider as Factory<*>,
      provideNotificationManagerProvider as Provider<*>,
      commonNotificationBuilderFactoryProvider as Provider<*>,
      7,
    )
    // Not memoized; the booting service is its only reader.
    welcomeNotificationUseCaseProvider = WelcomeNotificationUseCase_Factory(
      workManagerProvider.typed(),
      searchServiceImplProvider.typed(),
      provideExposeServiceProvider.typed(),
      welcomeNotifierFactory.typed(),
      chameleonProvider.typed(),
      backgroundDispatcherProvider.typed(),
    )
    // The attribution reporter is memoized and read only by booting.
    val attributionReporterProvider = DoubleCheck.provider(
      InstallReferrerHelper_Factory(
        provideFirebaseTrackingClientProvider,
        adjustWrapperProvider,
        reportingServiceProvider,
        backgroundDispatcherProvider,
      ),
    )
    // The booting service has twelve dependencies; its only reader is the booting wrapper.
    val bootingServiceProvider = DoubleCheck.provider(
      BootingServiceImpl_Factory(
        provideApplicationContextProvider,
        appVersionCheckerProvider,
        cacheHelperProvider,
        providePreferencesServiceProvider,
        provideFirebaseTrackingClientProvider,
        firebaseRemoteConfigInitializerProvider,
        userReEngagementUseCaseProvider,
        welcomeNotificationUseCaseProvider,
        provideConsentServiceProvider,
        attributionReporterProvider,
        userLanguageProvider,
        backgroundDispatcherProvider,
      ),
    )
    val notificationChannelsFactory =
      OktaLogoutUseCase_Factory(reportingServiceProvider, provideNotificationManagerProvider)
    // The booting wrapper is memoized; MainActivityImpl's injection reads it.
    bootingServiceWrapperImplProvider = DoubleCheck.provider(
      ContactButtonLogic_Factory(
        bootingServiceProvider,
        appVersionCheckerProvider,
        providePreferencesServiceProvider,
        chameleonProvider,
        provideConsentServiceProvider,
        notificationChannelsFactory,
        navigatorProvider,
        backgroundDispatcherProvider,
      ),
    )
    financeCoordinatorProvider = DoubleCheck.provider(NavigationModule_FinanceCoordinatorFactory(navigation, 0))
    // Shares its factory class with the shortlist and aggregation APIs; this one and aggregation
    // use the caching client, while shortlist uses the SSO client.
    provideAquiseBoostApiProvider = DoubleCheck.provider(
      ApiModule_ProvideShortlistApiFactory(
        apiModule,
        provideRetrofitBuilderProvider,
        provideCachingOkHttpClientProvider,
        provideMoshiConverterFactoryProvider,
        2,
      ),
    )
    `provideTopPropertyApi$app_benchmarkReleaseProvider` = DoubleCheck.provider(
      ApiModule_ProvideTopPropertyApiFactory(
        apiModule,
        provideRetrofitBuilderProvider,
        provideCachingOkHttpClientProvider.typed(),
        provideMoshiConverterFactoryProvider,
      ),
    )
    provideAggregationApiProvider = DoubleCheck.provider(
      ApiModule_ProvideShortlistApiFactory(
        apiModule,
        provideRetrofitBuilderProvider,
        provideCachingOkHttpClientProvider,
        provideMoshiConverterFactoryProvider,
        1,
      ),
    )
    // Not memoized; it reads the parser and persistence on each creation.
    childrenDatabaseProvider = ExposeRepositoryImpl_Factory(exposeParserProvider, provideScoutPersistenceProvider, 6)
    profileCoordinatorProvider = DoubleCheck.provider(NavigationModule_FinanceCoordinatorFactory(navigation, 1))
    contactFormVisibilityObserverProvider =
      DoubleCheck.provider(ContactFormVisibilityObserver_Factory.InstanceHolder.INSTANCE)
    // The inner DoubleCheck keeps a single credibility API that only this client provider holds;
    // both use the SSO client path.
    provideCredibilityApiClientProvider = DoubleCheck.provider(
      LastSeenExposeApiClient_Factory.create(
        apiModule,
        DoubleCheck.provider(
          ApiModule_ProvideCredibilityReportApiFactory.create(
            apiModule,
            provideSsoAuthenticationOkHttpClientProvider.typed(),
            provideRetrofitBuilderProvider,
            provideMoshiConverterFactoryProvider,
          ),
        ),
        provideApiExceptionConverterProvider,
      ),
    )
    val fraudReportingFactory = FraudReporting_Factory(reportingServiceProvider, 0)
    // The fraud service uses the expose API, a fraud reporter on the reporting delegate, and the
    // dispatcher.
    fraudServiceProvider = DoubleCheck.provider(
      FraudService_Factory(provideExposeApiProvider, fraudReportingFactory, backgroundDispatcherProvider, 0),
    )
    // The regional deep-link API uses the caching client.
    provideRegionalDeeplinkApiProvider = DoubleCheck.provider(
      ApiModule_ProvideGacSearchApiFactory(
        apiModule,
        provideRetrofitBuilderProvider,
        provideCachingOkHttpClientProvider,
        1,
      ),
    )
  }

  /**
   * The same provider under the element type the receiving factory declares; the graph's wiring
   * guarantees what it yields.
   */
  private fun <T> javax.inject.Provider<*>.typed(): Provider<T> = this as Provider<T>

  /**
   * A set binding from its contributions: each individual provider adds one element, each
   * collection provider all elements of its collection.
   */
  @Suppress("UNCHECKED_CAST")
  private fun setFactoryOf(individualProviders: List<Any>, collectionProviders: List<Any>): SetFactory<Any> {
    // The builder is presized for the exact number of contributions in each list.
    val builder = SetFactory.builder<Any>(individualProviders.size, collectionProviders.size)
    // The unchecked cast fails at element access if an entry is not a Provider, which surfaces
    // during init.
    individualProviders.forEach { builder.addProvider(it as Provider<Any>) }
    collectionProviders.forEach { builder.addCollectionProvider(it as Provider<Collection<Any>>) }
    // The built SetFactory reads all contributions again on every get().
    return builder.build()
  }

  /**
   * Each call creates a new ContactReporter and a new ContactFormUserDataHashing around the
   * memoized reporting service, Firebase client and tracking preference.
   */
  fun contactReporter(): ContactReporter = ContactReporter(
    reportingServiceProvider.get() as Reporting,
    provideFirebaseTrackingClientProvider.get() as FirebaseClientImpl,
    ContactFormUserDataHashing(userInfoTrackingPreferenceProvider.get() as UserInfoTrackingPreference),
  )

  /**
   * The contact buttons of an expose activity other than ExposeActivity: the activity hosts the
   * login wall and navigates; a new logic on every call.
   */
  fun contactButtonLogic(activity: BaseExposeActivity): ContactButtonLogic {
    // One checker instance is shared by the logic, the editorial use case and ContactNavigation.
    val userFeatureAllowanceChecker = userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker
    // The activity serves both as the login wall host and as navigation, and its fragment manager
    // is read at the moment of this call.
    return ContactButtonLogic(
      userFeatureAllowanceChecker,
      EditorialPropertyUseCase(userFeatureAllowanceChecker, navigatorProvider.get() as NavigatorImpl),
      exposeCallerProvider.get() as ExposeCallerImpl,
      provideExposeServiceProvider.get() as ExposeService,
      contactRequestServiceProvider.get() as ContactRequestService,
      activity.supportFragmentManager,
      activity,
      ContactNavigation(activity, reportingServiceProvider.get() as Reporting, contactReporter(), userFeatureAllowanceChecker, activity),
    )
  }

  /**
   * A new DispatchingAndroidInjector on each call; the second, string-keyed map is empty, so only
   * class keys resolve.
   */
  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> =
    DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of())

  /**
   * The application-level class-to-factory entries; activity subcomponents put their fragments'
   * factories on top of these.
   */
  fun mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(): ImmutableMap<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>> {
    // The expected size of 38 is 31 SubcomponentFactoryProvider entries plus 7
    // StepFragmentSubcomponentFactoryProvider entries. It only presizes the builder and does not
    // cap the map.
    val builder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(38)
    // DispatchingAndroidInjector matches the exact runtime class, so each class needs its own key
    // here.
    builder.put(ExposeChildrenActivity::class.java, exposeChildrenActivitySubcomponentFactoryProvider)
    builder.put(
      MortgageCalculatorComposeActivity::class.java,
      mortgageCalculatorComposeActivitySubcomponentFactoryProvider,
    )
    builder.put(Step0LoadingFragment::class.java, step0LoadingFragmentSubcomponentFactoryProvider)
    builder.put(
      Step1MortgageCalculatorFragment::class.java,
      step1MortgageCalculatorFragmentSubcomponentFactoryProvider,
    )
    builder.put(
      Step1AdditionalCostsFragment::class.java,
      step1AdditionalCostsFragmentSubcomponentFactoryProvider,
    )
    builder.put(FinancePromoFragment::class.java, financePromoFragmentSubcomponentFactoryProvider)
    builder.put(Step2AskPropertyFragment::class.java, step2AskPropertyFragmentSubcomponentFactoryProvider)
    builder.put(
      Step3IncomeExpensesFragment::class.java,
      step3IncomeExpensesFragmentSubcomponentFactoryProvider,
    )
    builder.put(Step4LocationFragment::class.java, step4LocationFragmentSubcomponentFactoryProvider)
    builder.put(Step5LoadOffersFragment::class.java, step5LoadOffersFragmentSubcomponentFactoryProvider)
    builder.put(Step5NoOffersFragment::class.java, step5NoOffersFragmentSubcomponentFactoryProvider)
    builder.put(
      Step6ContactDetailsFragment::class.java,
      step6ContactDetailsFragmentSubcomponentFactoryProvider,
    )
    builder.put(AffordabilityFragment::class.java, affordabilityFragmentSubcomponentFactoryProvider)
    builder.put(HomeFragment::class.java, homeFragmentSubcomponentFactoryProvider)
    builder.put(
      DeleteAccountWebViewActivity::class.java,
      deleteAccountWebViewActivitySubcomponentFactoryProvider,
    )
    builder.put(FeedbackActivity::class.java, feedbackActivitySubcomponentFactoryProvider)
    builder.put(LicenseTextActivity::class.java, licenseTextActivitySubcomponentFactoryProvider)
    builder.put(TrackingInfoActivity::class.java, trackingInfoActivitySubcomponentFactoryProvider)
    builder.put(
      NotificationSettingsActivity::class.java,
      notificationSettingsActivitySubcomponentFactoryProvider,
    )
    builder.put(MyListingWebViewActivity::class.java, myListingWebViewActivitySubcomponentFactoryProvider)
    builder.put(IntroductionActivity::class.java, introductionActivitySubcomponentFactoryProvider)
    builder.put(MyProfileActivity::class.java, myProfileActivitySubcomponentFactoryProvider)
    builder.put(SimilarPropertiesActivity::class.java, similarPropertiesActivitySubcomponentFactoryProvider)
    builder.put(
      SingleLocationSearchActivity::class.java,
      singleLocationSearchActivitySubcomponentFactoryProvider,
    )
    builder.put(MainActivityImpl::class.java, mainActivityImplSubcomponentFactoryProvider)
    builder.put(ExposeActivity::class.java, exposeActivitySubcomponentFactoryProvider)
    // ChildExposeActivity reuses ExposeActivity's provider; the map therefore holds 40 keys with
    // 39 distinct providers.
    builder.put(ChildExposeActivity::class.java, exposeActivitySubcomponentFactoryProvider)
    builder.put(OverviewGalleryActivity::class.java, overviewGalleryActivitySubcomponentFactoryProvider)
    builder.put(ExposeGalleryActivity::class.java, exposeGalleryActivitySubcomponentFactoryProvider)
    builder.put(TourViewerActivity::class.java, tourViewerActivitySubcomponentFactoryProvider)
    builder.put(ExposeMapActivity::class.java, exposeMapActivitySubcomponentFactoryProvider)
    builder.put(ConfigActivity::class.java, configActivitySubcomponentFactoryProvider)
    builder.put(ContactActivity::class.java, contactActivitySubcomponentFactoryProvider)
    builder.put(SimpleWebViewActivity::class.java, simpleWebViewActivitySubcomponentFactoryProvider)
    builder.put(
      RegionalUrlDeeplinkLoadingFragment::class.java,
      regionalUrlDeeplinkLoadingFragmentSubcomponentFactoryProvider,
    )
    builder.put(
      CallPopupEmailDialogFragment::class.java,
      callPopupEmailDialogFragmentSubcomponentFactoryProvider,
    )
    builder.put(KillScreenActivity::class.java, killScreenActivitySubcomponentFactoryProvider)
    builder.put(PushListenerService::class.java, pushListenerServiceSubcomponentFactoryProvider)
    builder.put(
      SearchNotificationDismissedReceiver::class.java,
      searchNotificationDismissedReceiverSubcomponentFactoryProvider,
    )
    builder.put(DeepLinkReceiver::class.java, deepLinkReceiverSubcomponentFactoryProvider)
    // buildOrThrow throws IllegalArgumentException if a class is put twice.
    return builder.buildOrThrow()
  }

  /**
   * Any argument other than RequesterApplication fails the cast with ClassCastException.
   */
  override fun inject(instance: Any) {
    val application = instance as RequesterApplication
    // The application's injector is built from the class map above; activities and fragments
    // listed there can be injected through it.
    application.androidInjector = dispatchingAndroidInjectorOfObject()
    application.appScopeProvider = applicationScopeProvider.get() as AppScopeProvider
    // Created regardless of the Iterable flag, so its dependencies are built on every startup.
    val iterable = iterableWrapperImplProvider.get() as IterableWrapperImpl
    val chameleon = chameleonProvider.get() as Chameleon
    // Registered in the application callbacks even when Iterable is disabled.
    val iterableCallback = IterableApplicationLifecycleCallback()
    // The flag is read once per injection and throws if the value is null or not a Boolean; a
    // later change does not re-run this branch.
    if (chameleon.get(ScoutConfig.ITERABLE_ENABLED) as Boolean) {
      // Combine the Tealium visitor id with the Iterable consent; errors are caught.
      iterable.observeUserState()
    } else {
      // Only logs; the Iterable wrapper still exists and is passed to the subscription manager.
      Logger.facade.w("Iterable is disabled for this version")
    }
    // A new use case from userReEngagementUseCase(), not from userReEngagementUseCaseProvider.
    val reEngagementUseCase = userReEngagementUseCase()
    val reEngagementCallbacks = UserReEngagementActivityLifecycleCallbacks(reEngagementUseCase)
    // The same Adjust wrapper the reporting service holds.
    val adjustWrapper = adjustWrapperProvider.get() as AdjustWrapper
    // Built directly, with three memoized inputs.
    val branchIoInitializer = BranchIoInitializer(
      applicationVersionProvider.get() as ApplicationVersionProvider,
      applicationScopeProvider.get() as AppScopeProvider,
      userInfoTrackingPreferenceProvider.get() as UserInfoTrackingPreference,
    )
    // Its API is the Iterable host's, on a Retrofit builder of the app's HTTP client.
    val iterableApi = provideRetrofitBuilderProvider.get().baseUrl("https://api.eu.iterable.com").build().create(IterableApi::class.java)
    // stringResourceLoader() is called twice, so the manager and its API client get separate
    // loaders.
    val iterableSubscriptionManager = IterableSubscriptionManager(
      stringResourceLoader(),
      applicationScopeProvider.get() as AppScopeProvider,
      NotificationChannelStateRepository(provideApplicationContextProvider.get() as Context),
      userDataRepositoryProvider.get() as UserDataRepository,
      `tealiumAnalytics$base_reporting_releaseProvider`.get() as TealiumAnalytics,
      IterableApiClient(stringResourceLoader(), iterableApi, provideApiExceptionConverterProvider.get() as ApiExceptionConverter),
      iterable,
    )
    // ImmutableSet keeps only one of two equal elements.
    val activityCallbacks =
      ImmutableSet.of<Application.ActivityLifecycleCallbacks>(reEngagementCallbacks, AdjustActivityLifecycleCallbacks(adjustWrapper))
    // ImmutableSet iterates in insertion order, so the delegate receives these callbacks in the
    // order listed.
    val applicationCallbacks = ImmutableSet.of<ApplicationLifecycleCallback>(
      iterableCallback,
      ActivityLifecycleDelegate(activityCallbacks),
      branchIoInitializer,
      iterableSubscriptionManager,
    )
    application.appDelegate = ApplicationLifecycleDelegate(applicationCallbacks)
    // The same Chameleon instance as above, since the provider is memoized.
    application.chameleon = chameleonProvider.get() as Chameleon
    application.crashReporting = crashReportingProvider.get() as CrashlyticsCrashReporting
    application.consentController = provideConsentServiceProvider.get() as UsercentricConsentController
    application.exposeService = provideExposeServiceProvider.get() as ExposeService
    application.firebaseUserPropertiesHandler =
      provideFirebaseUserPropertiesHandlerProvider.get() as FirebaseUserPropertiesHandler
    // Every field set here comes from a memoized provider, so the application holds the graph's
    // single instances.
    application.houseKeeper = houseKeeperManagerProvider.get() as HouseKeeperManager
    application.userLanguage = userLanguageProvider.get() as UserLanguage
    application.pushRegistrationService = providePushRegistrationServiceProvider.get() as PushRegistrationService
    application.syncManager = syncManagerProvider.get() as SyncManager
    // The worker factory map is built anew on each call of the method below.
    application.appWorkerFactory = AppWorkerFactory(mapOfPushMessageWorkerKeyAndProviderOfPushMessageWorkerFactory())
  }

  /**
   * A new IntentHelper on each call, from the application context.
   */
  fun intentHelper(): IntentHelper =
    IntentHelper(RequesterModule_ProvideSearchPageSizeFactory.provideApplicationContext(application))

  /**
   * ImmutableMap.of throws IllegalArgumentException on two equal keys. Each key is an annotation
   * value compared by all of its members, so a new worker needs a key that differs in at least one
   * member. Three keys share the first string and differ in the second; the boolean is true for
   * fulfillment and price drop and false for the other two.
   */
  fun mapOfPushMessageWorkerKeyAndProviderOfPushMessageWorkerFactory():
    ImmutableMap<PushModule.PushMessageWorkerKey, javax.inject.Provider<PushMessageWorkerFactory>> =
    ImmutableMap.of<PushModule.PushMessageWorkerKey, javax.inject.Provider<PushMessageWorkerFactory>>(
      AutoAnnotation_PushModule_PushMessageWorkerKeyCreator_createPushMessageWorkerKey(
        LastSearchPushMessageWorker::class.java,
        "type",
        "latestsearch",
        false,
      ),
      factoryProvider as javax.inject.Provider<PushMessageWorkerFactory>,
      AutoAnnotation_PushModule_PushMessageWorkerKeyCreator_createPushMessageWorkerKey(
        OpenScreenPushMessageWorker::class.java,
        "openscreen",
        "",
        false,
      ),
      factoryProvider2 as javax.inject.Provider<PushMessageWorkerFactory>,
      AutoAnnotation_PushModule_PushMessageWorkerKeyCreator_createPushMessageWorkerKey(
        FulfillmentPushMessageWorker::class.java,
        "type",
        "fulfillment",
        true,
      ),
      factoryProvider3 as javax.inject.Provider<PushMessageWorkerFactory>,
      AutoAnnotation_PushModule_PushMessageWorkerKeyCreator_createPushMessageWorkerKey(
        PricedropPushMessageWorker::class.java,
        "type",
        "pricedrop",
        true,
      ),
      factoryProvider4 as javax.inject.Provider<PushMessageWorkerFactory>,
    )

  /**
   * A new use case on each call. The authentication client is handed over as its provider, while
   * the other six dependencies are resolved now and cast to the types the use case declares.
   */
  fun oktaLoginUseCase(): OktaLoginUseCase = OktaLoginUseCase(
    authenticationClientProvider,
    sessionClientProvider.get() as SessionClient,
    userDataRepositoryProvider.get() as UserDataRepository,
    provideProfileRepositoryProvider.get() as ProfileRepositoryImpl,
    syncManagerProvider.get() as SyncService,
    searchServiceImplProvider.get() as SearchService,
    providePushRegistrationServiceProvider.get() as PushRegistrationService,
  )

  /**
   * A new loader on each call, with the flag set to true.
   */
  fun stringResourceLoader(): StringResourceLoaderImpl {
    val context: Context = RequesterModule_ProvideSearchPageSizeFactory.provideApplicationContext(application)
    return StringResourceLoaderImpl(context, true)
  }

  /**
   * WorkManager is passed as a provider and resolved later; the preferences, notifier and builder
   * factory are new on each call, the rest are memoized.
   */
  fun userReEngagementUseCase(): UserReEngagementUseCase = UserReEngagementUseCase(
    workManagerProvider,
    UserReEngagementPreferences(RequesterModule_ProvideSearchPageSizeFactory.provideApplicationContext(application)),
    UserReEngagementNotifier(
      application,
      RequesterModule_ProvideSearchPageSizeFactory.provideNotificationManager(application),
      CommonNotificationBuilderFactory(application, providePreferencesServiceProvider.get() as PreferencesServiceImpl),
    ),
    chameleonProvider.get() as Chameleon,
  )
}

    /**
     * Holds MainActivityImpl's bindings: fragment factories for the activity's screens and
     * activity-scoped factories built on the application component's singletons. module is read
     * only during init.
     */
    class MainActivityImplSubcomponentImpl(
        @JvmField val applicationComponentImpl: ApplicationComponentImpl,
        module: HomeModule,
        @JvmField val instance2: MainActivityImpl,
    ) : AndroidInjector<Any> {
        /**
         * Inside the object expressions below, this is the anonymous provider, so they pass this
         * field to reach the subcomponent.
         */
        @JvmField val mainActivityImplSubcomponentImpl: MainActivityImplSubcomponentImpl =
            this

        /**
         * Each of the fragment factory providers below builds a new factory on each get().
         * OfferFragmentSubcomponentFactory uses each index from 0 to 15 once, and
         * MoreFragmentSubcomponentFactory each from 0 to 3.
         */
        @JvmField val offerFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val offerMyListingsFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val offerMyListingsSignedOutFragmentSubcomponentFactoryProvider:
                Provider<AndroidInjector.Factory<*>>

        @JvmField val offerExpertFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val moreFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val accountSettingsFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val contactSettingsFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val plusMembershipFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val savedTabsFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val savedSearchesFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val shortlistFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val resultListFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val sortingDialogFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val locationSearchComposeFragmentSubcomponentFactoryProvider:
                Provider<AndroidInjector.Factory<*>>

        @JvmField val searchFormFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val contactedFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val lastSeenFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val myProfileFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val loginWallFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>>

        @JvmField val editLoginDataFragmentSubcomponentFactoryProvider:
                Provider<AndroidInjector.Factory<*>>

        /**
         * Not memoized; it reads the application's Chameleon and JSON IO.
         */
        @JvmField val countriesRepositoryProvider: ExposeRepositoryImpl_Factory

        /**
         * Depends on the activity through instanceFactory; read by the location search view model,
         * the login navigator and the profile view model.
         */
        @JvmField val navigatingActivityProvider: ConfigsModule_ConfigsFactory

        /**
         * The location search view model, unmemoized, from the module, the shared GAC search
         * client, the countries repository, the navigating activity and the dispatcher.
         */
        @JvmField
        val `provideViewModel$feature_locationsearch_releaseProvider`:
                InstallReferrerHelper_Factory

        /**
         * Wraps the application's unmemoized Okta login use case provider together with the
         * navigating activity.
         */
        @JvmField val bindLoginNavigatorProvider: ConfigsModule_ConfigsFactory

        /**
         * Reads thirteen providers, mostly application singletons plus the activity-bound
         * navigator and login navigator.
         */
        @JvmField val scoutManagerViewModelProvider: ScoutManagerViewModel_Factory

        /**
         * Derived from the activity instance, like navigatingActivityProvider.
         */
        @JvmField val canHostLoginWallProvider: RequesterModule_ProvideSearchPageSizeFactory

        /**
         * injectMainActivityImpl builds its FirebaseScreenViewReporter directly and does not read
         * this provider.
         */
        @JvmField val firebaseScreenViewReporterProvider: DelegateFactory<Any>

        /**
         * None of the subcomponent's own providers is memoized; shared state lives in the
         * application component's singletons.
         */
        init {
            offerFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            0
                        )
                    }
                }

            // Index 12 of OfferFragmentSubcomponentFactory; indices follow no field order and are
            // unique only within this factory class.
            offerMyListingsFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            12
                        )
                    }
                }

            offerMyListingsSignedOutFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            6
                        )
                    }
                }

            offerExpertFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            4
                        )
                    }
                }

            // Index 0 of MoreFragmentSubcomponentFactory, a separate range from
            // OfferFragmentSubcomponentFactory's index 0.
            moreFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return MoreFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            0
                        )
                    }
                }

            accountSettingsFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return MoreFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            1
                        )
                    }
                }

            // ContactSettingsFragment goes through OfferFragmentSubcomponentFactory, while
            // AccountSettingsFragment goes through MoreFragmentSubcomponentFactory.
            contactSettingsFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            1
                        )
                    }
                }

            plusMembershipFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            10
                        )
                    }
                }

            savedTabsFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            13
                        )
                    }
                }

            savedSearchesFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            15
                        )
                    }
                }

            shortlistFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            2
                        )
                    }
                }

            resultListFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            11
                        )
                    }
                }

            // Index 3 of MoreFragmentSubcomponentFactory, the highest in that range.
            sortingDialogFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return MoreFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            3
                        )
                    }
                }

            locationSearchComposeFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return MoreFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            2
                        )
                    }
                }

            searchFormFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            14
                        )
                    }
                }

            contactedFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            3
                        )
                    }
                }

            lastSeenFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            9
                        )
                    }
                }

            myProfileFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            8
                        )
                    }
                }

            loginWallFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            5
                        )
                    }
                }

            editLoginDataFragmentSubcomponentFactoryProvider =
                object : Provider<AndroidInjector.Factory<*>> {
                    override fun `get`(): AndroidInjector.Factory<*> {
                        return OfferFragmentSubcomponentFactory(
                            applicationComponentImpl,
                            mainActivityImplSubcomponentImpl,
                            7
                        )
                    }
                }

            // Index 7 selects this variant of the shared factory class.
            countriesRepositoryProvider =
                ExposeRepositoryImpl_Factory(
                    applicationComponentImpl.chameleonProvider,
                    applicationComponentImpl.jsonIoProvider,
                    7
                )

            // Wraps the injected activity; InstanceFactory rejects null, and both activity-bound
            // providers read this one wrapper.
            val instanceFactory = InstanceFactory.create(instance2) as InstanceFactory<*>
            navigatingActivityProvider =
                ConfigsModule_ConfigsFactory(
                    RequesterModule_ProvideSearchPageSizeFactory(instanceFactory, 2),
                    2
                )

            `provideViewModel$feature_locationsearch_releaseProvider` =
                InstallReferrerHelper_Factory(
                    module,
                    applicationComponentImpl.gacSearchApiClientProvider,
                    countriesRepositoryProvider,
                    navigatingActivityProvider,
                    applicationComponentImpl.backgroundDispatcherProvider
                )

            bindLoginNavigatorProvider =
                ConfigsModule_ConfigsFactory(
                    OktaLogoutUseCase_Factory(
                        navigatingActivityProvider,
                        applicationComponentImpl.oktaLoginUseCaseProvider,
                        2
                    ),
                    1
                )

            // Local, unmemoized, and read only by the profile view model.
            val userPropertiesReporterProvider =
                InstallReferrerHelper_Factory(
                    applicationComponentImpl.provideStringResourcesProvider,
                    applicationComponentImpl.userLanguageProvider,
                    applicationComponentImpl.reportingServiceProvider,
                    applicationComponentImpl.provideFirebaseUserPropertiesHandlerProvider,
                    5
                )

            scoutManagerViewModelProvider =
                ScoutManagerViewModel_Factory(
                    applicationComponentImpl.provideProfileRepositoryProvider,
                    applicationComponentImpl.userDataRepositoryProvider,
                    bindLoginNavigatorProvider,
                    applicationComponentImpl.oktaLogoutUseCaseProvider,
                    applicationComponentImpl.navigatorProvider,
                    navigatingActivityProvider,
                    applicationComponentImpl.backgroundDispatcherProvider,
                    applicationComponentImpl.reportingServiceProvider,
                    applicationComponentImpl.chameleonProvider,
                    applicationComponentImpl.provideStringResourcesProvider,
                    applicationComponentImpl.financeCoordinatorProvider,
                    userPropertiesReporterProvider,
                    applicationComponentImpl.applicationVersionProvider
                )
            canHostLoginWallProvider =
                RequesterModule_ProvideSearchPageSizeFactory(instanceFactory, 1)
            firebaseScreenViewReporterProvider =
                    DelegateFactory<Any>(applicationComponentImpl.reportingServiceProvider, 20)
        }

        /**
         * A new injector per call. The application entries are repeated here rather than read from
         * mapOfClassOfAndProviderOfAndroidInjectorFactoryOf, so an entry added there is not picked
         * up here automatically.
         */
        fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
            val builder: ImmutableMap.Builder<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>> =
                ImmutableMap.builderWithExpectedSize (57)
            builder.put(
                ExposeChildrenActivity::class.java,
                applicationComponentImpl.exposeChildrenActivitySubcomponentFactoryProvider
            )
            builder.put(
                MortgageCalculatorComposeActivity::class.java,
                applicationComponentImpl.mortgageCalculatorComposeActivitySubcomponentFactoryProvider
            )
            builder.put(
                Step0LoadingFragment::class.java,
                applicationComponentImpl.step0LoadingFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step1MortgageCalculatorFragment::class.java,
                applicationComponentImpl.step1MortgageCalculatorFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step1AdditionalCostsFragment::class.java,
                applicationComponentImpl.step1AdditionalCostsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                FinancePromoFragment::class.java,
                applicationComponentImpl.financePromoFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step2AskPropertyFragment::class.java,
                applicationComponentImpl.step2AskPropertyFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step3IncomeExpensesFragment::class.java,
                applicationComponentImpl.step3IncomeExpensesFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step4LocationFragment::class.java,
                applicationComponentImpl.step4LocationFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step5LoadOffersFragment::class.java,
                applicationComponentImpl.step5LoadOffersFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step5NoOffersFragment::class.java,
                applicationComponentImpl.step5NoOffersFragmentSubcomponentFactoryProvider
            )
            builder.put(
                Step6ContactDetailsFragment::class.java,
                applicationComponentImpl.step6ContactDetailsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                AffordabilityFragment::class.java,
                applicationComponentImpl.affordabilityFragmentSubcomponentFactoryProvider
            )
            builder.put(
                HomeFragment::class.java,
                applicationComponentImpl.homeFragmentSubcomponentFactoryProvider
            )
            builder.put(
                DeleteAccountWebViewActivity::class.java,
                applicationComponentImpl.deleteAccountWebViewActivitySubcomponentFactoryProvider
            )
            builder.put(
                FeedbackActivity::class.java,
                applicationComponentImpl.feedbackActivitySubcomponentFactoryProvider
            )
            builder.put(
                LicenseTextActivity::class.java,
                applicationComponentImpl.licenseTextActivitySubcomponentFactoryProvider
            )
            builder.put(
                TrackingInfoActivity::class.java,
                applicationComponentImpl.trackingInfoActivitySubcomponentFactoryProvider
            )
            builder.put(
                NotificationSettingsActivity::class.java,
                applicationComponentImpl.notificationSettingsActivitySubcomponentFactoryProvider
            )
            builder.put(
                MyListingWebViewActivity::class.java,
                applicationComponentImpl.myListingWebViewActivitySubcomponentFactoryProvider
            )
            builder.put(
                IntroductionActivity::class.java,
                applicationComponentImpl.introductionActivitySubcomponentFactoryProvider
            )
            builder.put(
                MyProfileActivity::class.java,
                applicationComponentImpl.myProfileActivitySubcomponentFactoryProvider
            )
            builder.put(
                SimilarPropertiesActivity::class.java,
                applicationComponentImpl.similarPropertiesActivitySubcomponentFactoryProvider
            )
            builder.put(
                SingleLocationSearchActivity::class.java,
                applicationComponentImpl.singleLocationSearchActivitySubcomponentFactoryProvider
            )
            builder.put(
                MainActivityImpl::class.java,
                applicationComponentImpl.mainActivityImplSubcomponentFactoryProvider
            )
            builder.put(
                ExposeActivity::class.java,
                applicationComponentImpl.exposeActivitySubcomponentFactoryProvider
            )
            builder.put(
                OverviewGalleryActivity::class.java,
                applicationComponentImpl.overviewGalleryActivitySubcomponentFactoryProvider
            )
            builder.put(
                ExposeGalleryActivity::class.java,
                applicationComponentImpl.exposeGalleryActivitySubcomponentFactoryProvider
            )
            builder.put(
                TourViewerActivity::class.java,
                applicationComponentImpl.tourViewerActivitySubcomponentFactoryProvider
            )
            builder.put(
                ExposeMapActivity::class.java,
                applicationComponentImpl.exposeMapActivitySubcomponentFactoryProvider
            )
            builder.put(
                ConfigActivity::class.java,
                applicationComponentImpl.configActivitySubcomponentFactoryProvider
            )
            builder.put(
                ContactActivity::class.java,
                applicationComponentImpl.contactActivitySubcomponentFactoryProvider
            )
            builder.put(
                SimpleWebViewActivity::class.java,
                applicationComponentImpl.simpleWebViewActivitySubcomponentFactoryProvider
            )
            builder.put(
                RegionalUrlDeeplinkLoadingFragment::class.java,
                applicationComponentImpl.regionalUrlDeeplinkLoadingFragmentSubcomponentFactoryProvider
            )
            builder.put(
                CallPopupEmailDialogFragment::class.java,
                applicationComponentImpl.callPopupEmailDialogFragmentSubcomponentFactoryProvider
            )
            builder.put(
                KillScreenActivity::class.java,
                applicationComponentImpl.killScreenActivitySubcomponentFactoryProvider
            )
            builder.put(
                PushListenerService::class.java,
                applicationComponentImpl.pushListenerServiceSubcomponentFactoryProvider
            )
            builder.put(
                SearchNotificationDismissedReceiver::class.java,
                applicationComponentImpl.searchNotificationDismissedReceiverSubcomponentFactoryProvider
            )
            // The activity's own fragment entries, 20 keys; buildOrThrow throws if one duplicates
            // an application key.
            builder.put(OfferFragment::class.java, offerFragmentSubcomponentFactoryProvider)
            builder.put(
                OfferMyListingsFragment::class.java,
                offerMyListingsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                OfferMyListingsSignedOutFragment::class.java,
                offerMyListingsSignedOutFragmentSubcomponentFactoryProvider
            )
            builder.put(
                OfferExpertFragment::class.java,
                offerExpertFragmentSubcomponentFactoryProvider
            )
            builder.put(MoreFragment::class.java, moreFragmentSubcomponentFactoryProvider)
            builder.put(
                AccountSettingsFragment::class.java,
                accountSettingsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                ContactSettingsFragment::class.java,
                contactSettingsFragmentSubcomponentFactoryProvider
            )
            builder.put(
                PlusMembershipFragment::class.java,
                plusMembershipFragmentSubcomponentFactoryProvider
            )
            builder.put(SavedTabsFragment::class.java, savedTabsFragmentSubcomponentFactoryProvider)
            builder.put(
                SavedSearchesFragment::class.java,
                savedSearchesFragmentSubcomponentFactoryProvider
            )
            builder.put(ShortlistFragment::class.java, shortlistFragmentSubcomponentFactoryProvider)
            builder.put(
                ResultListFragment::class.java,
                resultListFragmentSubcomponentFactoryProvider
            )
            builder.put(
                SortingDialogFragment::class.java,
                sortingDialogFragmentSubcomponentFactoryProvider
            )
            builder.put(
                LocationSearchComposeFragment::class.java,
                locationSearchComposeFragmentSubcomponentFactoryProvider
            )
            builder.put(
                SearchFormFragment::class.java,
                searchFormFragmentSubcomponentFactoryProvider
            )
            builder.put(
                ContactedFragment::class.java,
                contactedFragmentSubcomponentFactoryProvider
            )
            builder.put(LastSeenFragment::class.java, lastSeenFragmentSubcomponentFactoryProvider)
            builder.put(MyProfileFragment::class.java, myProfileFragmentSubcomponentFactoryProvider)
            builder.put(LoginWallFragment::class.java, loginWallFragmentSubcomponentFactoryProvider)
            builder.put(
                EditLoginDataFragment::class.java,
                editLoginDataFragmentSubcomponentFactoryProvider
            )
            // The string-keyed map is empty, so only the class keys above resolve.
            return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of())
        }

        /**
         * Fills the activity's fields from the application's singletons plus a few objects built
         * for this activity.
         */
        private fun injectMainActivityImpl(instance: MainActivityImpl): MainActivityImpl {
            instance.androidInjector = dispatchingAndroidInjectorOfObject()
            instance.bootingServiceWrapper =
                applicationComponentImpl.bootingServiceWrapperImplProvider.get() as BootingServiceWrapperImpl
            // A new loader, not shared with inject().
            instance.stringResource = applicationComponentImpl.stringResourceLoader()
            // The memoized search service, shared with the prompt use case below.
            val searchService = applicationComponentImpl.searchServiceImplProvider.get() as SearchService
            // A new BottomNavigation whose prompt interactor has a single route, mapped to the
            // saved prompt use case.
            instance.bottomNavigation =
                BottomNavigation(
                    SectionPromptInteractor(
                        ImmutableMap.of(
                            "savedtabs?startPage={startPage}",
                            SavedPromptUseCase(searchService)
                        ),
                        applicationComponentImpl.backgroundDispatcherProvider.get() as BackgroundDispatcherProvider
                    ),
                    BottomNavigationReporter(
                        applicationComponentImpl.reportingServiceProvider.get() as Reporting
                    )
                )
            // Built directly with a new route builder.
            instance.appStartupReporter =
                AppStartupReporterImpl(
                    applicationComponentImpl.reportingServiceProvider.get() as Reporting,
                    OpenScreenRouteBuilderImpl()
                )
            instance.navigator = applicationComponentImpl.navigatorProvider.get() as NavigatorImpl
            // A new reporter, not taken from firebaseScreenViewReporterProvider.
            instance.firebaseScreenViewReporter =
                FirebaseScreenViewReporter(applicationComponentImpl.reportingServiceProvider.get() as Reporting)
            instance.chameleon = applicationComponentImpl.chameleonProvider.get() as Chameleon
            instance.userFeatureAllowanceChecker =
                applicationComponentImpl.userFeatureAllowanceCheckerImplProvider.get() as UserFeatureAllowanceChecker
            return instance
        }

        /**
         * Any instance other than MainActivityImpl fails the cast with ClassCastException.
         */
        override fun inject(instance: Any) {
            injectMainActivityImpl(instance as MainActivityImpl)
        }
    }
}
