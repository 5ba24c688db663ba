/*
 * Creates an IntroductionViewModel from seven collaborators: onboarding reporting, search,
 * notification settings, save-search navigation, preferences, screen view reporting and a
 * background dispatcher provider. The constructor takes one provider per collaborator and stores
 * it unchanged. get() turns the providers into instances and builds a fresh view model each time,
 * so any sharing of those instances comes from the providers themselves.
 */
package at.is24.mobile.onboarding.introduction;

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl;
import at.is24.mobile.common.navigation.coordinators.SaveSearchCoordinator;
import at.is24.mobile.common.notification.NotificationSettings;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.onboarding.reporting.OnboardingReporter;
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntroductionViewModel_Factory implements Factory<IntroductionViewModel> {
  public final Provider<OnboardingReporter> reporterProvider;

  public final Provider<SearchService> searchServiceProvider;

  public final Provider<NotificationSettings> notificationSettingsProvider;

  public final Provider<SaveSearchCoordinator> saveSearchNavigatorProvider;

  public final Provider<PreferencesServiceImpl> preferencesProvider;

  public final Provider<FirebaseScreenViewReporter> firebaseScreenViewReporterProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  // Only providers are received here, and the view model is not created until get() is called, so
  // building this factory triggers none of the seven dependencies.
  public IntroductionViewModel_Factory(Provider<OnboardingReporter> reporterProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<SaveSearchCoordinator> saveSearchNavigatorProvider,
      Provider<PreferencesServiceImpl> preferencesProvider,
      Provider<FirebaseScreenViewReporter> firebaseScreenViewReporterProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    // Each provider is kept exactly as given with no null check, so a null provider only surfaces
    // as a NullPointerException when get() calls it.
    this.reporterProvider = reporterProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.saveSearchNavigatorProvider = saveSearchNavigatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseScreenViewReporterProvider = firebaseScreenViewReporterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public IntroductionViewModel get() {
    // Arguments follow the constructor order: reporter, search service, notification settings,
    // save-search navigator, preferences, screen view reporter, then background dispatcher
    // provider. All seven are resolved on every call.
    return new IntroductionViewModel(reporterProvider.get(), searchServiceProvider.get(), notificationSettingsProvider.get(), saveSearchNavigatorProvider.get(), preferencesProvider.get(), firebaseScreenViewReporterProvider.get(), backgroundDispatcherProvider.get());
  }
}
