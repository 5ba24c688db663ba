package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.locationsearch.LocationSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LocationSearchPresenter that takes the chips, suggestions and input presenters as
 * collaborators alongside the use case.
 */
public final class LocationSearchPresenter_Factory implements Factory {
  public final Provider<LocationSearchUseCase> useCaseProvider;

  public final Provider<LocationChipsPresenter> locationChipsPresenterProvider;

  public final Provider<SuggestionsPresenter> suggestionsPresenterProvider;

  public final Provider<InputPresenter> inputPresenterProvider;

  public final Provider<Reporting> reportingProvider;

  public LocationSearchPresenter_Factory(Provider<LocationSearchUseCase> useCaseProvider,
      Provider<LocationChipsPresenter> locationChipsPresenterProvider,
      Provider<SuggestionsPresenter> suggestionsPresenterProvider,
      Provider<InputPresenter> inputPresenterProvider, Provider<Reporting> reportingProvider) {
    this.useCaseProvider = useCaseProvider;
    this.locationChipsPresenterProvider = locationChipsPresenterProvider;
    this.suggestionsPresenterProvider = suggestionsPresenterProvider;
    this.inputPresenterProvider = inputPresenterProvider;
    this.reportingProvider = reportingProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked once, in constructor order. Whether this presenter and its
    // sub-presenters share one use case depends on how that provider is bound.
    return new LocationSearchPresenter(useCaseProvider.get(), locationChipsPresenterProvider.get(), suggestionsPresenterProvider.get(), inputPresenterProvider.get(), reportingProvider.get());
  }
}
