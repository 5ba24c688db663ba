/*
 * Builds a SuggestionsPresenter from four providers: the location use case, Android Resources, a
 * Navigator and Reporting. Each get() call resolves all four in constructor order and creates a
 * new presenter.
 */
package at.is24.mobile.locationsearch.ui;

import android.content.res.Resources;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.locationsearch.LocationSearchUseCase;
import at.is24.mobile.nav.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionsPresenter_Factory implements Factory {
  public final Provider<LocationSearchUseCase> useCaseProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<Reporting> reportingProvider;

  public SuggestionsPresenter_Factory(Provider<LocationSearchUseCase> useCaseProvider,
      Provider<Resources> resourcesProvider, Provider<Navigator> navigatorProvider,
      Provider<Reporting> reportingProvider) {
    // The providers are kept, not called, so nothing is resolved until get() is invoked.
    this.useCaseProvider = useCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigatorProvider = navigatorProvider;
    this.reportingProvider = reportingProvider;
  }

  @Override
  public final Object get() {
    // Whether this presenter shares a use case with other presenters depends on how that provider
    // is bound.
    return new SuggestionsPresenter(useCaseProvider.get(), resourcesProvider.get(), navigatorProvider.get(), reportingProvider.get());
  }
}
