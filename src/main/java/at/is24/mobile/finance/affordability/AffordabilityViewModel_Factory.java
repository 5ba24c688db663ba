/*
 * Factory that builds either AffordabilityViewModel or OfferMyListingsViewModel from three
 * injected providers. The provider slots are positional: what each holds depends on classId, so
 * the field names fit only case 0. Every get() call reads the providers again and returns a new
 * view model.
 */
package at.is24.mobile.finance.affordability;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.finance.MortgageFinancingService;
import at.is24.mobile.networking.connectivity.ConnectivityObserver;
import at.is24.mobile.offer.api.OfferApiClient;
import at.is24.mobile.offer.api.OfferApiClient_Factory;
import at.is24.mobile.offer.mylistings.signedin.OfferMyListingsViewModel;
import at.is24.mobile.savedsearches.SavedSearchesReporter_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AffordabilityViewModel_Factory implements Factory {
  public final int classId;

  public final Factory reporterProvider;

  public final Provider mortgageFinancingServiceProvider;

  public final Provider backgroundDispatcherProvider;

  public AffordabilityViewModel_Factory(Factory reporterProvider,
      Provider mortgageFinancingServiceProvider,
      Provider backgroundDispatcherProvider, int classId) {
    this.classId = classId;
    this.reporterProvider = reporterProvider;
    this.mortgageFinancingServiceProvider = mortgageFinancingServiceProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public Object get() {
    // classId selects which view model this shared factory builds
    switch (classId) {
      case 0: {
        // Case 0 requires reporterProvider to be a SavedSearchesReporter_Factory; any other
        // factory type fails here with a ClassCastException.
        AffordabilityReporter reporter = (AffordabilityReporter) ((SavedSearchesReporter_Factory) reporterProvider).get();
        MortgageFinancingService mortgageFinancingService = (MortgageFinancingService) mortgageFinancingServiceProvider.get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) backgroundDispatcherProvider.get();
        return new AffordabilityViewModel(reporter, mortgageFinancingService, dispatcherProvider);
      }
      // Any classId other than 0 reads an OfferApiClient, a dispatcher provider and a connectivity
      // observer from the first, second and third slots.
      default: {
        OfferApiClient client = (OfferApiClient) ((OfferApiClient_Factory) reporterProvider).get();
        BackgroundDispatcherProvider dispatcherProvider = (BackgroundDispatcherProvider) mortgageFinancingServiceProvider.get();
        ConnectivityObserver observer = (ConnectivityObserver) backgroundDispatcherProvider.get();
        return new OfferMyListingsViewModel(client, dispatcherProvider, observer);
      }
    }
  }
}
