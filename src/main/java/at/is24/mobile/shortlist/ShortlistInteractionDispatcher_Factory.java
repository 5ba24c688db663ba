/*
 * Builds ShortlistInteractionDispatcher objects for dependency injection: five providers are
 * stored at construction, and each get() call resolves all of them, in field order, to construct a
 * new dispatcher.
 */
package at.is24.mobile.shortlist;

import at.is24.mobile.contact.domain.ContactUseCase;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.saved.navigation.SavedNavigator;
import at.is24.mobile.shortlist.reporting.ShortlistReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortlistInteractionDispatcher_Factory implements Factory {
  public final Provider<ShortlistViewModel> viewModelProvider;
  public final Provider<SavedNavigator> navigatorProvider;
  public final Provider<ShortlistReporter> reporterProvider;
  public final Provider<ContactUseCase> contactUseCaseProvider;
  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public ShortlistInteractionDispatcher_Factory(
      Provider<ShortlistViewModel> viewModelProvider,
      Provider<SavedNavigator> navigatorProvider,
      Provider<ShortlistReporter> reporterProvider,
      Provider<ContactUseCase> contactUseCaseProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
    this.reporterProvider = reporterProvider;
    this.contactUseCaseProvider = contactUseCaseProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  /**
   * Arguments are passed in the same order as the fields. No value is cached, so two get() calls
   * give two dispatchers whose dependencies are whatever the providers hand back each time,
   * possibly the same shared instances.
   */
  @Override
  public ShortlistInteractionDispatcher get() {
    return new ShortlistInteractionDispatcher(
        viewModelProvider.get(),
        navigatorProvider.get(),
        reporterProvider.get(),
        contactUseCaseProvider.get(),
        backgroundDispatcherProvider.get());
  }
}
