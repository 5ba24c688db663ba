/*
 * Creates a new LocationChipsPresenter on each get() call. The LocationSearchUseCase is fetched
 * from its provider at that moment.
 */
package at.is24.mobile.locationsearch.ui;

import at.is24.mobile.locationsearch.LocationSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationChipsPresenter_Factory implements Factory {
  public final Provider<LocationSearchUseCase> useCaseProvider;

  public LocationChipsPresenter_Factory(Provider<LocationSearchUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final Object get() {
    return new LocationChipsPresenter(useCaseProvider.get());
  }
}
