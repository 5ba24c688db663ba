package at.is24.mobile.onboarding.introduction;

import at.is24.mobile.common.navigation.SaveSearchNavigator;
import at.is24.mobile.common.notification.NotificationSettings;
import at.is24.mobile.common.services.PreferencesService;
import at.is24.mobile.common.services.SearchService;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.onboarding.reporting.OnboardingReporter;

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

  public final Provider<SaveSearchNavigator> saveSearchNavigatorProvider;

  public final Provider<PreferencesService> preferencesProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public IntroductionViewModel_Factory(Provider<OnboardingReporter> reporterProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<SaveSearchNavigator> saveSearchNavigatorProvider,
      Provider<PreferencesService> preferencesProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.reporterProvider = reporterProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.saveSearchNavigatorProvider = saveSearchNavigatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public IntroductionViewModel get() {
    // Arguments follow the constructor order: reporter, search service, notification settings,
    // save-search navigator, preferences, then background dispatcher provider. All six are
    // resolved on every call.
    return new IntroductionViewModel(reporterProvider.get(), searchServiceProvider.get(), notificationSettingsProvider.get(), saveSearchNavigatorProvider.get(), preferencesProvider.get(), backgroundDispatcherProvider.get());
  }
}
