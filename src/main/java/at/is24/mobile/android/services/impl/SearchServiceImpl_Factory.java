/*
 * Builds a SearchServiceImpl from nine dependencies: a search API client, the saved-search and
 * last-search DAOs, a fulfillment notifier and service, reporting, a Firebase user properties
 * handler, a clock and a background dispatcher provider. Eight arrive as providers through the
 * constructor; the clock is fixed to the shared CuckooClock_Factory instance. get() resolves each
 * provider once per call, left to right, and passes the results positionally, so each service
 * built gets whatever the providers return at that moment.
 */
package at.is24.mobile.android.services.impl;

import at.is24.mobile.android.data.api.i18n.search.SearchApiClient;
import at.is24.mobile.android.data.persistence.LastSearchQueryDAO;
import at.is24.mobile.android.data.persistence.SearchQueryDAO;
import at.is24.mobile.android.services.FulfillmentService;
import at.is24.mobile.common.CuckooClock;
import at.is24.mobile.common.CuckooClock_Factory;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier;
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchServiceImpl_Factory implements Factory {
  public final Provider<SearchApiClient> searchApiClientProvider;

  public final Provider<SearchQueryDAO> searchQueryDaoProvider;

  public final Provider<LastSearchQueryDAO> lastSearchDAOProvider;

  public final Provider<FulfillmentNotifier> fulfillmentNotifierProvider;

  public final Provider<FulfillmentService> fulfillmentServiceProvider;

  public final Provider<Reporting> reportingProvider;

  public final Provider<FirebaseUserPropertiesHandler> firebaseUserPropertiesHandlerProvider;

  public final Provider<CuckooClock> cuckooClockProvider;

  public final Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider;

  /**
   * Takes eight providers, one fewer than the fields, because the clock provider is not a
   * parameter here.
   */
  public SearchServiceImpl_Factory(Provider<SearchApiClient> searchApiClientProvider,
      Provider<SearchQueryDAO> searchQueryDaoProvider,
      Provider<LastSearchQueryDAO> lastSearchDAOProvider,
      Provider<FulfillmentNotifier> fulfillmentNotifierProvider,
      Provider<FulfillmentService> fulfillmentServiceProvider,
      Provider<Reporting> reportingProvider,
      Provider<FirebaseUserPropertiesHandler> firebaseUserPropertiesHandlerProvider,
      Provider<BackgroundDispatcherProvider> backgroundDispatcherProvider) {
    CuckooClock_Factory factory = CuckooClock_Factory.InstanceHolder.INSTANCE;
    this.searchApiClientProvider = searchApiClientProvider;
    this.searchQueryDaoProvider = searchQueryDaoProvider;
    this.lastSearchDAOProvider = lastSearchDAOProvider;
    this.fulfillmentNotifierProvider = fulfillmentNotifierProvider;
    this.fulfillmentServiceProvider = fulfillmentServiceProvider;
    this.reportingProvider = reportingProvider;
    this.firebaseUserPropertiesHandlerProvider = firebaseUserPropertiesHandlerProvider;
    this.cuckooClockProvider = factory;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public final Object get() {
    // The clock is the eighth argument and the dispatcher the ninth, while in this factory's
    // constructor the dispatcher provider is eighth; keep this positional order in step with the
    // SearchServiceImpl parameter list when adding or moving a dependency.
    return new SearchServiceImpl(searchApiClientProvider.get(), searchQueryDaoProvider.get(), lastSearchDAOProvider.get(), fulfillmentNotifierProvider.get(), fulfillmentServiceProvider.get(), reportingProvider.get(), firebaseUserPropertiesHandlerProvider.get(), cuckooClockProvider.get(), backgroundDispatcherProvider.get());
  }
}
