/*
 * Builds one of seven objects on each get() call, chosen by classId: 0 ReportingService, 1
 * ExposeServiceImpl, 2 ResultListCoordinator, 3 SavedCoordinator, 4 WelcomeNotificationUseCase, 5
 * IterableSubscriptionManager, and any other value a SearchFormDispatcherImpl. All branches share
 * the seven Provider slots, so each slot's type depends on classId, and the field names describe
 * case 0 only. Most branches resolve every slot and construct a fresh instance, but some hand a
 * Provider itself on so that it is resolved later. create$1 is the shortcut that wires the classId
 * 2 layout.
 */
package at.is24.mobile.reporting;

import androidx.fragment.app.FragmentManager;

import at.is24.mobile.android.api.shortlist.ShortlistApiClient;
import at.is24.mobile.android.data.persistence.ExposeDAO;
import at.is24.mobile.android.services.impl.ExposeServiceImpl;
import at.is24.mobile.auth.LoginUseCase;
import at.is24.mobile.auth.okta.OktaLoginUseCase_Factory;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.common.navigation.coordinators.ResultListCoordinator;
import at.is24.mobile.common.navigation.coordinators.SavedCoordinator;
import at.is24.mobile.common.navigation.coordinators.SearchFormCoordinator;
import at.is24.mobile.common.notification.NotificationChannelStateRepository;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.coroutines.AppScopeProvider;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.activity.ExposeDetailsTransitionCache;
import at.is24.mobile.expose.api.ExposeApiClient;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.nav.bottomnavigation.BottomNavigation;
import at.is24.mobile.notification.welcome.WelcomeNotificationNotifier;
import at.is24.mobile.notification.welcome.WelcomeNotificationUseCase;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;
import at.is24.mobile.reporting.iterable.IterableApiClient;
import at.is24.mobile.reporting.iterable.IterableSubscriptionManager;
import at.is24.mobile.reporting.iterable.IterableWrapperImpl;
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference;
import at.is24.mobile.reporting.wrappers.AdjustWrapper;
import at.is24.mobile.reporting.wrappers.FacebookWrapper;
import at.is24.mobile.reporting.wrappers.FirebaseAnalyticsWrapper;
import at.is24.mobile.reporting.wrappers.TealiumAnalytics;
import at.is24.mobile.search.aggregation.AggregationResultProvider;
import at.is24.mobile.search.dispatching.SearchFormChangedListener;
import at.is24.mobile.search.dispatching.SearchFormDismissReceiver;
import at.is24.mobile.search.dispatching.SearchFormDispatcherImpl;
import at.is24.mobile.user.UserDataRepository;

import com.valmelix.chameleon.Chameleon;

import dagger.Lazy;
import at.is24.mobile.inject.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

// Serves several bindings; classId selects which one get() builds.
public final class ReportingService_Factory implements Factory {
  /**
   * Fixed at construction and read on every get(); values outside 0 to 5, for example 6 or -1,
   * fall to the SearchFormDispatcherImpl branch.
   */
  public final int classId;

  public final Provider analyticsEnricherProvider;

  public final Provider adjustWrapperProvider;

  public final Provider firebaseAnalyticsWrapperProvider;

  public final Provider facebookWrapperProvider;

  public final Provider trackingPreferenceProvider;

  /**
   * Sixth slot: wrapped lazily in case 0, passed on unresolved as a Provider in case 1, a
   * LoginUseCase in cases 2 and 3, and a CuckooClock in case 4.
   */
  public final Provider analyticsProvider;

  public final Provider appScopeProvider;

  public ReportingService_Factory(Provider analyticsEnricherProvider,
      Provider adjustWrapperProvider,
      Provider firebaseAnalyticsWrapperProvider,
      Provider facebookWrapperProvider,
      Provider trackingPreferenceProvider,
      Provider analyticsProvider, Provider appScopeProvider, int classId) {
    this.classId = classId;
    this.analyticsEnricherProvider = analyticsEnricherProvider;
    this.adjustWrapperProvider = adjustWrapperProvider;
    this.firebaseAnalyticsWrapperProvider = firebaseAnalyticsWrapperProvider;
    this.facebookWrapperProvider = facebookWrapperProvider;
    this.trackingPreferenceProvider = trackingPreferenceProvider;
    this.analyticsProvider = analyticsProvider;
    this.appScopeProvider = appScopeProvider;
  }

  /**
   * Arguments map onto slots in order, so the DelegateFactory lands in the third slot, which is
   * read as Reporting, and the OktaLoginUseCase_Factory lands in the sixth slot, which is read as
   * LoginUseCase; classId 2 makes get() build a ResultListCoordinator.
   */
  public static ReportingService_Factory create$1(Provider navigatorProvider,
      Provider bottomNavigationProvider, DelegateFactory reportingFactory,
      Provider transitionCacheProvider, Provider chameleonProvider,
      OktaLoginUseCase_Factory loginUseCaseFactory, Provider allowanceCheckerProvider) {
    return new ReportingService_Factory(navigatorProvider, bottomNavigationProvider, reportingFactory, transitionCacheProvider, chameleonProvider, loginUseCaseFactory, allowanceCheckerProvider, 2);
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0: {
        AnalyticsEnricher analyticsEnricher = (AnalyticsEnricher) analyticsEnricherProvider.get();
        AdjustWrapper adjustWrapper = (AdjustWrapper) adjustWrapperProvider.get();
        FirebaseAnalyticsWrapper firebaseAnalyticsWrapper = (FirebaseAnalyticsWrapper) firebaseAnalyticsWrapperProvider.get();
        FacebookWrapper facebookWrapper = (FacebookWrapper) facebookWrapperProvider.get();
        UserInfoTrackingPreference trackingPreference = (UserInfoTrackingPreference) trackingPreferenceProvider.get();
        // DoubleCheck.lazy defers the analytics provider until the first Lazy.get() and keeps that
        // value for later calls, so the analytics object is not created together with
        // ReportingService.
        Lazy analytics = DoubleCheck.lazy(analyticsProvider);
        AppScopeProvider scopeProvider = (AppScopeProvider) appScopeProvider.get();
        return new ReportingService(analyticsEnricher, adjustWrapper, firebaseAnalyticsWrapper, facebookWrapper, trackingPreference, analytics, scopeProvider);
      }
      case 1: {
        // Case 1 reuses the slots for expose data: a DAO, two API clients, user data, Reporting
        // and, in the last slot, the background dispatcher.
        ExposeDAO exposeDao = (ExposeDAO) analyticsEnricherProvider.get();
        ExposeApiClient exposeApiClient = (ExposeApiClient) adjustWrapperProvider.get();
        ShortlistApiClient shortlistApiClient = (ShortlistApiClient) firebaseAnalyticsWrapperProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) facebookWrapperProvider.get();
        Reporting reporting = (Reporting) trackingPreferenceProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) appScopeProvider.get();
        LazyKt__LazyKt.checkNotNullParameter(exposeDao, "exposeDao");
        LazyKt__LazyKt.checkNotNullParameter(exposeApiClient, "exposeApiClient");
        LazyKt__LazyKt.checkNotNullParameter(shortlistApiClient, "shortlistApiClient");
        LazyKt__LazyKt.checkNotNullParameter(userDataRepository, "userDataRepository");
        LazyKt__LazyKt.checkNotNullParameter(reporting, "reporting");
        // The sixth slot is checked as a Provider, not resolved, and is handed to
        // ExposeServiceImpl as contactedExposeRepository, so resolving it is left to that service.
        LazyKt__LazyKt.checkNotNullParameter(analyticsProvider, "contactedExposeRepository");
        LazyKt__LazyKt.checkNotNullParameter(dispatcherProvider, "backgroundDispatcherProvider");
        // Constructor order differs from slot order: reporting, taken from the fifth slot, comes
        // third, ahead of shortlistApiClient and userDataRepository.
        return new ExposeServiceImpl(exposeDao, exposeApiClient, reporting, shortlistApiClient, userDataRepository, analyticsProvider, dispatcherProvider);
      }
      case 2: {
        // Cases 2 and 3 read the same types from the same slots and differ only in the coordinator
        // class they build.
        Navigator navigator = (Navigator) analyticsEnricherProvider.get();
        BottomNavigation bottomNavigation = (BottomNavigation) adjustWrapperProvider.get();
        Reporting reporting = (Reporting) firebaseAnalyticsWrapperProvider.get();
        ExposeDetailsTransitionCache transitionCache = (ExposeDetailsTransitionCache) facebookWrapperProvider.get();
        Chameleon chameleon = (Chameleon) trackingPreferenceProvider.get();
        // create$1 fills this slot from an OktaLoginUseCase_Factory, so each get() asks that
        // factory again for a LoginUseCase.
        LoginUseCase loginUseCase = (LoginUseCase) analyticsProvider.get();
        UserFeatureAllowanceChecker allowanceChecker = (UserFeatureAllowanceChecker) appScopeProvider.get();
        return new ResultListCoordinator(navigator, bottomNavigation, reporting, transitionCache, chameleon, loginUseCase, allowanceChecker);
      }
      case 3: {
        Navigator navigator = (Navigator) analyticsEnricherProvider.get();
        BottomNavigation bottomNavigation = (BottomNavigation) adjustWrapperProvider.get();
        Reporting reporting = (Reporting) firebaseAnalyticsWrapperProvider.get();
        ExposeDetailsTransitionCache transitionCache = (ExposeDetailsTransitionCache) facebookWrapperProvider.get();
        Chameleon chameleon = (Chameleon) trackingPreferenceProvider.get();
        LoginUseCase loginUseCase = (LoginUseCase) analyticsProvider.get();
        UserFeatureAllowanceChecker allowanceChecker = (UserFeatureAllowanceChecker) appScopeProvider.get();
        return new SavedCoordinator(navigator, bottomNavigation, reporting, transitionCache, chameleon, loginUseCase, allowanceChecker);
      }
      case 4: {
        // Case 4 leaves the first slot unresolved: analyticsEnricherProvider itself becomes the
        // first constructor argument, and the remaining six slots are resolved in order.
        SearchService searchService = (SearchService) adjustWrapperProvider.get();
        ExposeService exposeService = (ExposeService) firebaseAnalyticsWrapperProvider.get();
        WelcomeNotificationNotifier notifier = (WelcomeNotificationNotifier) facebookWrapperProvider.get();
        Chameleon chameleon = (Chameleon) trackingPreferenceProvider.get();
        CuckooClock cuckooClock = (CuckooClock) analyticsProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) appScopeProvider.get();
        return new WelcomeNotificationUseCase(analyticsEnricherProvider, searchService, exposeService, notifier, chameleon, cuckooClock, dispatcherProvider);
      }
      case 5: {
        // Every slot is resolved eagerly and passed in slot order; the last slot must supply the
        // concrete IterableWrapperImpl, or the cast throws ClassCastException.
        StringResourceLoader stringResourceLoader = (StringResourceLoader) analyticsEnricherProvider.get();
        AppScopeProvider scopeProvider = (AppScopeProvider) adjustWrapperProvider.get();
        NotificationChannelStateRepository channelStateRepository = (NotificationChannelStateRepository) firebaseAnalyticsWrapperProvider.get();
        UserDataRepository userDataRepository = (UserDataRepository) facebookWrapperProvider.get();
        TealiumAnalytics tealiumAnalytics = (TealiumAnalytics) trackingPreferenceProvider.get();
        IterableApiClient iterableApiClient = (IterableApiClient) analyticsProvider.get();
        IterableWrapperImpl iterableWrapper = (IterableWrapperImpl) appScopeProvider.get();
        return new IterableSubscriptionManager(stringResourceLoader, scopeProvider, channelStateRepository, userDataRepository, tealiumAnalytics, iterableApiClient, iterableWrapper);
      }
      default: {
        // Each get() call yields a new dispatcher, built around whatever FragmentManager the fifth
        // slot supplies at that moment.
        SearchFormChangedListener changedListener = (SearchFormChangedListener) analyticsEnricherProvider.get();
        SearchFormCoordinator searchFormCoordinator = (SearchFormCoordinator) adjustWrapperProvider.get();
        SearchFormDismissReceiver dismissReceiver = (SearchFormDismissReceiver) firebaseAnalyticsWrapperProvider.get();
        AggregationResultProvider aggregationResultProvider = (AggregationResultProvider) facebookWrapperProvider.get();
        FragmentManager fragmentManager = (FragmentManager) trackingPreferenceProvider.get();
        Reporting reporting = (Reporting) analyticsProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) appScopeProvider.get();
        return new SearchFormDispatcherImpl(changedListener, searchFormCoordinator, dismissReceiver, aggregationResultProvider, fragmentManager, reporting, dispatcherProvider);
      }
    }
  }
}
