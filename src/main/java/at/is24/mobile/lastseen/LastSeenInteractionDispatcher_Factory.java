/*
 * Assembles a LastSeenInteractionDispatcher from six providers: the activity, a card navigator, a
 * reporter, the expose service, the contact use case and a background dispatcher source. The
 * factory holds only the providers. Each get() call resolves all six and hands them to the
 * constructor in the order declared.
 */
package at.is24.mobile.lastseen;

import at.is24.mobile.common.services.ExposeService;
import at.is24.mobile.contact.domain.ContactUseCase;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.navigation.ExposeCardNavigator;
import at.is24.mobile.lastseen.reporting.LastSeenReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastSeenInteractionDispatcher_Factory implements Factory {
  public final Provider<LastSeenActivity> activityProvider;

  public final Provider<ExposeCardNavigator> navigatorProvider;

  public final Provider<LastSeenReporter> reporterProvider;

  public final Provider<ExposeService> exposeServiceProvider;

  public final Provider<ContactUseCase> contactUseCaseProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public LastSeenInteractionDispatcher_Factory(Provider<LastSeenActivity> activityProvider,
      Provider<ExposeCardNavigator> navigatorProvider, Provider<LastSeenReporter> reporterProvider,
      Provider<ExposeService> exposeServiceProvider,
      Provider<ContactUseCase> contactUseCaseProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    // The providers are stored, not invoked, so no dependency is resolved until get() runs.
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
    this.reporterProvider = reporterProvider;
    this.exposeServiceProvider = exposeServiceProvider;
    this.contactUseCaseProvider = contactUseCaseProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked once per call, in constructor argument order. Whether the activity,
    // service or dispatcher instances are shared between calls depends on how each provider is
    // bound, not on this factory.
    return new LastSeenInteractionDispatcher(activityProvider.get(), navigatorProvider.get(), reporterProvider.get(), exposeServiceProvider.get(), contactUseCaseProvider.get(), backgroundDispatcherProvider.get());
  }
}
