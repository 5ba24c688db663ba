/*
 * Builds one of five unrelated objects from the same eight provider fields, with classId choosing
 * the branch in get(). Each branch reads the fields by position as different inputs, so the field
 * names describe only case 0's inputs. The constructors differ in parameter order. The first takes
 * classId as an argument and is the only one that can reach cases 1 and 3; the others fix it to 4,
 * 0 or 2. Each call to get() resolves the providers its branch needs, casts each result and
 * constructs a new object.
 */
package at.is24.mobile.expose.logic;

import androidx.fragment.app.FragmentManager;

import at.is24.mobile.android.api.shortlist.ShortlistApiClient;
import at.is24.mobile.android.data.persistence.ExposeDAOImpl;
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl;
import at.is24.mobile.android.services.impl.ExposeServiceImpl;
import at.is24.mobile.android.util.AppVersionChecker;
import at.is24.mobile.android.util.ApplicationVersionProvider;
import at.is24.mobile.auth.okta.OktaLogoutUseCase_Factory;
import at.is24.mobile.booting.BootingServiceImpl;
import at.is24.mobile.booting.BootingServiceWrapperImpl;
import at.is24.mobile.common.InstallReferrerHelper_Factory;
import at.is24.mobile.common.notification.NotificationChannelStateRepository;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.contact.ExposeCallerImpl;
import at.is24.mobile.contact.domain.ContactRequestService;
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase;
import at.is24.mobile.coroutines.AppScopeProvider;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.api.ExposeApiClient;
import at.is24.mobile.expose.data.ExposeRepositoryImpl;
import at.is24.mobile.expose.data.ExposeRepositoryImpl_Factory;
import at.is24.mobile.expose.section.contact.ContactNavigation;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.language.UserLanguage;
import at.is24.mobile.nav.NavigatorImpl;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.push.deeplink.OpenScreenRouteBuilderImpl;
import at.is24.mobile.push.search.SearchNotificationOpenIntentBuilder;
import at.is24.mobile.reporting.AnalyticsEnricher_Factory;
import at.is24.mobile.reporting.LogoProvider;
import at.is24.mobile.reporting.UsercentricJavascriptInterface;
import at.is24.mobile.reporting.consent.UsercentricConsentController;
import at.is24.mobile.reporting.iterable.IterableAuthHandler;
import at.is24.mobile.reporting.iterable.IterableSdkAdapter;
import at.is24.mobile.reporting.iterable.IterableWrapperImpl;
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference;
import at.is24.mobile.reporting.wrappers.TealiumAnalytics;
import at.is24.mobile.similar.inject.SimilarModule_CanHostLoginWallFactory;
import at.is24.mobile.user.UserDataRepository;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Uses the raw Factory and Provider types, so no element type is checked at compile time; a
 * provider holding the wrong type fails only when get() casts its result, with a
 * ClassCastException.
 */
public final class ContactButtonLogic_Factory implements Factory {
  // Selects which object get() builds from the shared provider fields.
  public final int classId;

  /**
   * Case 0 reads a UserFeatureAllowanceChecker here, case 1 an ExposeDAOImpl, case 2 a
   * BootingServiceImpl, case 3 a UserInfoTrackingPreference and the default branch an
   * AppScopeProvider.
   */
  public final Provider userFeatureAllowanceCheckerProvider;

  /**
   * Case 0 reads an EditorialPropertyUseCase here, case 1 a ShortlistApiClient, case 2 the consent
   * controller that case 3 builds, case 3 a Reporting and the default branch a
   * StringResourceLoader.
   */
  public final Provider editorialPropertyUseCaseProvider;

  /**
   * Case 0 reads an ExposeCallerImpl here, case 1 an ExposeApiClient, case 2 an AppVersionChecker,
   * case 3 a LogoProvider and the default branch a UserInfoTrackingPreference.
   */
  public final Provider exposeCallerProvider;

  /**
   * Case 0 reads a FragmentManager here, case 1 a Reporting, case 2 a
   * SearchNotificationOpenIntentBuilder, case 3 a BackgroundDispatcherProvider and the default
   * branch the SDK adapter for IterableWrapperImpl.
   */
  public final Provider fragmentManagerProvider;

  /**
   * Case 0 reads an ExposeService here, case 1 an ExposeRepositoryImpl, case 2 a
   * PreferencesServiceImpl, case 3 the javascript interface for the consent controller and the
   * default branch the auth handler.
   */
  public final Provider exposeServiceProvider;

  /**
   * Case 0 reads a ContactRequestService here, case 1 and the default branch a UserDataRepository,
   * case 2 the fourth BootingServiceWrapperImpl argument and case 3 a PreferencesServiceImpl.
   */
  public final Provider contactRequestServiceProvider;

  /**
   * Case 0 reads a CanHostLoginWall here, case 1 passes the provider itself unresolved, case 2
   * reads a NavigatorImpl, case 3 a UserLanguage and the default branch the analytics wrapper.
   */
  public final Provider canHostLoginWallProvider;

  /**
   * Case 0 reads a ContactNavigation here, cases 1 and 2 a BackgroundDispatcherProvider, case 3 an
   * ApplicationVersionProvider and the default branch a NotificationChannelStateRepository.
   */
  public final Provider contactNavigationProvider;

  /**
   * The caller chooses classId here; for example, passing 1 makes get() build an
   * ExposeServiceImpl. The third parameter is typed Factory and is stored as
   * editorialPropertyUseCaseProvider.
   */
  public ContactButtonLogic_Factory(Provider userFeatureAllowanceCheckerProvider,
      Provider exposeCallerProvider, Factory editorialPropertyUseCaseProvider,
      Provider exposeServiceProvider, Provider contactRequestServiceProvider,
      Provider fragmentManagerProvider, Provider canHostLoginWallProvider,
      Provider contactNavigationProvider, int classId) {
    this.classId = classId;
    this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    this.exposeCallerProvider = exposeCallerProvider;
    this.editorialPropertyUseCaseProvider = editorialPropertyUseCaseProvider;
    this.exposeServiceProvider = exposeServiceProvider;
    this.contactRequestServiceProvider = contactRequestServiceProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.canHostLoginWallProvider = canHostLoginWallProvider;
    this.contactNavigationProvider = contactNavigationProvider;
  }

  /**
   * Fixes classId to 4, which get() serves in its default branch. This constructor takes
   * editorialPropertyUseCaseProvider first and requires an InstallReferrerHelper_Factory as its
   * fourth parameter.
   */
  public ContactButtonLogic_Factory(Provider editorialPropertyUseCaseProvider,
      Provider userFeatureAllowanceCheckerProvider, Provider exposeCallerProvider,
      InstallReferrerHelper_Factory fragmentManagerProvider, Provider exposeServiceProvider,
      Provider contactRequestServiceProvider, Provider canHostLoginWallProvider,
      Provider contactNavigationProvider) {
    this.classId = 4;
    this.editorialPropertyUseCaseProvider = editorialPropertyUseCaseProvider;
    this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    this.exposeCallerProvider = exposeCallerProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.exposeServiceProvider = exposeServiceProvider;
    this.contactRequestServiceProvider = contactRequestServiceProvider;
    this.canHostLoginWallProvider = canHostLoginWallProvider;
    this.contactNavigationProvider = contactNavigationProvider;
  }

  /**
   * Fixes classId to 0 for ContactButtonLogic. The same factory type is accepted for both
   * fragmentManagerProvider and canHostLoginWallProvider, and case 0 casts the first result to
   * FragmentManager and the second to CanHostLoginWall.
   */
  public ContactButtonLogic_Factory(
      Provider userFeatureAllowanceCheckerProvider,
      ExposeRepositoryImpl_Factory editorialPropertyUseCaseProvider,
      Provider exposeCallerProvider,
      Provider exposeServiceProvider,
      Provider contactRequestServiceProvider,
      SimilarModule_CanHostLoginWallFactory fragmentManagerProvider,
      SimilarModule_CanHostLoginWallFactory canHostLoginWallProvider,
      AnalyticsEnricher_Factory contactNavigationProvider) {
    this.classId = 0;
    this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    this.editorialPropertyUseCaseProvider = editorialPropertyUseCaseProvider;
    this.exposeCallerProvider = exposeCallerProvider;
    this.exposeServiceProvider = exposeServiceProvider;
    this.contactRequestServiceProvider = contactRequestServiceProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.canHostLoginWallProvider = canHostLoginWallProvider;
    this.contactNavigationProvider = contactNavigationProvider;
  }

  /**
   * Fixes classId to 2 for BootingServiceWrapperImpl; here editorialPropertyUseCaseProvider is the
   * fifth parameter, so positional callers must follow this order and not the field order.
   */
  public ContactButtonLogic_Factory(Provider userFeatureAllowanceCheckerProvider,
      Provider exposeCallerProvider, Provider exposeServiceProvider,
      Provider contactRequestServiceProvider, Provider editorialPropertyUseCaseProvider,
      OktaLogoutUseCase_Factory fragmentManagerProvider, Provider canHostLoginWallProvider,
      Provider contactNavigationProvider) {
    this.classId = 2;
    this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    this.exposeCallerProvider = exposeCallerProvider;
    this.exposeServiceProvider = exposeServiceProvider;
    this.contactRequestServiceProvider = contactRequestServiceProvider;
    this.editorialPropertyUseCaseProvider = editorialPropertyUseCaseProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.canHostLoginWallProvider = canHostLoginWallProvider;
    this.contactNavigationProvider = contactNavigationProvider;
  }

  @Override
  public Object get() {
    // Any classId outside 0 to 3 falls to the default branch, so 4, or an unexpected value such as
    // 7, builds an IterableWrapperImpl instead of failing.
    switch (classId) {
      case 0: {
        // Each provider is resolved in turn before construction starts, so a wrong type stops at
        // its cast and ContactButtonLogic is never created.
        UserFeatureAllowanceChecker userFeatureAllowanceChecker = (UserFeatureAllowanceChecker) userFeatureAllowanceCheckerProvider.get();
        EditorialPropertyUseCase editorialPropertyUseCase = (EditorialPropertyUseCase) editorialPropertyUseCaseProvider.get();
        ExposeCallerImpl exposeCaller = (ExposeCallerImpl) exposeCallerProvider.get();
        ExposeService exposeService = (ExposeService) exposeServiceProvider.get();
        ContactRequestService contactRequestService = (ContactRequestService) contactRequestServiceProvider.get();
        FragmentManager fragmentManager = (FragmentManager) fragmentManagerProvider.get();
        CanHostLoginWall canHostLoginWall = (CanHostLoginWall) canHostLoginWallProvider.get();
        ContactNavigation contactNavigation = (ContactNavigation) contactNavigationProvider.get();
        return new ContactButtonLogic(userFeatureAllowanceChecker, editorialPropertyUseCase, exposeCaller, exposeService, contactRequestService, fragmentManager, canHostLoginWall, contactNavigation);
      }
      case 1: {
        // Case 1 never calls canHostLoginWallProvider.get(); it hands the Provider itself to
        // ExposeServiceImpl.
        ExposeDAOImpl exposeDao = (ExposeDAOImpl) userFeatureAllowanceCheckerProvider.get();
        ExposeApiClient exposeApiClient = (ExposeApiClient) exposeCallerProvider.get();
        ShortlistApiClient shortlistApiClient = (ShortlistApiClient) editorialPropertyUseCaseProvider.get();
        ExposeRepositoryImpl exposeRepository = (ExposeRepositoryImpl) exposeServiceProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) contactRequestServiceProvider.get();
        Reporting reporting = (Reporting) fragmentManagerProvider.get();
        BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) contactNavigationProvider.get();
        // A new CuckooClock is created on every call and does not come from a provider.
        CuckooClock homeModule = new CuckooClock();
        // The argument order differs from the read order: reporting is passed before
        // shortlistApiClient, and the raw provider is passed seventh.
        return new ExposeServiceImpl(exposeDao, exposeApiClient, exposeRepository, reporting, shortlistApiClient, userDataRepository, canHostLoginWallProvider, backgroundDispatcherProvider, homeModule);
      }
      case 2: {
        BootingServiceImpl bootingService = (BootingServiceImpl) userFeatureAllowanceCheckerProvider.get();
        AppVersionChecker appVersionChecker = (AppVersionChecker) exposeCallerProvider.get();
        PreferencesServiceImpl preferencesService = (PreferencesServiceImpl) exposeServiceProvider.get();
        Chameleon chameleon = (Chameleon) contactRequestServiceProvider.get();
        UsercentricConsentController consentController = (UsercentricConsentController) editorialPropertyUseCaseProvider.get();
        // Built directly with no arguments, so each call gets its own route builder; every other
        // input here comes from a field.
        OpenScreenRouteBuilderImpl openScreenRouteBuilder = new OpenScreenRouteBuilderImpl();
        SearchNotificationOpenIntentBuilder searchNotificationOpenIntentBuilder = (SearchNotificationOpenIntentBuilder) fragmentManagerProvider.get();
        NavigatorImpl navigator = (NavigatorImpl) canHostLoginWallProvider.get();
        BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) contactNavigationProvider.get();
        return new BootingServiceWrapperImpl(bootingService, appVersionChecker, preferencesService, chameleon, consentController, openScreenRouteBuilder, searchNotificationOpenIntentBuilder, navigator, backgroundDispatcherProvider);
      }
      case 3: {
        UserInfoTrackingPreference userInfoTrackingPreference = (UserInfoTrackingPreference) userFeatureAllowanceCheckerProvider.get();
        LogoProvider logoProvider = (LogoProvider) exposeCallerProvider.get();
        Reporting reporting = (Reporting) editorialPropertyUseCaseProvider.get();
        UsercentricJavascriptInterface usercentricJavascriptInterface = (UsercentricJavascriptInterface) exposeServiceProvider.get();
        PreferencesServiceImpl preferencesService = (PreferencesServiceImpl) contactRequestServiceProvider.get();
        BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) fragmentManagerProvider.get();
        UserLanguage userLanguage = (UserLanguage) canHostLoginWallProvider.get();
        ApplicationVersionProvider applicationVersion = (ApplicationVersionProvider) contactNavigationProvider.get();
        // The argument order differs from the read order: reporting, read third, is passed second,
        // and the dispatcher provider read from fragmentManagerProvider is passed last.
        return new UsercentricConsentController(userInfoTrackingPreference, reporting, logoProvider, usercentricJavascriptInterface, preferencesService, userLanguage, applicationVersion, backgroundDispatcherProvider);
      }
      default: {
        // Reached for classId 4, set by the second constructor; this branch reads
        // editorialPropertyUseCaseProvider first and passes it as the first constructor argument.
        StringResourceLoader stringResourceLoader = (StringResourceLoader) editorialPropertyUseCaseProvider.get();
        AppScopeProvider appScopeProvider = (AppScopeProvider) userFeatureAllowanceCheckerProvider.get();
        UserInfoTrackingPreference userInfoTrackingPreference = (UserInfoTrackingPreference) exposeCallerProvider.get();
        IterableSdkAdapter iterableSdkAdapter = (IterableSdkAdapter) fragmentManagerProvider.get();
        IterableAuthHandler iterableAuthHandler = (IterableAuthHandler) exposeServiceProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) contactRequestServiceProvider.get();
        TealiumAnalytics tealiumAnalytics = (TealiumAnalytics) canHostLoginWallProvider.get();
        NotificationChannelStateRepository notificationChannelStateRepository = (NotificationChannelStateRepository) contactNavigationProvider.get();
        return new IterableWrapperImpl(stringResourceLoader, appScopeProvider, userInfoTrackingPreference, iterableSdkAdapter, iterableAuthHandler, userDataRepository, tealiumAnalytics, notificationChannelStateRepository);
      }
    }
  }
}
