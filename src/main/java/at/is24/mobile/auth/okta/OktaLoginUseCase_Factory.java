/*
 * Builds one of four unrelated objects, chosen by a classId that each of the four constructors
 * fixes: OktaLoginUseCase (0), MortgageFinancingService (1), IntroductionViewModel (2) and
 * ReportingService (3). The constructors differ only in parameter types and order, and each stores
 * its arguments into the same seven slots. get() reads the slots back, casting each value to the
 * type its mode expects. Two modes rely on a nested FraudReporting_Factory having been built in a
 * matching mode.
 */
package at.is24.mobile.auth.okta;

import at.is24.mobile.android.RequesterModule_ProvideSearchPageSizeFactory;
import at.is24.mobile.android.data.persistence.CountFinanceRequestsSentDaoImpl;
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl;
import at.is24.mobile.api.fraud.FraudReporting_Factory;
import at.is24.mobile.api.fraud.FraudService_Factory;
import at.is24.mobile.common.navigation.coordinators.SaveSearchCoordinator;
import at.is24.mobile.common.notification.NotificationSettings;
import at.is24.mobile.common.services.PushRegistrationService;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.common.services.SyncService;
import at.is24.mobile.coroutines.AppScopeProvider;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.finance.MortgageFinancingDataRepository;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.finance.api.FinancingApiClient;
import at.is24.mobile.finance.calculator.FinancingForecastService;
import at.is24.mobile.finance.reporting.FinanceReporter;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.onboarding.introduction.IntroductionViewModel;
import at.is24.mobile.onboarding.reporting.OnboardingReporter;
import at.is24.mobile.profile.base.ProfileRepositoryImpl;
import at.is24.mobile.reporting.AnalyticsEnricher;
import at.is24.mobile.reporting.ReportingService;
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter;
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference;
import at.is24.mobile.reporting.wrappers.AdjustWrapper;
import at.is24.mobile.reporting.wrappers.FacebookWrapper;
import at.is24.mobile.reporting.wrappers.FirebaseAnalyticsWrapper;
import at.is24.mobile.user.UserDataRepository;

import com.okta.oidc.clients.sessions.SessionClient;
import com.valmelix.chameleon.Chameleon;

import dagger.Lazy;
import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

public final class OktaLoginUseCase_Factory implements Factory
{

  /**
   * Set by the constructor used to 3, 1, 0 or 2, in declaration order. No other value can occur,
   * so the default branch of get() serves only 3.
   */
  public final int classId;
  /**
   * Holds a different factory in each mode: the SetFactory in mode 3, a FraudService_Factory in
   * modes 1 and 0, and a FraudReporting_Factory in mode 2. get() casts it back to that type.
   */
  public final Factory clientProvider;
  /**
   * The remaining provider fields are slots reused across modes. What each one yields depends on
   * classId, and only mode 0 matches the field names.
   */
  public final Provider pushRegistrationServiceProvider;
  public final Provider profileRepositoryProvider;
  public final Provider sessionClientProvider;
  public final Provider searchServiceProvider;
  public final Provider syncServiceProvider;
  public final Provider userDataRepositoryProvider;

  /**
   * Mode 3, for ReportingService: the SetFactory goes into clientProvider and the other arguments
   * fill the slots in the order the default branch reads them.
   */
  public OktaLoginUseCase_Factory( Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, SetFactory setFactory, Provider provider6 )
  {
    this.classId = 3;
    this.sessionClientProvider = provider;
    this.userDataRepositoryProvider = provider2;
    this.profileRepositoryProvider = provider3;
    this.syncServiceProvider = provider4;
    this.searchServiceProvider = provider5;
    this.clientProvider = setFactory;
    this.pushRegistrationServiceProvider = provider6;
  }

  /**
   * Mode 1, for MortgageFinancingService. The FraudReporting_Factory lands in the push slot and
   * must have been built with classId 3, its FinanceReporter case, or the cast in get() throws.
   */
  public OktaLoginUseCase_Factory( Provider provider, Provider provider2, FraudService_Factory fraudService_Factory, Provider provider3, Provider provider4, FraudReporting_Factory fraudReporting_Factory, Provider provider5 )
  {
    this.classId = 1;
    this.sessionClientProvider = provider;
    this.userDataRepositoryProvider = provider2;
    this.clientProvider = fraudService_Factory;
    this.profileRepositoryProvider = provider3;
    this.syncServiceProvider = provider4;
    this.pushRegistrationServiceProvider = fraudReporting_Factory;
    this.searchServiceProvider = provider5;
  }

  /**
   * Mode 0, for OktaLoginUseCase; the FraudService_Factory is stored and later handed over as is.
   */
  public OktaLoginUseCase_Factory( FraudService_Factory fraudService_Factory, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6 )
  {
    this.classId = 0;
    this.clientProvider = fraudService_Factory;
    this.sessionClientProvider = provider;
    this.userDataRepositoryProvider = provider2;
    this.profileRepositoryProvider = provider3;
    this.syncServiceProvider = provider4;
    this.searchServiceProvider = provider5;
    this.pushRegistrationServiceProvider = provider6;
  }

  /**
   * Mode 2, for IntroductionViewModel; the FraudReporting_Factory must have been built with
   * classId 4, the case that returns an OnboardingReporter.
   */
  public OktaLoginUseCase_Factory( FraudReporting_Factory fraudReporting_Factory, Provider provider, RequesterModule_ProvideSearchPageSizeFactory requesterModule_ProvideSearchPageSizeFactory, Provider provider2, Provider provider3, DelegateFactory delegateFactory, Provider provider4 )
  {
    this.classId = 2;
    this.clientProvider = fraudReporting_Factory;
    this.sessionClientProvider = provider;
    this.searchServiceProvider = requesterModule_ProvideSearchPageSizeFactory;
    this.userDataRepositoryProvider = provider2;
    this.profileRepositoryProvider = provider3;
    this.pushRegistrationServiceProvider = delegateFactory;
    this.syncServiceProvider = provider4;
  }

  @Override
  public final Object get()
  {
    // Every call resolves the providers again and returns a newly constructed object.
    switch( classId )
    {
      case 0:
      {
        SessionClient sessionClient = (SessionClient) sessionClientProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) userDataRepositoryProvider.get();
        ProfileRepositoryImpl profileRepositoryImpl = (ProfileRepositoryImpl) profileRepositoryProvider.get();
        SyncService syncService = (SyncService) syncServiceProvider.get();
        SearchService searchService = (SearchService) searchServiceProvider.get();
        PushRegistrationService pushRegistrationService = (PushRegistrationService) pushRegistrationServiceProvider.get();
        // Passes the FraudService_Factory itself, not a value from its get(), unlike mode 1, which
        // resolves the same kind of factory.
        return new OktaLoginUseCase( (FraudService_Factory) this.clientProvider, sessionClient, userDataRepository, profileRepositoryImpl, syncService, searchService, pushRegistrationService );
      }
      case 1:
      {
        MortgageFinancingDataRepository mortgageFinancingDataRepository = (MortgageFinancingDataRepository) this.sessionClientProvider.get();
        CountFinanceRequestsSentDaoImpl countFinanceRequestsSentDaoImpl = (CountFinanceRequestsSentDaoImpl) userDataRepositoryProvider.get();
        // Here the FraudService_Factory is resolved at once, and its product is cast to
        // FinancingApiClient.
        FinancingApiClient financingApiClient = (FinancingApiClient) ( (FraudService_Factory) this.clientProvider ).get();
        FinancingForecastService financingForecastService = (FinancingForecastService) profileRepositoryProvider.get();
        Chameleon chameleon = (Chameleon) syncServiceProvider.get();
        FinanceReporter financeReporter = (FinanceReporter) ( (FraudReporting_Factory) pushRegistrationServiceProvider ).get();
        // A fresh CuckooClock is made on every call. It comes from no
        // provider.
        CuckooClock homeModule = new CuckooClock();
        BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) searchServiceProvider.get();
        return new MortgageFinancingService( mortgageFinancingDataRepository, countFinanceRequestsSentDaoImpl, financingApiClient, financingForecastService, chameleon, financeReporter, homeModule, backgroundDispatcherProvider );
      }
      case 2:
      {
        // Calls get() on the FraudReporting_Factory directly; with classId 4 this yields a new
        // OnboardingReporter each time.
        OnboardingReporter onboardingReporter = (OnboardingReporter) ( (FraudReporting_Factory) this.clientProvider ).get();
        SearchService searchService2 = (SearchService) sessionClientProvider.get();
        // In this mode the search slot holds the RequesterModule factory, and its product is cast
        // to NotificationSettings.
        NotificationSettings notificationSettings = (NotificationSettings) ( (RequesterModule_ProvideSearchPageSizeFactory) this.searchServiceProvider ).get();
        SaveSearchCoordinator saveSearchCoordinator = (SaveSearchCoordinator) userDataRepositoryProvider.get();
        PreferencesServiceImpl preferences = (PreferencesServiceImpl) profileRepositoryProvider.get();
        FirebaseScreenViewReporter firebaseScreenViewReporter = (FirebaseScreenViewReporter) ( (DelegateFactory) this.pushRegistrationServiceProvider ).get();
        BackgroundDispatcherProvider backgroundDispatcherProvider2 = (BackgroundDispatcherProvider) syncServiceProvider.get();
        return new IntroductionViewModel( onboardingReporter, searchService2, notificationSettings, saveSearchCoordinator, preferences, firebaseScreenViewReporter, backgroundDispatcherProvider2 );
      }
      default:
      {
        // Reached only in mode 3. Five providers are resolved eagerly, while the SetFactory is
        // deferred.
        AnalyticsEnricher analyticsEnricher = (AnalyticsEnricher) sessionClientProvider.get();
        AdjustWrapper adjustWrapper = (AdjustWrapper) userDataRepositoryProvider.get();
        FirebaseAnalyticsWrapper firebaseAnalyticsWrapper = (FirebaseAnalyticsWrapper) profileRepositoryProvider.get();
        FacebookWrapper facebookWrapper = (FacebookWrapper) syncServiceProvider.get();
        UserInfoTrackingPreference userInfoTrackingPreference = (UserInfoTrackingPreference) searchServiceProvider.get();
        Object setFactory = (SetFactory) this.clientProvider;
        // If the SetFactory is not already a Dagger Lazy, DoubleCheck.lazy wraps it. The wrapper
        // calls get() on first use and then returns the same set, so ReportingService builds the
        // set only when it first asks for it. A new wrapper is made on each call, so each
        // ReportingService has its own cache.
        if( !( setFactory instanceof Lazy ) )
        {
          setFactory = DoubleCheck.lazy( (SetFactory) setFactory );
        }
        AppScopeProvider appScopeProvider = (AppScopeProvider) pushRegistrationServiceProvider.get();
        // The raw Lazy cast drops the element type. The value is either the original SetFactory,
        // when it already is a Lazy, or the DoubleCheck wrapper.
        return new ReportingService( analyticsEnricher, adjustWrapper, firebaseAnalyticsWrapper, facebookWrapper, userInfoTrackingPreference, (Lazy) setFactory, appScopeProvider );
      }
    }
  }
}
