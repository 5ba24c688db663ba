/*
 * Creates an OfferMyListingsViewModel from an offer API client, a background dispatcher provider
 * and a connectivity observer. The constructor only stores the three providers. Each get()
 * resolves all three and returns a new view model, so this factory never returns the same view
 * model object twice.
 */
package at.is24.mobile.offer.mylistings.signedin;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.networking.connectivity.ConnectivityObserver;
import at.is24.mobile.offer.api.OfferApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfferMyListingsViewModel_Factory implements Factory<OfferMyListingsViewModel> {
  public final Provider<OfferApiClient> offerApiClientProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  public final Provider<ConnectivityObserver> connectivityObserverProvider;

  public OfferMyListingsViewModel_Factory(Provider<OfferApiClient> offerApiClientProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.offerApiClientProvider = offerApiClientProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public OfferMyListingsViewModel get() {
    // Arguments go in the order API client, dispatcher provider, connectivity observer, matching
    // the view model constructor.
    return new OfferMyListingsViewModel(offerApiClientProvider.get(), backgroundDispatcherProvider.get(), connectivityObserverProvider.get());
  }
}
