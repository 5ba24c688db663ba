package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.locationsearch.LocationSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LocationSearchPresenter from the use case and the suggestions presenter, the two
 * arguments its constructor takes.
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
    // The use case and suggestions providers are asked once each, in constructor order. Whether
    // this presenter and its sub-presenters share one use case depends on how that provider is bound.
    return new LocationSearchPresenter(useCaseProvider.get(), suggestionsPresenterProvider.get());
  }
}
