/*
 * One factory class builds three kinds of view model: the last-seen list, the standalone contact
 * form and the similar-properties list. The constructor that is called fixes classId, and with it
 * the branch that get() takes. The nine provider fields are filled in a different order by each
 * constructor, so a field's name matches what it holds only in the last-seen kind. Each get() call
 * pulls a value from every provider it reads, casts it to the type its branch expects and builds a
 * new view model from those values.
 */
package at.is24.mobile.lastseen;

import androidx.paging.PagingConfig;

import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory;
import at.is24.mobile.api.fraud.FraudService_Factory;
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl;
import at.is24.mobile.common.navigation.coordinators.ProfileCoordinator;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.contact.ContactFormStandaloneViewModel;
import at.is24.mobile.contact.domain.ContactRequestService;
import at.is24.mobile.contact.reporting.ContactReporter;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.lastseen.api.LastSeenExposeApiClient;
import at.is24.mobile.lastseen.api.LastSeenExposeApiClient_Factory;
import at.is24.mobile.nav.NoNavControllerNavigator;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.search.services.SimilarSearchService;
import at.is24.mobile.similar.inject.SimilarModule_CanHostLoginWallFactory;
import at.is24.mobile.similar.ui.SimilarPropertiesViewModel;

import com.valmelix.chameleon.Chameleon;

import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class LastSeenViewModel_Factory implements Factory {
  // Selects what get() builds: 0 last seen, 1 contact form, 2 similar properties.
  // The provider fields are shared and hold different dependencies per kind.
  public final int classId;

  /**
   * Every kind reads the ContactReporter from this field.
   */
  public final FraudService_Factory contactReporterProvider;

  /**
   * Holds ExposeService for kind 0, ContactRequestService for kind 1 and SimilarSearchService for
   * kind 2.
   */
  public final Provider exposeServiceProvider;

  /**
   * Holds the ExposeCardNavigatorImpl for kind 0, the contact form's third constructor argument
   * for kind 1 and ExposeService for kind 2.
   */
  public final Provider navigatorProvider;

  /**
   * Holds ContactRequestService for kind 0 and UserFeatureAllowanceChecker for kinds 1 and 2.
   */
  public final Provider contactRequestServiceProvider;

  /**
   * Holds LastSeenExposeApiClient for kind 0 and CanHostLoginWall for kinds 1 and 2.
   */
  public final Factory apiClientProvider;

  /**
   * Holds CanHostLoginWall for kind 0, NoNavControllerNavigator for kind 1 and
   * BackgroundDispatcherProvider for kind 2.
   */
  public final Provider canHostLoginWallProvider;

  /**
   * Holds UserFeatureAllowanceChecker for kind 0, ProfileCoordinator for kind 1 and
   * ExposeCardNavigatorImpl for kind 2.
   */
  public final Provider userFeatureAllowanceCheckerProvider;

  /**
   * Holds Reporting for kinds 0 and 2 and StringResourceLoader for kind 1.
   */
  public final Factory reportingProvider;

  /**
   * Holds BackgroundDispatcherProvider for kinds 0 and 1 and ContactRequestService for kind 2.
   */
  public final Provider backgroundDispatcherProvider;

  /**
   * The last-seen constructor stores each argument in the field of the same name, so get() reads
   * the fields in the order that LastSeenViewModel takes its arguments.
   */
  public LastSeenViewModel_Factory(Provider exposeServiceProvider,
      LastSeenExposeApiClient_Factory apiClientProvider, Provider navigatorProvider,
      RequesterModule_ProvideSearchPageSizeFactory canHostLoginWallProvider,
      DelegateFactory reportingProvider, FraudService_Factory contactReporterProvider,
      Provider contactRequestServiceProvider, Provider userFeatureAllowanceCheckerProvider,
      Provider backgroundDispatcherProvider) {
    this.classId = 0;
    this.exposeServiceProvider = exposeServiceProvider;
    this.apiClientProvider = apiClientProvider;
    this.navigatorProvider = navigatorProvider;
    this.canHostLoginWallProvider = canHostLoginWallProvider;
    this.reportingProvider = reportingProvider;
    this.contactReporterProvider = contactReporterProvider;
    this.contactRequestServiceProvider = contactRequestServiceProvider;
    this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        ExposeService exposeService = (ExposeService) exposeServiceProvider.get();
        LastSeenExposeApiClient apiClient = (LastSeenExposeApiClient) apiClientProvider.get();
        ExposeCardNavigatorImpl navigator = (ExposeCardNavigatorImpl) navigatorProvider.get();
        CanHostLoginWall canHostLoginWall = (CanHostLoginWall) canHostLoginWallProvider.get();
        Reporting reporting = (Reporting) reportingProvider.get();
        ContactReporter contactReporter = (ContactReporter) contactReporterProvider.get();
        ContactRequestService contactRequestService = (ContactRequestService) contactRequestServiceProvider.get();
        UserFeatureAllowanceChecker userFeatureAllowanceChecker = (UserFeatureAllowanceChecker) userFeatureAllowanceCheckerProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) backgroundDispatcherProvider.get();
        return new LastSeenViewModel(exposeService, apiClient, navigator, canHostLoginWall, reporting, contactReporter, contactRequestService, userFeatureAllowanceChecker, dispatcherProvider);
      }
      // Here the field names do not match what they hold. For example, exposeServiceProvider
      // supplies the ContactRequestService and reportingProvider supplies the
      // StringResourceLoader, following the argument order of the kind-1 constructor.
      case 1: {
        ContactReporter contactReporter = (ContactReporter) contactReporterProvider.get();
        ContactRequestService contactRequestService = (ContactRequestService) exposeServiceProvider.get();
        Chameleon chameleon = (Chameleon) navigatorProvider.get();
        UserFeatureAllowanceChecker userFeatureAllowanceChecker = (UserFeatureAllowanceChecker) contactRequestServiceProvider.get();
        CanHostLoginWall canHostLoginWall = (CanHostLoginWall) apiClientProvider.get();
        NoNavControllerNavigator navigator = (NoNavControllerNavigator) canHostLoginWallProvider.get();
        ProfileCoordinator profileNavigator = (ProfileCoordinator) userFeatureAllowanceCheckerProvider.get();
        StringResourceLoader stringResourceLoader = (StringResourceLoader) reportingProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) backgroundDispatcherProvider.get();
        return new ContactFormStandaloneViewModel(contactReporter, contactRequestService, chameleon, userFeatureAllowanceChecker, canHostLoginWall, navigator, profileNavigator, stringResourceLoader, dispatcherProvider);
      }
      // Reached for classId 2, set by the second constructor. backgroundDispatcherProvider
      // supplies the ContactRequestService here, and canHostLoginWallProvider supplies the
      // dispatcher provider.
      default: {
        SimilarSearchService similarSearchService = (SimilarSearchService) exposeServiceProvider.get();
        ExposeService exposeService = (ExposeService) navigatorProvider.get();
        UserFeatureAllowanceChecker userFeatureAllowanceChecker = (UserFeatureAllowanceChecker) contactRequestServiceProvider.get();
        ExposeCardNavigatorImpl navigator = (ExposeCardNavigatorImpl) userFeatureAllowanceCheckerProvider.get();
        CanHostLoginWall canHostLoginWall = (CanHostLoginWall) apiClientProvider.get();
        Reporting reporting = (Reporting) reportingProvider.get();
        ContactReporter contactReporter = (ContactReporter) contactReporterProvider.get();
        ContactRequestService contactRequestService = (ContactRequestService) backgroundDispatcherProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) canHostLoginWallProvider.get();
        return new SimilarPropertiesViewModel(similarSearchService, exposeService, userFeatureAllowanceChecker, navigator, canHostLoginWall, reporting, contactReporter, contactRequestService, dispatcherProvider);
      }
    }
  }

  /**
   * The similar-properties constructor takes its arguments in the order that the default branch of
   * get() reads them, apart from the last two. Those two are swapped, so the ContactRequestService
   * comes from backgroundDispatcherProvider and the dispatcher provider comes from
   * canHostLoginWallProvider.
   */
  public LastSeenViewModel_Factory(Provider exposeServiceProvider, Provider navigatorProvider,
      Provider contactRequestServiceProvider, Provider userFeatureAllowanceCheckerProvider,
      SimilarModule_CanHostLoginWallFactory apiClientProvider, DelegateFactory reportingProvider,
      FraudService_Factory contactReporterProvider, Provider backgroundDispatcherProvider,
      Provider canHostLoginWallProvider) {
    this.classId = 2;
    this.exposeServiceProvider = exposeServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.contactRequestServiceProvider = contactRequestServiceProvider;
    this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    this.apiClientProvider = apiClientProvider;
    this.reportingProvider = reportingProvider;
    this.contactReporterProvider = contactReporterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.canHostLoginWallProvider = canHostLoginWallProvider;
  }

  /**
   * The contact-form constructor does not keep config. The two InstanceFactory arguments return
   * one fixed object on every get(), so each contact form view model built here receives the same
   * CanHostLoginWall and navigator objects.
   */
  public LastSeenViewModel_Factory(PagingConfig config, FraudService_Factory contactReporterProvider,
      Provider exposeServiceProvider, Provider navigatorProvider,
      Provider contactRequestServiceProvider, InstanceFactory apiClientProvider,
      InstanceFactory canHostLoginWallProvider, Provider userFeatureAllowanceCheckerProvider,
      Factory reportingProvider, Provider backgroundDispatcherProvider) {
    this.classId = 1;
    this.contactReporterProvider = contactReporterProvider;
    this.exposeServiceProvider = exposeServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.contactRequestServiceProvider = contactRequestServiceProvider;
    this.apiClientProvider = apiClientProvider;
    this.canHostLoginWallProvider = canHostLoginWallProvider;
    this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    this.reportingProvider = reportingProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }
}
